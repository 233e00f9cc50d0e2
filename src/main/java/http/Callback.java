/*
 * Receives the outcome of an asynchronous HTTP call: a response or an IOException.
 */
package http;

import call.Call;
import java.io.IOException;

public interface Callback {
    void onResponse(Call call, Response response) throws IOException;

    void onFailure(Call call, IOException e);
}
