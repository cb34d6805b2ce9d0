/*
 * ShareSDK 一键分享的替身(stand-in):没有分享平台,show 打开系统的分享选择(标题、文字、链接)。
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String url;

    // 本替身不做客户端授权,本就是网页方式
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    // 图片、评论和站点地址不进系统分享
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Unlike the ShareSDK panel, which passes each field to the chosen platform, this stub
        // folds them into one plain-text extra: text "Hi" with url "x" gives "Hi x".
        send.putExtra(Intent.EXTRA_TEXT, (text != null ? text + " " : "") + (url != null ? url : titleUrl));
        Intent chooser = Intent.createChooser(send, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
