package V;

/** Video spec of a recorder. */
public class a_2 {
}
