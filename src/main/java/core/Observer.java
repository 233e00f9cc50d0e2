package core;

/** Provides the output surface for each surface request. */
public interface Observer {
    void configureOutput(SurfaceRequest config);
}
