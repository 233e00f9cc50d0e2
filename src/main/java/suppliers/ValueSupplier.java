/*
 * Produces one Object on request through its single get method.
 */
package suppliers;

public interface ValueSupplier {
    Object get();
}
