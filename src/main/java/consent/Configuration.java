package consent;

/** The consent form's settings. */
public class Configuration {
}
