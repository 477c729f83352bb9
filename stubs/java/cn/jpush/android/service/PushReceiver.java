// Stand-in for cn.jpush.android.service.PushReceiver, the base of the app's vendor-push receiver.
// It records each broadcast it is given in PushReceiver.received (readable by tests).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PushReceiver extends BroadcastReceiver {
    public static final List<Intent> received = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        received.add(intent);
    }
}
