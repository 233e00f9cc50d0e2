package L;

/** g0 selects which of two runnables runs. */
public class h_2 {
    public boolean g0;
}
