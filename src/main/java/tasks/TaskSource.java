package tasks;

import pending.SimpleTask;

/** The producer side of a task: completes it. */
public class TaskSource {
    public final SimpleTask task = new SimpleTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
