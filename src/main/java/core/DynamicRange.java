package core;

import bridge.VideoProfile;

/** Encoding 0 unspecified, 1 SDR, 2 any HDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision; bitDepth 0 unspecified. */
public final class DynamicRange {
    public static final DynamicRange STANDARD = new DynamicRange(1, 8);
    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    /** The range a video profile records in (its hdrFormat 0..4 maps to encoding 1, 3..6). */
    public static DynamicRange of(VideoProfile profile) {
        return new DynamicRange(profile.hdrFormat == 0 ? 1 : profile.hdrFormat + 2, profile.bitDepth);
    }

    /** 10-bit HDR frames reach the GL renderer as YUV. */
    public boolean supportsYuv() {
        return encoding != 1 && bitDepth == 10;
    }

    public boolean isFullySpecified() {
        return encoding != 0 && encoding != 2 && bitDepth != 0;
    }

    /** Whether the fully specified range satisfies this one (same rules as MediaCapabilities.findCapabilities). */
    public boolean matches(DynamicRange range) {
        if (isFullySpecified()) {
            return equals(range);
        }
        return (bitDepth == 0 || bitDepth == range.bitDepth)
                && (encoding == 0 || encoding == range.encoding || encoding == 2 && range.encoding != 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRange && ((DynamicRange) o).encoding == encoding && ((DynamicRange) o).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange{encoding=" + encoding + ", bitDepth=" + bitDepth + "}";
    }
}
