/*
 * 帖子列表 (get_user_topic_list)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 一页帖子，行类型是顶层的 Items。
 */
public class UsersTopicBean {

    /**
     * Holds one page of topics as a list of Items rows; getItem returns that list as stored.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }
}
