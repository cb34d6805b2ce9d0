/*
 * 某门课程的推广者列表 (get_user_course_tuiguang)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 一页推广者; 游标是 userid。
 */
public class UserTuiGuangBean {

    /**
     * One page of promoters. Null or empty means there are no more.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一位推广者及其销量 */
    public static class Items {

        private String userid;
        private String name;
        private String photo;
        /**
         * The salecount is the server's string. Parse it before sorting or summing, for example
         * "7" becomes 7.
         */
        private String salecount;

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSalecount() {
            return salecount;
        }
    }
}
