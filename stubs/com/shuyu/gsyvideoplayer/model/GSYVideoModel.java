/*
 * Stand-in for GSYVideoPlayer's playlist entry (library not served): a url and its title.
 */
package com.shuyu.gsyvideoplayer.model;

public class GSYVideoModel {

    private String mUrl;
    private String mTitle;

    public GSYVideoModel(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}
