// Stand-in for React Native's FabricUIManager: owns the surface mounting manager.
package com.facebook.react.fabric;

import mounting.MountingManager;

public class FabricUIManager {
    public final MountingManager mountingManager;

    public FabricUIManager(MountingManager mountingManager) {
        this.mountingManager = mountingManager;
    }

    public static MountingManager g(FabricUIManager manager) {
        return manager.mountingManager;
    }
}
