// Stand-in for com.fm.openinstall.listener.AppInstallAdapter: receives the install data; a
// finished lookup without error is passed on to onInstall.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);

    public void onInstallFinish(AppData appData, Error error) {
        if (error == null) {
            onInstall(appData);
        }
    }
}
