/*
 * Callback given to news row holders, told which view was clicked.
 */
package com.dorvaza.cyqz.home.news;

import android.view.View;

public interface NewsItemListener {

    void onItemClick(View view);

}
