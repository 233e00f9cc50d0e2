package app.bridge;

/** How strongly a configured option value holds; no option here has one. */
public enum OptionPriority {
}
