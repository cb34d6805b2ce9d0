/*
 * 帖子评论列表 (get_topic_comment_list)。
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

/**
 * 全部评论。
 */
public class TopicCommentBean {

    private List<Items> item;

    /**
     * The adapter reads only name, photo, content and addtime from each item.
     */
    public List<Items> getItem() {
        return item;
    }

    /** 一条评论 */
    public static class Items {

        private String id;
        /**
         * The userid and id are not shown in the row; they identify the commenter and the comment.
         */
        private String userid;
        /**
         * The name is what a tap on the comment row reports, and the screen turns it into the
         * reply prefix "回复name：".
         */
        private String name;
        private String photo;
        private String content;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
