package app.concurrent;

/** Starts work that completes the callback later; returns a label for the future. */
public interface Resolver {
    Object attach(Callback callback) throws Exception;
}
