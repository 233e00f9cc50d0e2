package app.bridge;

/** An entry of a quirk / module list (MultiDelegate kind 1). */
public interface Module {
}
