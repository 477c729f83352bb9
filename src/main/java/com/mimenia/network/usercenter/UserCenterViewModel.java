/*
 * Forwards a password change to the repository, adding the token and user id held in
 * StaticMembers, which login sets.
 */
package com.mimenia.network.usercenter;

import android.app.Application;

import com.mvvm.base.AbsViewModel;
import com.mimenia.network.config.StaticMembers;

public class UserCenterViewModel extends AbsViewModel<UserCneterRepository> {

    public UserCenterViewModel(Application application) {
        super(application);
    }

    public void changPassword(String password) {
        mRepository.changPassword(StaticMembers.TOKEN, StaticMembers.USER_ID, password);
    }
}
