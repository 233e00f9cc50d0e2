package L;

/** runFirst selects which of two runnables runs. */
public class RunnableChoice {
    public boolean runFirst;
}
