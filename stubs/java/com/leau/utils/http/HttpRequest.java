/*
 * Stand-in for com.leau.utils.http.HttpRequest (the maker's own HTTP helper, never published):
 * a request builder, sent with HttpURLConnection on a background thread. get() and
 * getInstance() send a GET, post() a POST (form fields, or multipart once files are added),
 * request() a DELETE, newRequest() a PUT with form fields. A URL whose host ends in ".example"
 * goes to the base URL in the system property cyqz.server.url, path and query kept. The
 * callback is called on the main thread; an I/O error or an HTTP status >= 400 goes to onError.
 */
package com.leau.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.leau.utils.http.callback.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    private final String method;
    private final boolean multipart;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Map<String, File>> files = new LinkedHashMap<>();

    HttpRequest(String method, boolean multipart) {
        this.method = method;
        this.multipart = multipart;
    }

    public static HttpRequest get() {
        return new HttpRequest("GET", false);
    }

    public static HttpRequest getInstance() {
        return new HttpRequest("GET", false);
    }

    public static HttpRequest post() {
        return new HttpRequest("POST", false);
    }

    public static HttpRequest request() {
        return new HttpRequest("DELETE", false);
    }

    public static HttpRequest newRequest() {
        return new HttpRequest("PUT", false);
    }

    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    /** A null value is not sent. */
    public HttpRequest addParam(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    /** Each entry is one file part named partName, with the key as its file name. */
    public HttpRequest addFiles(String partName, Map<String, File> fileMap) {
        files.put(partName, fileMap);
        return this;
    }

    public HttpRequest build() {
        return this;
    }

    public void execute(final RequestCallback callback) {
        final RequestInfo info = new RequestInfo();
        new Thread(() -> {
            String body = null;
            Exception error = null;
            try {
                body = send();
            } catch (Exception e) {
                error = e;
            }
            final String response = body;
            final Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure != null) {
                    callback.onError(info, failure);
                } else {
                    callback.onResponse(response);
                }
            });
        }, "leau-http").start();
    }

    private String send() throws IOException {
        URL target = new URL(url);
        String server = System.getProperty("cyqz.server.url");
        if (server != null && target.getHost().endsWith(".example")) {
            target = new URL(server + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setRequestMethod(method);
        byte[] body = null;
        if (multipart || !files.isEmpty()) {
            String boundary = "----leau" + System.nanoTime();
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            body = multipartBody(boundary);
        } else if (!params.isEmpty()) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            body = form.toString().getBytes("UTF-8");
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String text = in == null ? "" : new String(readAll(in), "UTF-8");
        if (status >= 400) {
            throw new IOException("HTTP " + status + " from " + url + ": " + text);
        }
        return text;
    }

    private byte[] multipartBody(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> param : params.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                    + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, Map<String, File>> part : files.entrySet()) {
            if (part.getValue() == null) {
                continue;
            }
            for (Map.Entry<String, File> file : part.getValue().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                        + "\"; filename=\"" + file.getKey() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes("UTF-8"));
                out.write(readAll(new FileInputStream(file.getValue())));
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
