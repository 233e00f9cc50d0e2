package priority;

/** Transport priority; PriorityMapping gives each its stored int. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
