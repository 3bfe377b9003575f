/*
 * Stand-in for com.leau.utils.http.callback.ResultCallback (the maker's own HTTP helper, never
 * published): the body is parsed into an ApiResponse before it is handed on.
 */
package com.leau.utils.http.callback;

import com.leau.utils.json.JsonUtils;

public abstract class ResultCallback extends RequestCallback {

    @Override
    public void onResponse(String response) {
        onResponse(JsonUtils.fromJson(response, ApiResponse.class));
    }

    public abstract void onResponse(ApiResponse result);
}
