/*
 * 推荐老师列表 (get_recommend_user_list)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 推荐老师。
 */
public class RecommendBean {

    /**
     * The whole recommended list comes in one response, with no cursor. Check for null before use.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一位老师 */
    public static class Items {

        /**
         * The userid identifies the teacher for follow-up requests; name and photo are for display
         * only.
         */
        private String userid;
        private String name;
        private String photo;

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
