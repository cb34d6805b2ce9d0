/*
 * 省 / 市 / 区 (get_province, get_city, get_area 的数组元素)。
 */
package com.calbetra.yoga.data.bean;

/**
 * 一个地区。
 */
public class ProvinceBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
