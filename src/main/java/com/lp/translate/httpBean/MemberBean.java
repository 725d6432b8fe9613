/*
 * Holds one product group and its goods list as read from a reply. The group fields are read-only,
 * while each product carries two mutable flags.
 */
package com.lp.translate.httpBean;

import java.util.List;

/**
 * A member product group and its goods.
 */
public class MemberBean {
    private int typeId;
    private String title;
    private String description;
    /**
     * Null when no goods were filled, so check before iterating.
     */
    private List<GoodsDTO> goods;

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    /**
     * One product on sale.
     */
    public static class GoodsDTO {
        private String id;
        private String goodName;
        private String alias;
        /**
         * price is a double, so a value like 19.9 is not exact; format it, e.g.
         * String.format("%.2f", 19.9) gives "19.90".
         */
        private double price;
        private int point;
        private int duration;
        private String label;
        /**
         * firstlable and issub are read-only, unlike the two flags below.
         */
        private String firstlable;
        private boolean issub;
        /**
         * select and selected are two independent flags, each with its own setter, so setting one
         * leaves the other unchanged.
         */
        private boolean select;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getAlias() {
            return alias;
        }

        public double getPrice() {
            return price;
        }

        public int getPoint() {
            return point;
        }

        public int getDuration() {
            return duration;
        }

        public String getLabel() {
            return label;
        }

        public String getFirstlable() {
            return firstlable;
        }

        public boolean isIssub() {
            return issub;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
