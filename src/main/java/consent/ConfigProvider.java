/*
 * Narrows Provider so get returns a consent Configuration rather than Object.
 */
package consent;

public interface ConfigProvider extends Provider {
    @Override
    Configuration get();
}
