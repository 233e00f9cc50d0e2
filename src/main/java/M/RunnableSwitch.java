package M;

/** runFirst selects which of two runnables runs. */
public class RunnableSwitch {
    public boolean runFirst;
}
