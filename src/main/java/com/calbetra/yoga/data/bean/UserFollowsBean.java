/*
 * 关注列表 (get_user_follows)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 全部关注的人。
 */
public class UserFollowsBean {

    /**
     * All followed users come in one response, or null if the array is missing.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一位关注的人 */
    public static class Items {

        /**
         * The userid is the key for unfollow and profile requests.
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
