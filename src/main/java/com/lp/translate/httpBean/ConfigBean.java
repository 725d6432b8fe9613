/*
 * Carries the switch values returned by GetConfigApi, with plain getters and setters and no
 * checks, so callers interpret each number themselves.
 */
package com.lp.translate.httpBean;

public class ConfigBean {
    /**
     * When parsed with Gson, these boxed Integer fields stay null if the reply omits their key, so
     * unboxing a getter result straight into an int throws NullPointerException.
     */
    private Integer aliPay;
    private Integer marketPage;
    private Integer huaweiOpen;
    private Integer gjModel;
    private Integer txtModel;
    /**
     * Unlike the fields above, this is a primitive int, so a missing key reads as 0 rather than
     * null.
     */
    private int eiisysCloud;

    public Integer getAliPay() {
        return aliPay;
    }

    public void setAliPay(Integer aliPay) {
        this.aliPay = aliPay;
    }


    public Integer getMarketPage() {
        return marketPage;
    }

    public void setMarketPage(Integer marketPage) {
        this.marketPage = marketPage;
    }

    public Integer getHuaweiOpen() {
        return huaweiOpen;
    }

    public void setHuaweiOpen(Integer huaweiOpen) {
        this.huaweiOpen = huaweiOpen;
    }

    public Integer getGjModel() {
        return gjModel;
    }

    public void setGjModel(Integer gjModel) {
        this.gjModel = gjModel;
    }

    public Integer getTxtModel() {
        return txtModel;
    }

    public void setTxtModel(Integer txtModel) {
        this.txtModel = txtModel;
    }

    public int getEiisysCloud() {
        return eiisysCloud;
    }

    public void setEiisysCloud(int eiisysCloud) {
        this.eiisysCloud = eiisysCloud;
    }
}
