/*
 * Stand-in for the request object of com.leau.utils (the maker's own HTTP helper, never
 * published) that its error callbacks receive; the app's callbacks read nothing from it.
 */
package com.leau.utils.http;

public class RequestInfo {

    RequestInfo() {
    }
}
