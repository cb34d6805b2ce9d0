/*
 * 课程分类 (get_course_categorys)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 全部分类。
 */
public class CourseCategorysBean {

    /**
     * All categories come in one response, so there is no paging cursor. If the array is absent,
     * Gson leaves this null.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一个分类 */
    public static class Items {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
