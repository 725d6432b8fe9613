/*
 * Holds the reply of GetOssVipInfo: day counts and a flag as primitives, plus two dates kept as
 * unparsed strings, with plain accessors and no derived values.
 */
package com.lp.translate.httpBean;

public class OssVipInfoBean {
    /**
     * Primitive int and boolean fields read as 0 and false when absent from the reply, so a zero
     * count cannot be told apart from a missing one.
     */
    private int duration;
    /**
     * Kept exactly as the server formats it; nothing here parses or compares these date strings.
     */
    private String expireDate;
    private String today;
    private int remainDays;
    private int expireDays;
    private int clearCountdown;
    private boolean popUp;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public int getClearCountdown() {
        return clearCountdown;
    }

    public void setClearCountdown(int clearCountdown) {
        this.clearCountdown = clearCountdown;
    }

    public boolean isPopUp() {
        return popUp;
    }

    public void setPopUp(boolean popUp) {
        this.popUp = popUp;
    }
}
