/*
 * Stand-in for com.leau.utils.http.HttpHelper (the maker's own HTTP helper, never published):
 * its builder sends a multipart POST (see HttpRequest).
 */
package com.leau.utils.http;

public class HttpHelper {

    public static HttpRequest getInstance() {
        return new HttpRequest("POST", true);
    }
}
