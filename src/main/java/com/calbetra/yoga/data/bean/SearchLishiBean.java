/*
 * 本地搜索历史，只存在缓存 "search" / "searchCircle" 里。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 搜索过的关键词，按输入顺序。
 */
public class SearchLishiBean {

    /**
     * This is null in a new bean. The setter stores the given list itself, and CacheManager keeps
     * the bean in memory, so later edits to that list change what get returns before the next put.
     */
    private List<String> keyWordsList;

    public List<String> getKeyWordsList() {
        return keyWordsList;
    }

    public void setKeyWordsList(List<String> keyWordsList) {
        this.keyWordsList = keyWordsList;
    }
}
