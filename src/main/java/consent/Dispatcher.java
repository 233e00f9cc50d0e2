package consent;

/** Sends consent requests. */
public class Dispatcher {
}
