package app.bridge;

import java.util.Set;

/** Read access to configured options, each held at one or more priorities. */
public interface OptionSource {
    Set<ConfigOption> listOptions();

    boolean containsOption(ConfigOption option);

    /** The value at the strongest priority; IllegalArgumentException when absent. */
    Object retrieveOption(ConfigOption option);

    OptionPriority getOptionPriority(ConfigOption option);

    Set<OptionPriority> getPriorities(ConfigOption option);

    Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority);
}
