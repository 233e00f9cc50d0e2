/*
 * Parses an HTTP Content-Range header into a ByteRange of its first and last byte offsets.
 */
package header;

import bytes.ByteRange;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RangeHeaders {
    /**
     * The total may be "*" when unknown; it is matched but not returned.
     */
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)");

    /** "bytes a-b/n" gives [a, b]; null gives null; other text throws IllegalArgumentException. */
    public static ByteRange parse(String contentRange) {
        if (contentRange == null) {
            return null;
        }
        // Surrounding whitespace is trimmed first: " bytes 0-499/1234 " gives [0, 499].
        Matcher m = CONTENT_RANGE.matcher(contentRange.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Bad Content-Range: " + contentRange);
        }
        // Integer.parseInt throws NumberFormatException for offsets past the int range.
        return new ByteRange(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
    }
}
