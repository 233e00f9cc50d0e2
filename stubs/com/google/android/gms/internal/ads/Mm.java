// Stand-in for the ads SDK's native ad mapper Mm: signals, assets, clicks and touches.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Mm {
    public final JSONObject clickSignals = new JSONObject();
    public final JSONObject viewSignals = new JSONObject();
    public Map<String, Object> assets = new HashMap<>();
    public int clicks;
    public MotionEvent lastTouch;

    public JSONObject zzp() { return clickSignals; }

    public JSONObject zzo() { return viewSignals; }

    public Map zzm() { return assets; }

    public void onClick(View view) { clicks++; }

    public void onTouch(View view, MotionEvent event) { lastTouch = event; }
}
