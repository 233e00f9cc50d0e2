package L;

/** g0 selects which of two runnables runs. */
public class RunnableChoice {
    public boolean runFirst;
}
