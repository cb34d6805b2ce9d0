/*
 * 我上传的视频 (get_user_upload_list)。
 */
package com.calbetra.yoga.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一页视频。
 */
public class VideoBean {

    /**
     * Holds one page of uploaded videos as a list of the nested Items rows. Each row exposes its
     * id, name, cover and url through getters only. No setters exist, so this code only reads the
     * values.
     */
    private List<Items> item;

    public List<Items> getItem() {
        return item;
    }

    /** 一个视频; 选中的列表经 Intent 传回, 所以 Serializable */
    public static class Items implements Serializable {

        private String id;
        private String name;
        private String cover;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }
}
