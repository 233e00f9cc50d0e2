// Stand-in for Fresco's network fetcher callback (obfuscated Q_2).
package com.facebook.imagepipeline.producers;

import java.io.IOException;
import java.io.InputStream;

public interface Q_2 {
    void b(InputStream response, int length) throws IOException;

    void onFailure(Throwable error);

    void onCancellation();
}
