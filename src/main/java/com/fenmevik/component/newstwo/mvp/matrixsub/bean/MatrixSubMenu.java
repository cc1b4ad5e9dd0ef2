/*
 * Holds the sub-navigation entries that the sub_nav request returns, each with a string id, name
 * and type; Gson leaves absent keys null.
 */
package com.fenmevik.component.newstwo.mvp.matrixsub.bean;

import java.util.List;

public class MatrixSubMenu {
    private List<SubBean> sub;

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean {
        private String id;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
