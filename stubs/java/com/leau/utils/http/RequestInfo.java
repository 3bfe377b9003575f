/*
 * Stand-in for the request object of com.leau.utils (the maker's own HTTP helper, never
 * published) that its error callbacks receive: the method and URL of the failed request.
 */
package com.leau.utils.http;

public class RequestInfo {

    public final String method;
    public final String url;

    RequestInfo(String method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
