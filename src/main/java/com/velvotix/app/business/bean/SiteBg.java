/*
 * Holds one page of selectable backgrounds as a list of id, type and picture entries; items stays
 * null when the answer lacks that key.
 */
package com.velvotix.app.business.bean;

import java.util.List;

/**
 * A page of header backgrounds to choose from.
 */
public class SiteBg extends Entity {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One background: picture is a Base64 data URI, type the photo type (2 site, 4 shop, 5 brand).
     */
    public static class ItemsBean extends Entity {

        private int id;
        private int type;
        /**
         * Must be decoded from Base64 before it can become a bitmap.
         */
        private String picture;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPicture() {
            return picture;
        }
    }
}
