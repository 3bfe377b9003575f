/*
 * Generic single-method callback that delivers one result of type T.
 */
package com.dorvaza.cyqz.common;

public interface ResultCallback<T> {
    void onResult(T result);
}
