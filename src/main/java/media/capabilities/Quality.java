/*
 * Fixed set of four recording qualities, each pairing a quality number with a frame size; of()
 * maps a number back to its quality by scanning ALL, largest first.
 */
package media.capabilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A recording quality; value is its CamcorderProfile quality number. */
public final class Quality {
    public static final Quality SD = new Quality(4, 720, 480);
    public static final Quality HD = new Quality(5, 1280, 720);
    public static final Quality FHD = new Quality(6, 1920, 1080);
    public static final Quality UHD = new Quality(8, 3840, 2160);
    /** Largest first. */
    public static final List ALL = Collections.unmodifiableList(Arrays.asList(UHD, FHD, HD, SD));
    public static final Quality DEFAULT = FHD;

    public final int value;
    public final int width;
    public final int height;

    private Quality(int value, int width, int height) {
        this.value = value;
        this.width = width;
        this.height = height;
    }

    /**
     * Linear scan of ALL: of(5) returns HD, and a number none of the four qualities has, such as
     * 7, falls through to null.
     */
    public static Quality of(int value) {
        for (Object quality : ALL) {
            if (((Quality) quality).value == value) {
                return (Quality) quality;
            }
        }
        return null;
    }
}
