/*
 * Broadcast receiver whose onReceive is empty, so every delivered broadcast is ignored.
 */
package com.galvivel.www.modular.start.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
