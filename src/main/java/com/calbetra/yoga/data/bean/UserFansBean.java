/*
 * 粉丝列表 (get_user_fans)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 全部粉丝。
 */
public class UserFansBean {

    /**
     * All fans come in one response, or null if the array is missing.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一位粉丝; isfollow "0" 表示还没回关 */
    public static class Items {

        private String userid;
        private String name;
        private String photo;
        /**
         * The isfollow flag decides whether a follow-back action is offered for this fan.
         */
        private String isfollow;

        /**
         * The userid is the key for the follow request.
         */
        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getIsfollow() {
            return isfollow;
        }
    }
}
