/*
 * 上传头像 / 背景图后返回的地址 (update_photo, update_background)。
 */
package com.calbetra.yoga.data.bean;

/**
 * 图片地址。
 */
public class PhotoUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
