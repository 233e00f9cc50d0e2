package web;

/** The loader that module URL requests go to. */
public class ModuleUrlSource {
    public final ModuleUrlLoader loader;

    public ModuleUrlSource(ModuleUrlLoader loader) {
        this.loader = loader;
    }
}
