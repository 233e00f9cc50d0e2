package M;

/** c0 selects which of two runnables runs. */
public class RunnableSwitch {
    public boolean runFirst;
}
