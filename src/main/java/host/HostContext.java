package host;

/** The context a host hands to the modules it creates. */
public class HostContext {
}
