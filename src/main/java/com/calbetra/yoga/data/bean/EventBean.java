/*
 * 活动列表 (get_active_list)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 一页活动。
 */
public class EventBean {

    /**
     * One page of events, or null if the response has no item array.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一个活动; url 在 WebView 中打开 */
    public static class Items {

        private String id;
        /**
         * The banner is the image address shown in the event row.
         */
        private String banner;
        private String title;
        private String item_desc;
        /**
         * This is the page address that is opened; it is not an image.
         */
        private String url;

        public String getId() {
            return id;
        }

        public String getBanner() {
            return banner;
        }

        public String getTitle() {
            return title;
        }

        public String getItem_desc() {
            return item_desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
