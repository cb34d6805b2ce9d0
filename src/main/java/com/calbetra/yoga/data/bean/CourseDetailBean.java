/*
 * 课程详情 (get_course_detail)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 课程详情；数量与标志都是字符串: is_pay / is_collect 为 "0" / "1", price "0" 表示免费。
 * share_url 已带 '?', 原样分享, 不带 token。
 */
public class CourseDetailBean {

    private String id;
    private String userid;
    private String banner;
    private String title;
    /**
     * The counts are strings as sent; parse them before comparing or adding.
     */
    private String view_count;
    private String collect_count;
    private String photo;
    private String name;
    private String desc;
    private String price;
    private String is_pay;
    private String is_collect;
    private String share_url;
    /**
     * The lesson videos are null if the response has no videos array.
     */
    private List<Videos> videos;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getBanner() {
        return banner;
    }

    public String getTitle() {
        return title;
    }

    public String getView_count() {
        return view_count;
    }

    public String getCollect_count() {
        return collect_count;
    }

    /**
     * This takes the new count as text, and the caller does the arithmetic. For example, "11" plus
     * one collect is stored as "12".
     */
    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_pay() {
        return is_pay;
    }

    /**
     * Only collect_count, is_pay and is_collect have setters. These three can be changed in place
     * on the held detail, while every other field stays as parsed.
     */
    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getIs_collect() {
        return is_collect;
    }

    /**
     * This flips between "0" and "1" after a collect or uncollect, so the screen state matches
     * without refetching.
     */
    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<Videos> getVideos() {
        return videos;
    }
}
