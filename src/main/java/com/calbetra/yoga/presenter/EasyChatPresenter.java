/*
 * Stores the Context and EasyChatView given to its constructor and declares a list of
 * UserConversationsBean; getAllConversations performs no work.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;

import com.calbetra.yoga.data.bean.UserConversationsBean;
import com.calbetra.yoga.view.EasyChatView;

import java.util.List;

public class EasyChatPresenter extends Presenter {
    private EasyChatView mView;
    private Context mContext;
    List<UserConversationsBean> mDataList;

    public EasyChatPresenter(Context context, EasyChatView view){
        this.mContext = context;
        this.mView = view;



    }
    public void getAllConversations(){

    }

}
