/*
 * Static helpers that forward each option query to the Config a CameraSettings returns, so callers
 * can query the settings object directly; retrieveOptionOrDefault combines the contains and
 * retrieve calls.
 */
package configutil;

import app.bridge.CameraSettings;
import app.bridge.ConfigOption;
import app.bridge.OptionPriority;
import app.dispatch.DispatchAdapter;
import java.util.Objects;
import java.util.Set;

/** The option readers of a CameraSettings, all reading its getConfig(). */
public final class ConfigDefaults {
    public static Set listOptions(CameraSettings settings) {
        return settings.getConfig().listOptions();
    }

    /** Offers each option to the matcher; DispatchAdapter has no per-option hook, so only an empty config is accepted. */
    public static void findOptions(CameraSettings settings, DispatchAdapter matcher) {
        // A null matcher fails here even when the config is empty.
        Objects.requireNonNull(matcher);
        // A non-empty config throws UnsupportedOperationException naming the matcher; an empty
        // config returns without calling it.
        if (!settings.getConfig().listOptions().isEmpty()) {
            throw new UnsupportedOperationException("No option matcher for " + matcher);
        }
    }

    public static Object retrieveOption(CameraSettings settings, ConfigOption option) {
        return settings.getConfig().retrieveOption(option);
    }

    public static boolean containsOption(CameraSettings settings, ConfigOption option) {
        return settings.getConfig().containsOption(option);
    }

    public static OptionPriority getOptionPriority(CameraSettings settings, ConfigOption option) {
        return settings.getConfig().getOptionPriority(option);
    }

    public static Object retrieveOptionOrDefault(CameraSettings settings, ConfigOption option, Object defaultValue) {
        // The default is used only when the option is absent; a present option yields
        // retrieveOption's value even if that is null.
        return containsOption(settings, option) ? retrieveOption(settings, option) : defaultValue;
    }

    public static Set getPriorities(CameraSettings settings, ConfigOption option) {
        return settings.getConfig().getPriorities(option);
    }

    public static Object retrieveOptionWithPriority(CameraSettings settings, ConfigOption option, OptionPriority priority) {
        // Reads the value stored at that exact priority, not the winning one.
        return settings.getConfig().retrieveOptionWithPriority(option, priority);
    }
}
