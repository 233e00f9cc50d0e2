package sinks;

/** Accepts and drops every write. */
public final class DiscardingSink implements Sink {
    @Override
    public void write(byte[] data) {}

    @Override
    public void close() {}
}
