package app.binding;

import com.google.android.gms.internal.ads.N6;

/** The connected service client of one binding. */
public class ClientHolder {
    public N6 client;

    public ClientHolder(N6 client) {
        this.client = client;
    }
}
