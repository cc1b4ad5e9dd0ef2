package com.fenmevik.component.newstwo.mvp.navigation.entity;

/**
 * One entry of the channel sort request: a channel id and its new sort value.
 */
public class SortBean {
    private String id;
    private int sort;

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
