package com.dorvaza.cyqz.customview.kenview;

/**
 * Told when the KenBurnsView starts and ends each pan/zoom transition.
 */
public interface SwitchListener {

    void onSwitchStart(SwitchEvent switchEvent);

    /**
     * This is called before the next transition starts, and it may set a new picture on the view.
     */
    void onSwitchEnd(SwitchEvent switchEvent);
}
