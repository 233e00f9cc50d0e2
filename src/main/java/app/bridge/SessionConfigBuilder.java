package app.bridge;

import java.util.ArrayList;
import java.util.List;

/** Collects use-case session configs, in the order added, into one camera session. */
public class SessionConfigBuilder {
    public final List<SessionConfig> configs = new ArrayList<>();

    public void add(SessionConfig config) {
        configs.add(config);
    }
}
