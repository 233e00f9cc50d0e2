// Stand-in for the ads SDK's web view Vg: keeps dispatched events and registered handlers.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Vg {
    public final Map<String, JSONObject> events = new LinkedHashMap<>();
    public final Map<String, ya> handlers = new HashMap<>();

    public void i(JSONObject data, String event) { events.put(event, data); }

    public void y0(String name, ya handler) { handlers.put(name, handler); }

    public boolean expanded;

    public void R(boolean expanded) { this.expanded = expanded; }
}
