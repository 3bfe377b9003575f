/*
 * Marker interface: a View.OnClickListener under this name that adds no methods.
 */
package com.dorvaza.cyqz.details;

import android.view.View;

public interface DetailClickListener extends View.OnClickListener {
}
