package M;

/** c0 selects which of two runnables runs. */
public class e_2 {
    public boolean c0;
}
