package strategy;

/** How captures of one type are carried out. */
public abstract class CaptureStrategy {
    public final int type;

    protected CaptureStrategy(int type) {
        this.type = type;
    }
}
