// Stand-in for the ads SDK's report sink uv: keeps every report.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class uv {
    public final List<Object> reports = new ArrayList<>();

    public void a(Object report) { reports.add(report); }
}
