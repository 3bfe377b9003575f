/*
 * Stand-in for com.leau.utils.http.callback.StringCallback (the maker's own HTTP helper, never
 * published): the body as a string, as RequestCallback gives it.
 */
package com.leau.utils.http.callback;

public abstract class StringCallback extends RequestCallback {
}
