/*
 * 圈子帖子 (get_user_topic_list 的一行)，也用作精选列表里的广告行。
 */
package com.calbetra.yoga.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条帖子；经 Intent 和 EventBus 传递，所以 Serializable。likecount 是字符串，需要时再解析。
 * 广告行只有 url / adtype / path。
 */
public class Items implements Serializable {

    /**
     * A post row fills id through videos, while an ad row has only url, adtype and path set, so
     * code must check which kind it holds.
     */
    private String id;
    private String userid;
    private String photo;
    private String name;
    private String addtime;
    private String title;
    private String content;
    private String address;
    private String comment_count;
    /**
     * The like count is text. A like parses it, adds one and stores it back, for example "5"
     * becomes 6 and setLikecount("6") is called.
     */
    private String likecount;
    /**
     * This is changed together with likecount through setIs_like, so the row's like state and
     * count stay in step.
     */
    private String is_like;
    private String url;
    private String adtype;
    private String path;
    /**
     * Each Img here becomes one thumbnail in UsersTopicImgAdapter. The list is null when the
     * response has no imgs array.
     */
    private List<Img> imgs;
    private List<Video> videos;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Url, adtype and path are the only row fields with setters. They match
     * AdvertisementsBean.AdsItem's path, adtype and url, which lets an ad row be filled from such
     * an item.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<Img> getImgs() {
        return imgs;
    }

    public List<Video> getVideos() {
        return videos;
    }

    /** 帖子图片 */
    public static class Img implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** 帖子视频 */
    public static class Video implements Serializable {

        /**
         * The cover is the still image shown before the video at url is played.
         */
        private String cover;
        private String url;

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }
}
