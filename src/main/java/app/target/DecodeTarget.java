package app.target;

/** Receives the decoded bytes. */
public class DecodeTarget {
    public byte[] data;
}
