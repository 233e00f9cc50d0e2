package client;

/** Whether this app bundles its detector models (thick client) rather than downloading them. */
public final class ClientInfo {
    public static boolean thick;

    public static boolean isThickClient() {
        return thick;
    }
}
