package com.lc.whpskjapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lc.whpskjapp.eventbus.NetWorkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the screens that the network changed, so they refresh their no-network banner.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetWorkEvent());
    }
}
