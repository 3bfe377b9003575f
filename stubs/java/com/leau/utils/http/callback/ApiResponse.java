/*
 * Stand-in for com.leau.utils.http.callback.ApiResponse (the maker's own HTTP helper, never
 * published): the server's status body {"result":"success"|"error"|"failure","message":"..."}.
 */
package com.leau.utils.http.callback;

public class ApiResponse {

    private String result;

    public boolean isSuccess() {
        return "success".equals(result);
    }

    public boolean isError() {
        return "error".equals(result);
    }
}
