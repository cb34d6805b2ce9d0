/*
 * 热门搜索词 (get_keywords)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 全部热词。
 */
public class KeyWordsBean {

    /**
     * All hot words come in one list, with no paging. It is null if the array is missing.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一个热词 */
    public static class Items {

        private String name;

        public String getName() {
            return name;
        }
    }
}
