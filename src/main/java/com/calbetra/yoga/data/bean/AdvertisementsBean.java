/*
 * 广告组: get_advertisements 返回的数组元素，按 type 分组 (2 首页轮播, 3 精选插入,
 * 4 课程前贴片视频, 5 精选头部轮播)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 一组广告；整组经 CacheManager 以 "banner" / "circleBanner" 缓存。
 */
public class AdvertisementsBean {

    private String type;
    private List<AdsItem> ads;

    public String getType() {
        return type;
    }

    public List<AdsItem> getAds() {
        return ads;
    }

    /** 一条广告: path 图片(type 4 为视频)地址; adtype "1" 时 url 是网页, 否则是课程 id */
    public static class AdsItem {

        private String path;
        private String adtype;
        private String url;

        public String getPath() {
            return path;
        }

        public String getAdtype() {
            return adtype;
        }

        public String getUrl() {
            return url;
        }
    }
}
