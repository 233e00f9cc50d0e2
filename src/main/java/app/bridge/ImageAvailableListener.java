package app.bridge;

/** Told, on the executor it was registered with, that the reader has an image to acquire. */
public interface ImageAvailableListener {
    void onEvent(ImageReaderProxy reader);
}
