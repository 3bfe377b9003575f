package lib.common.listener;

import java.util.List;

/**
 * Told which of the requested permissions were denied.
 */
public interface PermissionDeniedListener {

    /**
     * deniedPermissions holds only the denied ones of the request with requestCode.
     */
    void onPermissionDenied(int requestCode, List<String> deniedPermissions);
}
