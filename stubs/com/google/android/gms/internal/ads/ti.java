// Stand-in for the ads SDK's signal task ti: builds one response report per key.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public class ti {
    public static class Reports {
        public Object b(Object source, hv info, boolean cached, String key, String response, List entries) {
            return Arrays.asList(source, info, cached, key, response, entries);
        }
    }

    public uv e0 = new uv();
    public Reports d0 = new Reports();
    public Object b0;
    public hv c0;
    public List entries;

    public List a() { return entries; }
}
