/*
 * Callback interface whose single method receives the clicked View.
 */
package com.dorvaza.cyqz.details;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view);
}
