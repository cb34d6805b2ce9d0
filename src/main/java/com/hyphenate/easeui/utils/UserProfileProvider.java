/*
 * Looks up chat user profiles in a local store through UserManager, which is created on first use.
 * getUser falls back to an unsaved profile named after the username, while saveOrUpdate adds new
 * users or rewrites a changed nickname (never the fixed one of "admin"), with the avatar URL built
 * from the username.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.calbetra.yoga.db.UserManager;

import java.util.List;

public class UserProfileProvider implements EaseUI.EaseUserProfileProvider {
    Context context;
    UserManager userManager = null;
    public UserProfileProvider(Context context){
        this.context = context;
    }
    @Override
    public EaseUser getUser(String username) {
        // Both methods share this single lazily created instance.
        if (userManager == null)
            userManager = new UserManager(context);
        List<EaseUser> list = userManager.queryWhere(username);
        EaseUser easeUser;
        // When several rows match, only the first is used.
        if (list.size() > 0){
            easeUser = list.get(0);
        }
        else{
            // This fallback is returned but never stored.
            easeUser = new EaseUser(username);
            easeUser.setNickname(username);
            easeUser.setAvatar("https://api.example:9999/api/user/get_user_photo?uid=" + username);
        }
        return easeUser;
    }

    @Override
    public void saveOrUpdate(String username, String nickname) {
        if (userManager == null)
            userManager = new UserManager(context);
        List<EaseUser> list = userManager.queryWhere(username);
        EaseUser easeUser;
        if (list.size() > 0){
            easeUser = list.get(0);
            // A null stored nickname throws here, and an unchanged nickname skips the write;
            // "admin" keeps its fixed nickname, as on the add path.
            if (!username.equals("admin") && !easeUser.getNickname().equals(nickname)) {
                easeUser.setNickname(nickname);
                easeUser.setAvatar("https://api.example:9999/api/user/get_user_photo?uid=" + username);
                userManager.update(easeUser);
            }
        }
        else{
            easeUser = new EaseUser(username);
            // The "admin" username always gets a fixed nickname instead of the one passed in.
            if (username.equals("admin"))
                easeUser.setNickname("系统消息");
            else
                easeUser.setNickname(nickname);
            easeUser.setAvatar("https://api.example:9999/api/user/get_user_photo?uid=" + username);
            userManager.add(easeUser);
        }
    }

}
