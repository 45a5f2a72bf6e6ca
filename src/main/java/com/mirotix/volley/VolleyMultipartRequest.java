/*
 * Builds a Volley POST whose body is multipart/form-data, made from the parts a subclass returns
 * from getByteData, and passes the whole NetworkResponse to the listener without parsing it.
 * getBodyContentType and getBody both read the one boundary field, so the boundary declared in the
 * header matches the delimiters in the body. Each part is written as a delimiter line, its
 * headers, a blank line, its raw bytes and a CRLF, and a closing delimiter ends the body.
 */
package com.mirotix.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the parts from getByteData as multipart/form-data with the given headers and hands the raw
 * reply to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Set once per request from the millisecond clock; the Content-Type header and every delimiter
     * in getBody must use this same value.
     */
    private final String boundary = "volley" + System.currentTimeMillis();
    private final Map<String, String> headers;
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(String url, Map<String, String> headers, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        // Keeps Volley from storing or serving this POST's reply through its cache.
        setShouldCache(false);
    }

    /**
     * Part name to file; none by default.
     */
    protected Map<String, DataPart> getByteData() {
        // With this default empty map, getBody writes only the closing delimiter.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Parts go out in the iteration order of the map that getByteData returns.
        for (Map.Entry<String, DataPart> part : getByteData().entrySet()) {
            DataPart data = part.getValue();
            // For key "photo", fileName "a.png" and type "image/png", this writes "--" plus the
            // boundary, CRLF, the Content-Disposition line with both names quoted, CRLF,
            // "Content-Type: image/png", and then CRLF CRLF, which ends the part headers.
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + data.fileName
                    + "\"\r\nContent-Type: " + data.type + "\r\n\r\n");
            // The file bytes go in unencoded, right after the blank line.
            out.write(data.content, 0, data.content.length);
            write(out, "\r\n");
        }
        // The trailing "--" after the boundary marks the last delimiter.
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // ByteArrayOutputStream's write(byte[], int, int) declares no IOException, so neither
        // write call needs a try.
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Cache headers are still parsed from the reply, although caching is switched off for this
        // request.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file part; getBody reads its package-private fields directly.
     */
    public static class DataPart {
        final String fileName;
        final byte[] content;
        final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
