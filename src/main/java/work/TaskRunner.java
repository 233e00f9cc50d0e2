/*
 * An Executor that adds no methods, used as a distinct type.
 */
package work;

import java.util.concurrent.Executor;

public interface TaskRunner extends Executor {
}
