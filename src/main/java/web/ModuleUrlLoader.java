package web;

/** Loads a module from a URL, relative to its own base URL. */
public interface ModuleUrlLoader {
    String getUrl();

    void handleUrl(String module, String baseUrl);
}
