package V;

/** Video spec of a recorder. */
public class VideoSpec {
}
