package media.capabilities;

import app.function.Consumer;

/** Forwards camera events to the consumer that follows the camera state. */
public class CameraController {
    public final Consumer eventConsumer;

    public CameraController(Consumer eventConsumer) {
        this.eventConsumer = eventConsumer;
    }
}
