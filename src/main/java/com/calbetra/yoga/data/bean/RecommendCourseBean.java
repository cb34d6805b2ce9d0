/*
 * 精选 / 全部课程列表 (get_recommend_course_list, get_course_list)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 一页课程。
 */
public class RecommendCourseBean {

    /**
     * One page of courses. Null or empty means there are no more.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一门课程; id 与 courseid 相同 (两个列表用不同的游标字段) */
    public static class Items {

        private String id;
        private String courseid;
        private String banner;
        private String coursename;
        /**
         * The coursedesc is the short description text; the coursename is the title.
         */
        private String coursedesc;
        /**
         * The courseitem is the server's string, kept as is.
         */
        private String courseitem;

        /**
         * Keep both id and courseid when copying an item, because the two lists page by different
         * fields.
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

        public String getCoursedesc() {
            return coursedesc;
        }

        public String getCourseitem() {
            return courseitem;
        }
    }
}
