/*
 * Builds one map per line of a laid-out text, giving its substring, left and top position, width,
 * height, descent and ascent, in the order the Layout reports its lines.
 */
package support;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

/** The per-line payload of the topTextLayout event, in pixels. */
public final class TextLines {
    public static WritableArray build(SpannableStringBuilder text, Layout layout, TextPaint paint, ReactContext context) {
        WritableArray lines = Arguments.createArray();
        for (int i = 0; i < layout.getLineCount(); i++) {
            WritableMap line = Arguments.createMap();
            // The line end offset includes any trailing newline or space the layout kept on that
            // line.
            line.putString("text", text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString());
            line.putDouble("x", layout.getLineLeft(i));
            line.putDouble("y", layout.getLineTop(i));
            line.putDouble("width", layout.getLineWidth(i));
            // Height is bottom minus top, so a line from 0 to 20 reports 20.
            line.putDouble("height", layout.getLineBottom(i) - layout.getLineTop(i));
            line.putDouble("descender", layout.getLineDescent(i));
            // Layout ascent is negative above the baseline, so negating it reports a positive
            // value, e.g. -14 becomes 14.
            line.putDouble("ascender", -layout.getLineAscent(i));
            lines.pushMap(line);
        }
        return lines;
    }
}
