package T;

/** What the video encoder supports. */
public class e_2 {
}
