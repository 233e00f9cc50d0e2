package support;

import java.util.List;
import tasks.PendingTask;

public final class TaskFactory {
    /** A task already completed with the list as its result. */
    public static PendingTask fromList(List list) {
        PendingTask task = new PendingTask();
        task.setResult(list);
        return task;
    }
}
