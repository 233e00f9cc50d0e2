/*
 * Bundles the consent storage, form configuration and request dispatcher in final fields, set once
 * by the constructor.
 */
package consent;

public final class ConsentClient {
    public final ConsentStorage storage;
    public final Configuration configuration;
    public final Dispatcher dispatcher;

    public ConsentClient(ConsentStorage storage, Configuration configuration, Dispatcher dispatcher) {
        this.storage = storage;
        this.configuration = configuration;
        this.dispatcher = dispatcher;
    }
}
