package consent;

import java.util.concurrent.Executor;
import org.json.JSONObject;

/** Handles a named action sent by the consent form, on its executor; false when the action is unknown. */
public interface ActionHandler {
    boolean handleAction(JSONObject args, String action);

    Executor getExecutor();
}
