/*
 * Fills each MyFragment view field by looking up its layout id in the given source and casting the
 * view to the field's type. unbind sets every one of those fields back to null and drops the
 * fragment reference. A second unbind call fails.
 */
package com.calbetra.yoga.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, and the quoted field name is
    // put into the error message.
    target.mRlyUserInfo = finder.findRequiredViewAsType(source, R.id.rly_user_info, "field 'mRlyUserInfo'", RelativeLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMyVideo = finder.findRequiredViewAsType(source, R.id.tv_my_video, "field 'mTvMyVideo'", TextView.class);
    target.mTvUserCourse = finder.findRequiredViewAsType(source, R.id.tv_user_course, "field 'mTvUserCourse'", TextView.class);
    target.mLyFans = finder.findRequiredViewAsType(source, R.id.ly_fans, "field 'mLyFans'", LinearLayout.class);
    target.mLyFollows = finder.findRequiredViewAsType(source, R.id.ly_follows, "field 'mLyFollows'", LinearLayout.class);
    target.mImgHead = finder.findRequiredViewAsType(source, R.id.im_head, "field 'mImgHead'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTopicCount = finder.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'mTvTopicCount'", TextView.class);
    target.mTvFollowCount = finder.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'mTvFollowCount'", TextView.class);
    target.mTvFansCount = finder.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mLyTiezi = finder.findRequiredViewAsType(source, R.id.ly_tiezi, "field 'mLyTiezi'", LinearLayout.class);
    target.mTvCollectList = finder.findRequiredViewAsType(source, R.id.tv_collect_list, "field 'mTvCollectList'", TextView.class);
    target.mTvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvTuiGuang = finder.findRequiredViewAsType(source, R.id.tv_tuiguang, "field 'mTvTuiGuang'", TextView.class);
    target.mTvUserAccount = finder.findRequiredViewAsType(source, R.id.tv_user_account, "field 'mTvUserAccount'", TextView.class);
    target.mTvSetting = finder.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvZhuXiao = finder.findRequiredViewAsType(source, R.id.tv_zhuxiao, "field 'mTvZhuXiao'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view hierarchy once its view
    // is gone.
    target.mRlyUserInfo = null;
    target.mTvTitle = null;
    target.mTvMyVideo = null;
    target.mTvUserCourse = null;
    target.mLyFans = null;
    target.mLyFollows = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvTopicCount = null;
    target.mTvFollowCount = null;
    target.mTvFansCount = null;
    target.mLyTiezi = null;
    target.mTvCollectList = null;
    target.mTvMessage = null;
    target.mTvTuiGuang = null;
    target.mTvUserAccount = null;
    target.mTvSetting = null;
    target.mTvZhuXiao = null;

    // Clearing the reference lets the check above catch a repeat call and stops this object
    // holding the fragment.
    this.target = null;
  }
}
