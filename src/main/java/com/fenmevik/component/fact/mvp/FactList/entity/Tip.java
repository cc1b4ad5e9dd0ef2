package com.fenmevik.component.fact.mvp.FactList.entity;

/** A reader's tip as the tip list of the API gives it; create_at is a Unix time in seconds. */
public class Tip {
    private int id;
    private String title;
    private String content;
    private String username;
    private String image;
    private String create_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_at() {
        return create_at;
    }
}
