/*
 * Callback that receives a name together with a URI string to handle.
 */
package links;

public interface UriHandler {
    void handle(String name, String uri);
}
