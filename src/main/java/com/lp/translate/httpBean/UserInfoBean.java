/*
 * Holds the user's profile as read from a reply, with nested account, VIP and page data. Every
 * field is read-only here, and nested parts are reached through their getters.
 */
package com.lp.translate.httpBean;

import java.util.List;

/**
 * The user's profile and entitlement.
 */
public class UserInfoBean {
    /**
     * A String here, so compare it with equals, not ==.
     */
    private String id;
    private String nickName;
    private String avatar;
    private String country;
    private int agoraId;
    /**
     * A double, so a sum like 0.1 + 0.2 is not exactly 0.3; format before showing.
     */
    private double residualPoint;
    private String myStudentCode;
    private String splash;
    /**
     * Primitive, so false when unfilled; hasOrder and resultCode never read as null.
     */
    private boolean hasOrder;
    private int resultCode;
    /**
     * These nested objects are null when unfilled, so check before reading their fields.
     */
    private BandInfo bandInfo;
    private VipInfoBean vipInfos;
    /**
     * Uses the same VipInfoBean type as vipInfos: that one is a single entry, this one a list.
     */
    private List<VipInfoBean> tariffInfos;
    private VipPageView vipPageView;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public int getAgoraId() {
        return agoraId;
    }

    public double getResidualPoint() {
        return residualPoint;
    }

    public String getMyStudentCode() {
        return myStudentCode;
    }

    public String getSplash() {
        return splash;
    }

    public boolean isHasOrder() {
        return hasOrder;
    }

    public int getResultCode() {
        return resultCode;
    }

    public BandInfo getBandInfo() {
        return bandInfo;
    }

    public VipInfoBean getVipInfos() {
        return vipInfos;
    }

    public List<VipInfoBean> getTariffInfos() {
        return tariffInfos;
    }

    public VipPageView getVipPageView() {
        return vipPageView;
    }

    /**
     * The accounts bound to the user.
     */
    public static class BandInfo {
        private String account;
        private String mobile;
        private String email;
        private String googleId;
        /**
         * Separate from the top-level nickName, and the two are not kept in sync here.
         */
        private String nickName;

        public String getAccount() {
            return account;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getGoogleId() {
            return googleId;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /**
     * A monthly VIP or a tariff: level (type), days left (duration) and points.
     */
    public static class VipInfoBean {
        private int type;
        /**
         * An int, 0 when unfilled, while point beside it is a double.
         */
        private int duration;
        private double point;

        public int getType() {
            return type;
        }

        public int getDuration() {
            return duration;
        }

        public double getPoint() {
            return point;
        }
    }

    /**
     * Which member page the user sees.
     */
    public static class VipPageView {
        private String pageid;

        public String getPageid() {
            return pageid;
        }
    }
}
