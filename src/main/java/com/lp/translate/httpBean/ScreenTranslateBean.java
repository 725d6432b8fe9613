/*
 * Holds a picture translation result four levels deep: result, data, blocks and corner points.
 * Each level is read-only and reached through its getter.
 */
package com.lp.translate.httpBean;

import java.util.List;

/**
 * Result of a picture translation.
 */
public class ScreenTranslateBean {
    /**
     * Any level may be null when unfilled, so getData().getContent() should be checked step by
     * step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The translated picture and its text blocks.
     */
    public static class DataBean {
        private String pasteImg;
        private List<ContentBean> content;

        public String getPasteImg() {
            return pasteImg;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * A translated block: its picture and corner points.
         */
        public static class ContentBean {
            /**
             * Separate from the pasteImg of DataBean: this one belongs to a block, the other to
             * the whole picture.
             */
            private String pasteImg;
            private List<PointBean> points;

            public String getPasteImg() {
                return pasteImg;
            }

            public List<PointBean> getPoints() {
                return points;
            }

            /**
             * A corner point.
             */
            public static class PointBean {
                /**
                 * Plain ints, 0 when unfilled.
                 */
                private int x;
                private int y;

                public int getX() {
                    return x;
                }

                public int getY() {
                    return y;
                }
            }
        }
    }
}
