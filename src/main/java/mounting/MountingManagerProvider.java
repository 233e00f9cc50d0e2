package mounting;

import handlers.ExceptionHandler;

/** The UI manager side of a surface: its delegate is the FabricUIManager. */
public class MountingManagerProvider extends ExceptionHandler {
}
