/*
 * Stand-in for com.leau.utils.http.callback.RequestCallback (the maker's own HTTP helper, never
 * published). Called on the main thread: onError for an I/O error or an HTTP status >= 400,
 * onResponse with the body otherwise. By default onError goes on to onFailure and onResponse
 * to onSuccess, the two pairs of names the callers override.
 */
package com.leau.utils.http.callback;

import com.leau.utils.http.RequestInfo;

public abstract class RequestCallback {

    public void onError(RequestInfo requestInfo, Exception e) {
        onFailure(requestInfo, e);
    }

    public void onFailure(RequestInfo requestInfo, Exception e) {
    }

    public void onResponse(String response) {
        onSuccess(response);
    }

    public void onSuccess(String response) {
    }
}
