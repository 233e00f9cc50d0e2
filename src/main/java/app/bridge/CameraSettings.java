/*
 * Contract for a camera configuration: five shared option keys, typed readers for them, and
 * general lookup by ConfigOption covering presence, priority, and value with or without a
 * fallback.
 */
package app.bridge;

import app.dispatch.DispatchAdapter;
import java.util.Set;

/** A camera configuration: its id, its options and typed readers of the well-known ones. */
public interface CameraSettings {
    /**
     * As interface fields, these keys are implicitly public static final. Each is one instance,
     * created when the interface initializes and shared by every implementation.
     */
    ConfigOption OPTION_DISABLE_FLAG = new ConfigOption("camera.disableFlag");
    ConfigOption OPTION_SUPPORT_FLAG = new ConfigOption("camera.supportFlag");
    ConfigOption OPTION_CONFIG_FACTORY = new ConfigOption("camera.configFactory");
    ConfigOption OPTION_SESSION_PROCESSOR = new ConfigOption("camera.sessionProcessor");
    ConfigOption OPTION_COMBINATION_RULE = new ConfigOption("camera.combinationRule");

    CameraConfig getCameraConfig();

    OptionSource getConfig();

    boolean isDisableFlagSet();

    boolean isSupportFlagSet();

    ConfigFactory getConfigFactory();

    androidx.camera.extensions.internal.sessionprocessor.x getSessionProcessor();

    int getCombinationRule();

    Set listOptions();

    void findOptions(DispatchAdapter matcher);

    Object retrieveOption(ConfigOption option);

    boolean containsOption(ConfigOption option);

    OptionPriority getOptionPriority(ConfigOption option);

    Object retrieveOptionOrDefault(ConfigOption option, Object defaultValue);

    Set getPriorities(ConfigOption option);

    Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority);
}
