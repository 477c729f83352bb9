/*
 * Logs each headset broadcast as two booleans: the integer state and microphone extras count as
 * true when nonzero, and a missing extra defaults to 0 and so reads as false.
 */
package com.mimenia.network.imPart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra("state", 0);
        String name = intent.getStringExtra("name");
        int microphone = intent.getIntExtra("microphone", 0);

        boolean headsetPlugged = state != 0;
        boolean hasMicrophone = microphone != 0;
        EMLog.d("HeadsetReceiver", String.format("耳机插入: %b, 有麦克风: %b", headsetPlugged, hasMicrophone));
    }
}
