/*
 * Starts an activity of the given class from the Activity in ActivityHolder. A live one must be
 * held, because it is used without a null check.
 */
package com.dorvaza.cyqz.common;

import android.app.Activity;
import android.content.Intent;

import com.dorvaza.cyqz.ActivityHolder;

public class ActivityNavigator {


    public  static <T> void openActivity(Class<T> targetClazz){
        Activity srcActivity = ActivityHolder.getInstance().getActivity();
        srcActivity.startActivity(new Intent(srcActivity,targetClazz));
    }
}
