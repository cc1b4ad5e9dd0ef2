/*
 * Holds a live room and one page of its posts as they arrive from the API. The room fields have no
 * constructor or setters, so only deserialization fills them.
 */
package com.fenmevik.component.commonpage.mvp.liveroom.entity;

import java.util.List;

/**
 * A live room with one page of its posts. Times are in seconds since the epoch.
 */
public class LiveRoomDetailEntity {
    private String id;
    private long created_at;
    /**
     * Kept as a string and passed on as given as the viewer count of the live list's top row.
     */
    private String hits_fake;
    private List<NewslistBean> newslist;

    public String getId() {
        return id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getHits_fake() {
        return hits_fake;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public static class NewslistBean {
        private String id;
        private String title;
        private String content;
        private String thumb;
        /**
         * Null or a single entry makes the live list show one image; two or more make it show the
         * horizontal strip.
         */
        private List<String> thumbs;
        /**
         * Seconds since the epoch, like the room's created_at.
         */
        private long created_at;
        private boolean hideMode;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getThumb() {
            return thumb;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public long getCreated_at() {
            return created_at;
        }

        public boolean isHideMode() {
            return hideMode;
        }

        public void setHideMode(boolean hideMode) {
            this.hideMode = hideMode;
        }
    }
}
