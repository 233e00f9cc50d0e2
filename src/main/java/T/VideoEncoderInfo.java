package T;

/** What the video encoder supports. */
public class VideoEncoderInfo {
}
