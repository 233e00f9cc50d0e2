/*
 * Answers option lookups from a read-only map of each option to its values per priority. The
 * private constructor is called only for EMPTY, which holds no options, so on it containsOption is
 * false, getPriorities gives an empty set and the other lookups throw IllegalArgumentException.
 */
package app.bridge;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** An immutable set of options with their values per priority. */
public final class OptionBundle implements OptionSource {
    public static final OptionBundle EMPTY = new OptionBundle(Collections.<ConfigOption, EnumMap<OptionPriority, Object>>emptyMap());

    private final Map<ConfigOption, EnumMap<OptionPriority, Object>> options;

    private OptionBundle(Map<ConfigOption, EnumMap<OptionPriority, Object>> options) {
        this.options = options;
    }

    /**
     * Shared lookup that turns an unknown option into IllegalArgumentException instead of a null
     * map.
     */
    private EnumMap<OptionPriority, Object> values(ConfigOption option) {
        EnumMap<OptionPriority, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("No such option: " + option);
        }
        return values;
    }

    @Override
    public Set<ConfigOption> listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return options.containsKey(option);
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        return retrieveOptionWithPriority(option, getOptionPriority(option));
    }

    @Override
    public OptionPriority getOptionPriority(ConfigOption option) {
        // EnumMap iterates in declaration order, so this is the first-declared priority that has a
        // value; an empty value map would throw NoSuchElementException here.
        return values(option).keySet().iterator().next();
    }

    @Override
    public Set<OptionPriority> getPriorities(ConfigOption option) {
        EnumMap<OptionPriority, Object> values = options.get(option);
        // Unlike the other lookups, an unknown option gives an empty set, and a copy is returned
        // so callers cannot change the stored keys.
        return values == null ? Collections.<OptionPriority>emptySet() : new HashSet<>(values.keySet());
    }

    @Override
    public Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        EnumMap<OptionPriority, Object> values = values(option);
        // containsKey tells a missing priority apart from one stored with a null value.
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option " + option + " has no value at " + priority);
        }
        return values.get(priority);
    }
}
