package http;

import java.util.Map;
import java.util.TreeMap;

/** An HTTP response; header names are case-insensitive; body may be null. */
public final class Response {
    public final int code;
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final ResponseBody body;

    public Response(int code, Map<String, String> headers, ResponseBody body) {
        this.code = code;
        this.headers.putAll(headers);
        this.body = body;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + "}";
    }
}
