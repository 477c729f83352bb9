// Stand-in for com.fm.openinstall.OpenInstall (install attribution service). No OpenInstall server
// exists here: getInstall and getWakeUp report, on the main looper, the bind data named by the
// system property "stub.openinstall.data" (a JSON string; empty when unset) and the channel named
// by "stub.openinstall.channel". reportRegister calls are counted in OpenInstall.registrations.
package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    public static int registrations;

    public static void getInstall(AppInstallAdapter adapter) {
        AppData data = appData();
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstallFinish(data, null));
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        AppData data = appData();
        new Handler(Looper.getMainLooper()).post(() -> adapter.onWakeUp(data));
    }

    public static void reportRegister() {
        registrations++;
    }

    private static AppData appData() {
        return new AppData(System.getProperty("stub.openinstall.channel", ""), System.getProperty("stub.openinstall.data", ""));
    }
}
