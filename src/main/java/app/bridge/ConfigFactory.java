package app.bridge;

/** Produces use-case configs; EMPTY is the factory of a config that sets none. */
public final class ConfigFactory {
    public static final ConfigFactory EMPTY = new ConfigFactory();
}
