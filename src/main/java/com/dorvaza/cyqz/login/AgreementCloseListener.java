/*
 * Closes the agreement screen when the attached view is clicked, by finishing the activity it was
 * built with.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

class AgreementCloseListener implements View.OnClickListener {

    final AgreementActivity activity;

    AgreementCloseListener( AgreementActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
