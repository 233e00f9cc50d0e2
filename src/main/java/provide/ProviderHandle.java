package provide;

/** Marks a component provider that the app-open overlay loads from. */
public interface ProviderHandle {
}
