package app.availability;

/** The one availability checker for Google APIs. */
public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    private ApiAvailability() {}
}
