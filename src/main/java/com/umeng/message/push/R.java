package com.umeng.message.push;

public final class R {

    public static final class color {
        public static int upush_notification_content_color = 2131100838;
        public static int upush_notification_title_color = 2131100839;

        private color() {
        }
    }

    public static final class drawable {
        public static int umeng_p_btn_blue = 2131231246;
        public static int umeng_p_fb_close = 2131231247;
        public static int umeng_p_fb_mark = 2131231248;
        public static int umeng_p_fi_close = 2131231249;
        public static int umeng_p_fi_mark = 2131231250;
        public static int umeng_p_interstitial_mark = 2131231251;
        public static int umeng_p_sound_off = 2131231252;
        public static int umeng_p_sound_on = 2131231253;

        private drawable() {
        }
    }

    public static final class id {
        public static int um_interstitial_bottom = 2131297553;
        public static int um_interstitial_btn_detail = 2131297554;
        public static int um_interstitial_content = 2131297555;
        public static int um_interstitial_frame = 2131297556;
        public static int um_interstitial_iv_close = 2131297557;
        public static int um_interstitial_iv_logo = 2131297558;
        public static int um_interstitial_mark = 2131297559;
        public static int um_interstitial_tv_content = 2131297560;
        public static int um_interstitial_tv_title = 2131297561;
        public static int umeng_fi_close = 2131297562;
        public static int umeng_fi_img = 2131297563;
        public static int umeng_fi_mark = 2131297564;
        public static int upush_notification_app_name = 2131297573;
        public static int upush_notification_banner = 2131297574;
        public static int upush_notification_content = 2131297575;
        public static int upush_notification_content_layout = 2131297576;
        public static int upush_notification_date = 2131297577;
        public static int upush_notification_large_iv = 2131297578;
        public static int upush_notification_shade_iv = 2131297579;
        public static int upush_notification_small_icon = 2131297580;
        public static int upush_notification_title = 2131297581;
        public static int upush_notification_top_layout = 2131297582;

        private id() {
        }
    }

    public static final class layout {
        public static int umeng_p_fi_layout = 2131493234;
        public static int umeng_p_interstitial_btm_layout = 2131493235;
        public static int umeng_p_interstitial_layout = 2131493236;
        public static int upush_notification_banner_layout = 2131493237;
        public static int upush_notification_shade_layout = 2131493238;

        private layout() {
        }
    }

    public static final class string {
        public static int umeng_p_btn_detail = 2131821737;

        private string() {
        }
    }

    private R() {
    }
}
