/*
 * Holds a mutable reference to an owner object, initially the constructor argument.
 */
package app.work;

public class TaskHolder {
    public Object owner;

    public TaskHolder(Object owner) {
        this.owner = owner;
    }
}
