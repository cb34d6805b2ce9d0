/*
 * Turns the chat client's local conversation map into UserConversationsBean rows for a
 * UserConversationsView, and forwards a chosen bean back to the view through showMessage. It works
 * synchronously on the calling thread, with no source class or subscription.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.calbetra.yoga.data.bean.UserConversationsBean;
import com.calbetra.yoga.view.UserConversationsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserConversationsPresenter extends Presenter {


    List<UserConversationsBean> mDataList;
    private Context mContext;
    private UserConversationsView mView;

    public UserConversationsPresenter(Context mContext, UserConversationsView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    public void getAllConversations(String uid){
        mDataList = new ArrayList<>();
        Map<String,EMConversation> mData = EMClient.getInstance().chatManager().getAllConversations();
        // Each map key becomes a row's user name with an empty icon. mDataList is rebuilt on every
        // call, so an empty map refreshes the view with an empty list.
        for (Map.Entry<String, EMConversation> c : mData.entrySet()){
            UserConversationsBean userConversationsBean = new UserConversationsBean();
            userConversationsBean.setIcon("");
            userConversationsBean.setUserName(c.getKey());
            mDataList.add(userConversationsBean);
        }
        mView.Refresh(mDataList);
    }

    public void showMessage(UserConversationsBean bean) {
        mView.success(bean);
    }

}
