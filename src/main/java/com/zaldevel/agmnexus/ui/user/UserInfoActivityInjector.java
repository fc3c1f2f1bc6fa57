/*
 * Hilt_UserInfoActivity casts its generated component to this type to inject itself.
 */
package com.zaldevel.agmnexus.ui.user;

public interface UserInfoActivityInjector {
    void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
