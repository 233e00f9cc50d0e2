// Stand-in for React Native's Fabric MountItem: one operation run against the mounting manager.
package com.facebook.react.fabric.mounting.mountitems;

public interface MountItem {
    void a(Object mountingManager);
}
