/*
 * Callback for one rotation step in degrees about the point x, y.
 */
package com.dorvaza.cyqz.photoActivity;

interface RotationListener {
    void onRotate(float rotation, float x, float y);
}
