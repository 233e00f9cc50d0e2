/*
 * Gives a read-only view of one attributed-string fragment: its text, react tag, flags, width,
 * height and text direction.
 */
package fragments;

import com.facebook.react.views.text.j_2;

/** One fragment of an attributed string. */
public interface TextFragment {
    String getStringValue();

    int getReactTag();

    boolean isEnabledFlagOne();

    boolean getBooleanFlag();

    boolean isEnabledFlagTwo();

    double getWidth();

    double getHeight();

    j_2 getTextDirection();
}
