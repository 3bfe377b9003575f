package com.dorvaza.cyqz;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1.1's PlatformDependent reads Build.VERSION through the system class loader, where the
 * un-instrumented android-all class fails to initialise under Robolectric; read it in the sandbox.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        // Read inside the sandbox, so the value follows the SDK the test is configured for.
        return Build.VERSION.SDK_INT;
    }
}
