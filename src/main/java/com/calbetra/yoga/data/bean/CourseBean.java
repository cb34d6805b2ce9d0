/*
 * 课程列表 (get_user_course_list / get_user_collect_list / get_user_paycourse_list)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 一页课程；item 为空表示没有更多。
 */
public class CourseBean {

    /**
     * Gson fills this from the response's item array. A missing array leaves it null, so callers
     * check for both null and empty.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一门课程; status "0" 未审核, "1" 已通过, 其它为未通过 (原因 reason) */
    public static class Items {

        private String id;
        private String courseid;
        private String banner;
        private String coursename;
        /**
         * The price is the server's string, so parse it before any arithmetic.
         */
        private String price;
        private String courseitem;
        private String status;
        /**
         * The reason matters only when status is neither "0" nor "1". For example, status "2"
         * shows this text as the rejection reason.
         */
        private String reason;

        /**
         * The id and courseid fields are parsed separately; nothing here makes them equal.
         */
        public String getId() {
            return id;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getBanner() {
            return banner;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getPrice() {
            return price;
        }

        public String getCourseitem() {
            return courseitem;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
