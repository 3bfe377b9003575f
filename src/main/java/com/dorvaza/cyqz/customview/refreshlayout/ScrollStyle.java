/*
 * Two constants: OVERLAP has ordinal 0 and FOLLOW has ordinal 1.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

public enum ScrollStyle {
    OVERLAP, FOLLOW
}
