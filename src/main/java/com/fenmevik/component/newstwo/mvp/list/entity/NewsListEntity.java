/*
 * Holds the blocks that the news list request returns, filled by Gson through field names, so the
 * snake_case names must match the server keys; keys that are absent stay null.
 */
package com.fenmevik.component.newstwo.mvp.list.entity;

import java.util.List;

public class NewsListEntity {
    private List<BlockBean> block;

    public List<BlockBean> getBlock() {
        return block;
    }

    public static class BlockBean {
        private String id;
        private String name;
        private String type;
        private String category_town_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getCategory_town_id() {
            return category_town_id;
        }
    }
}
