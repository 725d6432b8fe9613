package com.lp.translate.httpBean;

/**
 * A home banner: its picture, title, kind (type) and the address it opens.
 */
public class BannerBean {
    private String bannerUrl;
    private String name;
    private int type;
    private String address;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }
}
