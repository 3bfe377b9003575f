/*
 * Four constants, whose ordinals run from BOTH as 0 to NONE as 3.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

public enum RefreshMode {
    BOTH, TOP, BOTTOM, NONE
}
