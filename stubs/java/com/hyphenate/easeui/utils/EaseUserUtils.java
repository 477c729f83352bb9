// Stand-in for the old chat UI com.hyphenate.easeui (utils.EaseUserUtils): looks up a user's profile through
// the provider the app sets (e.g. its contact list); null when no provider is set or it knows no such user.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUserProfileProvider userProvider;

    public static void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public static EaseUser getUserInfo(String username) {
        return userProvider == null ? null : userProvider.getUser(username);
    }
}
