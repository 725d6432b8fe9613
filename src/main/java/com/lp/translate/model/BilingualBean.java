/*
 * Mutable holder that pairs a long id and two key-name strings with a list of BilingualData rows.
 * Each row carries a BigInteger id plus a top text and a bottom text. The constructor and setters
 * store the given list reference rather than a copy, so later changes made through another
 * reference show up here. No field is checked, so any of them, including the list, may be null.
 */
package com.lp.translate.model;

import java.math.BigInteger;
import java.util.List;

public class BilingualBean {
    private long bilingualId;
    private String topKeyName;
    private String bottomKeyName;
    /**
     * getBilingualData returns this same list object, so edits made through it change this bean's
     * rows directly.
     */
    private List<BilingualData> bilingualData;

    public BilingualBean(long bilingualId, String topKeyName, String bottomKeyName, List<BilingualData> bilingualData) {
        this.bilingualId = bilingualId;
        this.topKeyName = topKeyName;
        this.bottomKeyName = bottomKeyName;
        this.bilingualData = bilingualData;
    }

    public long getBilingualId() {
        return bilingualId;
    }

    public void setBilingualId(long bilingualId) {
        this.bilingualId = bilingualId;
    }

    public String getTopKeyName() {
        return topKeyName;
    }

    public void setTopKeyName(String topKeyName) {
        this.topKeyName = topKeyName;
    }

    public String getBottomKeyName() {
        return bottomKeyName;
    }

    public void setBottomKeyName(String bottomKeyName) {
        this.bottomKeyName = bottomKeyName;
    }

    public List<BilingualData> getBilingualData() {
        return bilingualData;
    }

    public void setBilingualData(List<BilingualData> bilingualData) {
        this.bilingualData = bilingualData;
    }

    /**
     * Static nested type, so a row can be built without any outer BilingualBean instance.
     */
    public static class BilingualData{
        /**
         * BigInteger rather than long, so ids are not limited to 64 bits; compare them with
         * equals, not ==.
         */
        private BigInteger id;
        private String topText;
        private String bottomText;

        public BilingualData(BigInteger id, String topText, String bottomText) {
            this.id = id;
            this.topText = topText;
            this.bottomText = bottomText;
        }

        public BigInteger getId() {
            return id;
        }

        public void setId(BigInteger id) {
            this.id = id;
        }

        public String getTopText() {
            return topText;
        }

        public void setTopText(String topText) {
            this.topText = topText;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }
    }
}
