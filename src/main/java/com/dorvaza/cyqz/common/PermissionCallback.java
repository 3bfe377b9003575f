/*
 * Receives the request code when PermissionUtils finds the permissions already granted.
 */
package com.dorvaza.cyqz.common;

public interface PermissionCallback {
    void onPermissionResult(int reqCode);
}
