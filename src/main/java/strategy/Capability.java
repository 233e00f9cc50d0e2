package strategy;

/** A platform capability, built in from API level sinceSdk on. */
public final class Capability {
    public static final Capability DEFAULT = new Capability("DEFAULT", 36);

    public final String name;
    public final int sinceSdk;

    public Capability(String name, int sinceSdk) {
        this.name = name;
        this.sinceSdk = sinceSdk;
    }
}
