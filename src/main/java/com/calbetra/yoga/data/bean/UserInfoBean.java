/*
 * 用户资料 (get_userinfo); 自己的资料缓存为 "userInfo"。
 */
package com.calbetra.yoga.data.bean;

/**
 * 用户资料；数量都是字符串。is_follow 是当前用户是否关注了他, user_level "1" 为名师。
 */
public class UserInfoBean {

    private String photo;
    private String backgroundImg;
    private String name;
    private String address;
    private String province;
    private String city;
    private String area;
    /**
     * The province, city and area are display names, and areaid is the id used when the area is
     * sent back.
     */
    private String areaid;
    private String sex;
    private String intro;
    /**
     * The counts are strings as sent. Parse them before comparing or adding, for example "3"
     * becomes 3.
     */
    private String topic_count;
    private String follow_count;
    private String fans_count;
    /**
     * This is relative to the logged-in user, so a cached copy of someone's profile can go stale
     * after a follow.
     */
    private String is_follow;
    private String user_level;

    /**
     * Setters exist only for photo and backgroundImg, so an uploaded PhotoUrlBean url can be
     * stored in place.
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * Setting the url on the bean that CacheManager holds in memory updates what later
     * get("userInfo") calls return. The file changes only on the next put.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getSex() {
        return sex;
    }

    public String getIntro() {
        return intro;
    }

    public String getTopic_count() {
        return topic_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getUser_level() {
        return user_level;
    }
}
