package shared;

/** Whether a detector runs a bundled (thick) or a downloaded (thin) model. */
public enum ClientType {
    TYPE_THICK, TYPE_THIN
}
