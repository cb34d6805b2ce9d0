/*
 * 课程视频 (CourseDetailBean.videos), 也是本地拼出的播放列表项。
 */
package com.calbetra.yoga.data.bean;

import java.io.Serializable;

/**
 * 一个视频; 播放列表经 Intent 传递, 所以 Serializable。
 */
public class Videos implements Serializable {

    /**
     * Describes one course video by id, name, url and cover. Only name and url have setters, so an
     * item built locally for a playlist keeps a null id and cover unless they are filled some
     * other way.
     */
    private String id;
    private String name;
    private String url;
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }
}
