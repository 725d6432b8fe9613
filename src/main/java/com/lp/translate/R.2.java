package com.lp.translate;

public final class R {
  private R() {}

  public static final class array {
    public static final int report_data = 2130903040;

    public static final int translate_function = 2130903041;

    public static final int translate_function_super = 2130903042;

    public static final int waveSideBarLetters = 2130903043;

    private array() {}
  }

  public static final class attr {
    public static final int backWith = 2130968643;

    public static final int defOff = 2130968981;

    public static final int iconSize = 2130969173;

    public static final int offColor = 2130969475;

    public static final int onColor = 2130969477;

    public static final int openW = 2130969484;

    public static final int paddingSize = 2130969492;

    public static final int sidebarBackgroundColor = 2130969595;

    public static final int sidebarBallRadius = 2130969596;

    public static final int sidebarChooseTextColor = 2130969597;

    public static final int sidebarLargeTextSize = 2130969598;

    public static final int sidebarRadius = 2130969599;

    public static final int sidebarTextColor = 2130969600;

    public static final int sidebarTextSize = 2130969601;

    private attr() {}
  }

  public static final class color {
    public static final int bga_pp_btn_confirm_disabled = 2131099688;

    public static final int bga_pp_btn_confirm_enabled = 2131099689;

    public static final int bga_pp_photo_item_bg = 2131099702;

    public static final int black = 2131099706;

    public static final int black_33 = 2131099707;

    public static final int cc = 2131099720;

    public static final int color_00C70D = 2131099725;

    public static final int color_01 = 2131099726;

    public static final int color_0307C564 = 2131099727;

    public static final int color_0DBlack = 2131099728;

    public static final int color_0F172A = 2131099729;

    public static final int color_0FE3BD = 2131099730;

    public static final int color_100FE3BD = 2131099731;

    public static final int color_10EC2727 = 2131099732;

    public static final int color_131313 = 2131099733;

    public static final int color_1769FE = 2131099734;

    public static final int color_17815D = 2131099735;

    public static final int color_183BAF = 2131099736;

    public static final int color_191A1A = 2131099737;

    public static final int color_1D1E1F = 2131099738;

    public static final int color_1D6FDE = 2131099739;

    public static final int color_1e = 2131099740;

    public static final int color_232323 = 2131099741;

    public static final int color_294B6E = 2131099742;

    public static final int color_2B2D39 = 2131099743;

    public static final int color_2EB48B = 2131099744;

    public static final int color_323232 = 2131099745;

    public static final int color_333 = 2131099746;

    public static final int color_3347FB = 2131099747;

    public static final int color_350000 = 2131099748;

    public static final int color_3689F8 = 2131099749;

    public static final int color_3f333 = 2131099750;

    public static final int color_403933 = 2131099751;

    public static final int color_458FFE = 2131099752;

    public static final int color_4A708A = 2131099753;

    public static final int color_4F6AA7 = 2131099754;

    public static final int color_5079D58C = 2131099755;

    public static final int color_50black = 2131099756;

    public static final int color_535353 = 2131099757;

    public static final int color_5black = 2131099758;

    public static final int color_5e5e5e = 2131099759;

    public static final int color_60333 = 2131099760;

    public static final int color_63ECD3 = 2131099761;

    public static final int color_641D07 = 2131099762;

    public static final int color_666 = 2131099763;

    public static final int color_69788f = 2131099764;

    public static final int color_707070 = 2131099765;

    public static final int color_70black = 2131099766;

    public static final int color_70white = 2131099767;

    public static final int color_724CD2 = 2131099768;

    public static final int color_777988 = 2131099769;

    public static final int color_77BA73 = 2131099770;

    public static final int color_784fbf = 2131099771;

    public static final int color_78White = 2131099772;

    public static final int color_79D58C = 2131099773;

    public static final int color_7B91A5 = 2131099774;

    public static final int color_7DD18A = 2131099775;

    public static final int color_80black = 2131099776;

    public static final int color_812810 = 2131099777;

    public static final int color_81DD52 = 2131099778;

    public static final int color_8CA5C1 = 2131099779;

    public static final int color_8E4500 = 2131099780;

    public static final int color_90black = 2131099781;

    public static final int color_996cea = 2131099782;

    public static final int color_999 = 2131099783;

    public static final int color_A9A9A9 = 2131099784;

    public static final int color_AB764D = 2131099785;

    public static final int color_AFEFE3 = 2131099786;

    public static final int color_B68D40 = 2131099787;

    public static final int color_BDCAD7 = 2131099788;

    public static final int color_C93535 = 2131099789;

    public static final int color_D29F4C = 2131099790;

    public static final int color_D8D8D8 = 2131099791;

    public static final int color_DF9500 = 2131099792;

    public static final int color_DFDEE3 = 2131099793;

    public static final int color_E3C48E = 2131099794;

    public static final int color_E6F3ED = 2131099795;

    public static final int color_E6F7F1 = 2131099796;

    public static final int color_E8E8E8 = 2131099797;

    public static final int color_E9C686 = 2131099798;

    public static final int color_E9C687 = 2131099799;

    public static final int color_EC2727 = 2131099800;

    public static final int color_EC7A27 = 2131099801;

    public static final int color_ED9D4D = 2131099802;

    public static final int color_EFF3F4 = 2131099803;

    public static final int color_F0F4F8 = 2131099804;

    public static final int color_F1D5A3 = 2131099805;

    public static final int color_F1F6FE = 2131099806;

    public static final int color_F1FAF4 = 2131099807;

    public static final int color_F2F3F5 = 2131099808;

    public static final int color_F8E0AF = 2131099809;

    public static final int color_FBAA33 = 2131099810;

    public static final int color_FCF4E9 = 2131099811;

    public static final int color_FCFF6A = 2131099812;

    public static final int color_FDFBF7 = 2131099813;

    public static final int color_FEFEFE = 2131099814;

    public static final int color_FF2B49 = 2131099815;

    public static final int color_FF4B44 = 2131099816;

    public static final int color_FFDC88 = 2131099817;

    public static final int color_FFE7CF = 2131099818;

    public static final int color_aa5200 = 2131099819;

    public static final int color_b76301 = 2131099820;

    public static final int color_ccc = 2131099821;

    public static final int color_cd3c3c = 2131099822;

    public static final int color_cefff6 = 2131099823;

    public static final int color_ddd = 2131099824;

    public static final int color_e3 = 2131099825;

    public static final int color_e6black = 2131099826;

    public static final int color_e9e9e9 = 2131099827;

    public static final int color_eb = 2131099828;

    public static final int color_efefef = 2131099829;

    public static final int color_f1f0f5 = 2131099830;

    public static final int color_f2f1f7 = 2131099831;

    public static final int color_f3f2f1 = 2131099832;

    public static final int color_f4 = 2131099833;

    public static final int color_f4f4f6 = 2131099834;

    public static final int color_f7 = 2131099835;

    public static final int color_f8fafc = 2131099836;

    public static final int color_f98f2e = 2131099837;

    public static final int color_f9f9f9 = 2131099838;

    public static final int color_fafafa = 2131099839;

    public static final int color_ff1d1d = 2131099840;

    public static final int color_ffc278b = 2131099841;

    public static final int color_ffc27b = 2131099842;

    public static final int color_ffcc66 = 2131099843;

    public static final int color_ffeac3 = 2131099844;

    public static final int color_line = 2131099845;

    public static final int color_shadow = 2131099846;

    public static final int color_super = 2131099847;

    public static final int color_super_bt = 2131099848;

    public static final int default_c = 2131099861;

    public static final int logo_background = 2131099915;

    public static final int rr = 2131100557;

    public static final int test = 2131100578;

    public static final int text_primary = 2131100579;

    public static final int text_secondary = 2131100580;

    public static final int transparent = 2131100583;

    public static final int white = 2131100587;

    public static final int white_33 = 2131100588;

    public static final int white_78 = 2131100589;

    public static final int white_b3 = 2131100590;

    private color() {}
  }

  public static final class dimen {
    public static final int d_100dp = 2131165292;

    public static final int d_105dp = 2131165293;

    public static final int d_108dp = 2131165294;

    public static final int d_10dp = 2131165295;

    public static final int d_110dp = 2131165296;

    public static final int d_114dp = 2131165297;

    public static final int d_11dp = 2131165298;

    public static final int d_120dp = 2131165299;

    public static final int d_12dp = 2131165300;

    public static final int d_130dp = 2131165301;

    public static final int d_13dp = 2131165302;

    public static final int d_140dp = 2131165303;

    public static final int d_14dp = 2131165304;

    public static final int d_155dp = 2131165305;

    public static final int d_15dp = 2131165306;

    public static final int d_160dp = 2131165307;

    public static final int d_16dp = 2131165308;

    public static final int d_170dp = 2131165309;

    public static final int d_17dp = 2131165310;

    public static final int d_18dp = 2131165311;

    public static final int d_190dp = 2131165312;

    public static final int d_19dp = 2131165313;

    public static final int d_1dp = 2131165314;

    public static final int d_207dp = 2131165315;

    public static final int d_20dp = 2131165316;

    public static final int d_210dp = 2131165317;

    public static final int d_21dp = 2131165318;

    public static final int d_22dp = 2131165319;

    public static final int d_230dp = 2131165320;

    public static final int d_235dp = 2131165321;

    public static final int d_23dp = 2131165322;

    public static final int d_24dp = 2131165323;

    public static final int d_250dp = 2131165324;

    public static final int d_25dp = 2131165325;

    public static final int d_26dp = 2131165326;

    public static final int d_27dp = 2131165327;

    public static final int d_280dp = 2131165328;

    public static final int d_28dp = 2131165329;

    public static final int d_29dp = 2131165330;

    public static final int d_2dp = 2131165331;

    public static final int d_300dp = 2131165332;

    public static final int d_30dp = 2131165333;

    public static final int d_31dp = 2131165334;

    public static final int d_32dp = 2131165335;

    public static final int d_33dp = 2131165336;

    public static final int d_34dp = 2131165337;

    public static final int d_35dp = 2131165338;

    public static final int d_360dp = 2131165339;

    public static final int d_36dp = 2131165340;

    public static final int d_37dp = 2131165341;

    public static final int d_38dp = 2131165342;

    public static final int d_39dp = 2131165343;

    public static final int d_3dp = 2131165344;

    public static final int d_40dp = 2131165345;

    public static final int d_41dp = 2131165346;

    public static final int d_42dp = 2131165347;

    public static final int d_43dp = 2131165348;

    public static final int d_44dp = 2131165349;

    public static final int d_45dp = 2131165350;

    public static final int d_46dp = 2131165351;

    public static final int d_47dp = 2131165352;

    public static final int d_48dp = 2131165353;

    public static final int d_49dp = 2131165354;

    public static final int d_4dp = 2131165355;

    public static final int d_500dp = 2131165356;

    public static final int d_50dp = 2131165357;

    public static final int d_51dp = 2131165358;

    public static final int d_52dp = 2131165359;

    public static final int d_53dp = 2131165360;

    public static final int d_54dp = 2131165361;

    public static final int d_55dp = 2131165362;

    public static final int d_56dp = 2131165363;

    public static final int d_57dp = 2131165364;

    public static final int d_58dp = 2131165365;

    public static final int d_59dp = 2131165366;

    public static final int d_5dp = 2131165367;

    public static final int d_60dp = 2131165368;

    public static final int d_61dp = 2131165369;

    public static final int d_62dp = 2131165370;

    public static final int d_63dp = 2131165371;

    public static final int d_64dp = 2131165372;

    public static final int d_65dp = 2131165373;

    public static final int d_66dp = 2131165374;

    public static final int d_67dp = 2131165375;

    public static final int d_68dp = 2131165376;

    public static final int d_69dp = 2131165377;

    public static final int d_6dp = 2131165378;

    public static final int d_70dp = 2131165379;

    public static final int d_71dp = 2131165380;

    public static final int d_72dp = 2131165381;

    public static final int d_73dp = 2131165382;

    public static final int d_74dp = 2131165383;

    public static final int d_75dp = 2131165384;

    public static final int d_76dp = 2131165385;

    public static final int d_77dp = 2131165386;

    public static final int d_78dp = 2131165387;

    public static final int d_79dp = 2131165388;

    public static final int d_7dp = 2131165389;

    public static final int d_80dp = 2131165390;

    public static final int d_81dp = 2131165391;

    public static final int d_82dp = 2131165392;

    public static final int d_83dp = 2131165393;

    public static final int d_84dp = 2131165394;

    public static final int d_85dp = 2131165395;

    public static final int d_86dp = 2131165396;

    public static final int d_87dp = 2131165397;

    public static final int d_88dp = 2131165398;

    public static final int d_89dp = 2131165399;

    public static final int d_8dp = 2131165400;

    public static final int d_90dp = 2131165401;

    public static final int d_91dp = 2131165402;

    public static final int d_92dp = 2131165403;

    public static final int d_93dp = 2131165404;

    public static final int d_94dp = 2131165405;

    public static final int d_95dp = 2131165406;

    public static final int d_96dp = 2131165407;

    public static final int d_97dp = 2131165408;

    public static final int d_98dp = 2131165409;

    public static final int d_99dp = 2131165410;

    public static final int d_9dp = 2131165411;

    public static final int s_10sp = 2131166086;

    public static final int s_11sp = 2131166087;

    public static final int s_12sp = 2131166088;

    public static final int s_13sp = 2131166089;

    public static final int s_14sp = 2131166090;

    public static final int s_15sp = 2131166091;

    public static final int s_16sp = 2131166092;

    public static final int s_17sp = 2131166093;

    public static final int s_18sp = 2131166094;

    public static final int s_19sp = 2131166095;

    public static final int s_20sp = 2131166096;

    public static final int s_21sp = 2131166097;

    public static final int s_22sp = 2131166098;

    public static final int s_23sp = 2131166099;

    public static final int s_24sp = 2131166100;

    public static final int s_25sp = 2131166101;

    public static final int s_26sp = 2131166102;

    public static final int s_27sp = 2131166103;

    public static final int s_28sp = 2131166104;

    public static final int s_29sp = 2131166105;

    public static final int s_30sp = 2131166106;

    public static final int s_31sp = 2131166107;

    public static final int s_32sp = 2131166108;

    public static final int s_36sp = 2131166109;

    public static final int s_45sp = 2131166110;

    public static final int s_7sp = 2131166111;

    public static final int s_80sp = 2131166112;

    public static final int s_9sp = 2131166113;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_splash = 2131230844;

    public static final int dialogue_left = 2131230884;

    public static final int dialogue_right = 2131230885;

    public static final int ic_launcher_background = 2131230895;

    public static final int ic_launcher_foreground = 2131230896;

    public static final int play_progress_bg = 2131230979;

    public static final int progress_bg = 2131230980;

    public static final int select_agree = 2131230982;

    public static final int select_ai = 2131230983;

    public static final int select_ai_record = 2131230984;

    public static final int select_ali_bg = 2131230985;

    public static final int select_call_sound = 2131230986;

    public static final int select_call_speaker = 2131230987;

    public static final int select_collect = 2131230988;

    public static final int select_download = 2131230989;

    public static final int select_flash = 2131230990;

    public static final int select_function = 2131230991;

    public static final int select_human_top = 2131230992;

    public static final int select_interview_set = 2131230993;

    public static final int select_interview_set_color = 2131230994;

    public static final int select_jd = 2131230995;

    public static final int select_lan = 2131230996;

    public static final int select_left_upload = 2131230997;

    public static final int select_login = 2131230998;

    public static final int select_look_pd = 2131230999;

    public static final int select_lrc_color = 2131231000;

    public static final int select_m__tips_color = 2131231001;

    public static final int select_m_bg = 2131231002;

    public static final int select_m_color = 2131231003;

    public static final int select_m_tips_1 = 2131231004;

    public static final int select_m_tips_2 = 2131231005;

    public static final int select_m_tips_3 = 2131231006;

    public static final int select_m_tips_4 = 2131231007;

    public static final int select_m_tips_bg = 2131231008;

    public static final int select_member_package = 2131231009;

    public static final int select_member_top_color = 2131231010;

    public static final int select_mine = 2131231011;

    public static final int select_n_buy_bg = 2131231012;

    public static final int select_p_bg = 2131231013;

    public static final int select_p_item_color = 2131231014;

    public static final int select_package_top = 2131231015;

    public static final int select_package_top_color = 2131231016;

    public static final int select_point_item_bg = 2131231017;

    public static final int select_recharge = 2131231018;

    public static final int select_recharge_color = 2131231019;

    public static final int select_recharge_type = 2131231020;

    public static final int select_record = 2131231021;

    public static final int select_record_color = 2131231022;

    public static final int select_record_top = 2131231023;

    public static final int select_report = 2131231024;

    public static final int select_report_color = 2131231025;

    public static final int select_retract = 2131231026;

    public static final int select_right_upload = 2131231027;

    public static final int select_screen_top = 2131231028;

    public static final int select_screen_top_color = 2131231029;

    public static final int select_set_font = 2131231030;

    public static final int select_sound = 2131231031;

    public static final int select_speaker = 2131231032;

    public static final int select_start_function = 2131231033;

    public static final int select_sw = 2131231034;

    public static final int select_tab_color = 2131231035;

    public static final int select_upload_color = 2131231036;

    public static final int select_vip_item_bg = 2131231037;

    public static final int select_vip_item_color = 2131231038;

    public static final int select_wechat_bg = 2131231039;

    public static final int shape_0dblack_24 = 2131231040;

    public static final int shape_0f172a_10 = 2131231041;

    public static final int shape_0fe38d_12 = 2131231042;

    public static final int shape_0fe38d_30 = 2131231043;

    public static final int shape_0fe38d_4 = 2131231044;

    public static final int shape_0fe38d_8 = 2131231045;

    public static final int shape_1d1e1f_6 = 2131231046;

    public static final int shape_1d1e1f_8 = 2131231047;

    public static final int shape_1d6fde_8 = 2131231048;

    public static final int shape_232323_10 = 2131231049;

    public static final int shape_2eb48b_8 = 2131231050;

    public static final int shape_307c564_12 = 2131231051;

    public static final int shape_323232_35 = 2131231052;

    public static final int shape_323232_5 = 2131231053;

    public static final int shape_3347fb_4 = 2131231054;

    public static final int shape_3689f8_20 = 2131231055;

    public static final int shape_403933_8 = 2131231056;

    public static final int shape_458ffe_8 = 2131231057;

    public static final int shape_4a708a_8 = 2131231058;

    public static final int shape_5black_12 = 2131231059;

    public static final int shape_5e5e5e_2 = 2131231060;

    public static final int shape_5e_30 = 2131231061;

    public static final int shape_60black_10 = 2131231062;

    public static final int shape_63b893_30 = 2131231063;

    public static final int shape_63b893_6 = 2131231064;

    public static final int shape_63b893_8 = 2131231065;

    public static final int shape_724cg2_8 = 2131231066;

    public static final int shape_78white_24 = 2131231067;

    public static final int shape_79d58c_30 = 2131231068;

    public static final int shape_7dd18a_30 = 2131231069;

    public static final int shape_81dd52_8 = 2131231070;

    public static final int shape_84efc9_15 = 2131231071;

    public static final int shape_a9a9a9_6 = 2131231072;

    public static final int shape_b68d40_8 = 2131231073;

    public static final int shape_black_33_12 = 2131231074;

    public static final int shape_black_50 = 2131231075;

    public static final int shape_black_block = 2131231076;

    public static final int shape_boder_ffc27b_8 = 2131231077;

    public static final int shape_border_0fe38d = 2131231078;

    public static final int shape_border_0fe38d_8 = 2131231079;

    public static final int shape_border_294b6e = 2131231080;

    public static final int shape_border_30black_8 = 2131231081;

    public static final int shape_border_458ffe = 2131231082;

    public static final int shape_border_4a708a_6 = 2131231083;

    public static final int shape_border_63b893_8 = 2131231084;

    public static final int shape_border_63ecd3 = 2131231085;

    public static final int shape_border_90black = 2131231086;

    public static final int shape_border_ali_12 = 2131231087;

    public static final int shape_border_b68d40_6 = 2131231088;

    public static final int shape_border_ccc_6 = 2131231089;

    public static final int shape_border_e3_4 = 2131231090;

    public static final int shape_border_e9c686 = 2131231091;

    public static final int shape_border_ec2727 = 2131231092;

    public static final int shape_border_ef_12 = 2131231093;

    public static final int shape_border_ef_6 = 2131231094;

    public static final int shape_border_f1d5a3 = 2131231095;

    public static final int shape_border_fcf4e9 = 2131231096;

    public static final int shape_border_file_8 = 2131231097;

    public static final int shape_border_wechat_12 = 2131231098;

    public static final int shape_border_white_20 = 2131231099;

    public static final int shape_border_white_35 = 2131231100;

    public static final int shape_border_white_8 = 2131231101;

    public static final int shape_bottom_white_10 = 2131231102;

    public static final int shape_ccc_5 = 2131231103;

    public static final int shape_cefff6_10 = 2131231104;

    public static final int shape_df9500_22 = 2131231105;

    public static final int shape_dfdee3_2 = 2131231106;

    public static final int shape_e6f7f1_10 = 2131231107;

    public static final int shape_e6f7f1_4 = 2131231108;

    public static final int shape_f0f4f8_10 = 2131231109;

    public static final int shape_f0f4f8_30 = 2131231110;

    public static final int shape_f1f0f5_8 = 2131231111;

    public static final int shape_f2f1f7_8 = 2131231112;

    public static final int shape_f2f3f5_12 = 2131231113;

    public static final int shape_f3f2f1_8 = 2131231114;

    public static final int shape_f4_8 = 2131231115;

    public static final int shape_f4f4f6_15 = 2131231116;

    public static final int shape_f7_4 = 2131231117;

    public static final int shape_f7_8 = 2131231118;

    public static final int shape_f8fafc_10 = 2131231119;

    public static final int shape_f9_8 = 2131231120;

    public static final int shape_fbaa33_4 = 2131231121;

    public static final int shape_fcff6a_22 = 2131231122;

    public static final int shape_ff1d1d_30 = 2131231123;

    public static final int shape_gradients_initial_30 = 2131231124;

    public static final int shape_gradients_mark = 2131231125;

    public static final int shape_gradients_v_buy = 2131231126;

    public static final int shape_gradients_vip_8 = 2131231127;

    public static final int shape_keyboard_60 = 2131231128;

    public static final int shape_left_0fe3bd_50 = 2131231129;

    public static final int shape_left_white_50 = 2131231130;

    public static final int shape_login_false = 2131231131;

    public static final int shape_login_true = 2131231132;

    public static final int shape_mine_share = 2131231133;

    public static final int shape_red_30 = 2131231134;

    public static final int shape_right_0fe3bd_50 = 2131231135;

    public static final int shape_right_white_50 = 2131231136;

    public static final int shape_super_40 = 2131231137;

    public static final int shape_theme_block = 2131231138;

    public static final int shape_top_1d1e1f_8 = 2131231139;

    public static final int shape_top_black_10 = 2131231140;

    public static final int shape_top_fafafa_16 = 2131231141;

    public static final int shape_top_white_10 = 2131231142;

    public static final int shape_top_white_15 = 2131231143;

    public static final int shape_top_white_20 = 2131231144;

    public static final int shape_transparent_block = 2131231145;

    public static final int shape_white33_10 = 2131231146;

    public static final int shape_white33_6 = 2131231147;

    public static final int shape_white78_23 = 2131231148;

    public static final int shape_white_10 = 2131231149;

    public static final int shape_white_25 = 2131231150;

    public static final int shape_white_50 = 2131231151;

    public static final int shape_white_8 = 2131231152;

    public static final int shape_white_block = 2131231153;

    private drawable() {}
  }

  public static final class id {
    public static final int account_reg = 2131296309;

    public static final int agree = 2131296332;

    public static final int ai_off = 2131296333;

    public static final int ai_web = 2131296334;

    public static final int auto_answer_recycle = 2131296348;

    public static final int auto_mc_answer = 2131296350;

    public static final int banner = 2131296351;

    public static final int base_lin = 2131296355;

    public static final int base_recycle = 2131296356;

    public static final int base_refresh = 2131296357;

    public static final int bg_answer = 2131296361;

    public static final int bg_question = 2131296362;

    public static final int bottom_history_recycle = 2131296365;

    public static final int bottom_recycle = 2131296366;

    public static final int bt_add_record = 2131296368;

    public static final int bt_answer = 2131296369;

    public static final int bt_change = 2131296370;

    public static final int bt_export = 2131296371;

    public static final int bt_save = 2131296372;

    public static final int bt_start = 2131296373;

    public static final int bt_start_ai = 2131296374;

    public static final int bt_start_ai_later = 2131296375;

    public static final int business_recycle = 2131296377;

    public static final int cancel = 2131296379;

    public static final int captions_http = 2131296381;

    public static final int captions_wechat = 2131296382;

    public static final int chat = 2131296390;

    public static final int chat_recycle = 2131296391;

    public static final int content = 2131296408;

    public static final int customer_recycle = 2131296418;

    public static final int data_desc = 2131296421;

    public static final int delete = 2131296430;

    public static final int desc = 2131296432;

    public static final int disagree = 2131296444;

    public static final int download_pb = 2131296446;

    public static final int download_rate = 2131296447;

    public static final int ed_account = 2131296458;

    public static final int ed_address = 2131296459;

    public static final int ed_card = 2131296460;

    public static final int ed_code = 2131296461;

    public static final int ed_contact = 2131296462;

    public static final int ed_content = 2131296463;

    public static final int ed_email = 2131296464;

    public static final int ed_name = 2131296465;

    public static final int ed_num = 2131296466;

    public static final int ed_old_password = 2131296467;

    public static final int ed_password = 2131296468;

    public static final int ed_phone = 2131296469;

    public static final int ed_post = 2131296470;

    public static final int ed_re_password = 2131296471;

    public static final int ed_role = 2131296472;

    public static final int ed_search = 2131296473;

    public static final int ed_text = 2131296474;

    public static final int ed_title = 2131296475;

    public static final int export_audio = 2131296489;

    public static final int export_doc = 2131296490;

    public static final int export_pdf = 2131296491;

    public static final int export_txt = 2131296492;

    public static final int express_setup = 2131296493;

    public static final int fl_ai = 2131296508;

    public static final int fl_content = 2131296509;

    public static final int fra = 2131296516;

    public static final int fra_ad = 2131296517;

    public static final int fragment = 2131296518;

    public static final int function_recycle = 2131296521;

    public static final int go_pay = 2131296525;

    public static final int head = 2131296531;

    public static final int header = 2131296532;

    public static final int header_back = 2131296533;

    public static final int header_clean = 2131296534;

    public static final int header_close = 2131296535;

    public static final int header_collect = 2131296536;

    public static final int header_font = 2131296537;

    public static final int header_more = 2131296538;

    public static final int header_right = 2131296539;

    public static final int header_share = 2131296540;

    public static final int header_suspension = 2131296541;

    public static final int header_tag = 2131296542;

    public static final int header_title = 2131296543;

    public static final int history_recycle = 2131296545;

    public static final int hvp_photo_picker_preview_content = 2131296550;

    public static final int ig = 2131296556;

    public static final int ig_add = 2131296557;

    public static final int ig_add_5 = 2131296558;

    public static final int ig_ali = 2131296559;

    public static final int ig_auto = 2131296560;

    public static final int ig_back = 2131296561;

    public static final int ig_backup_1 = 2131296562;

    public static final int ig_backup_2 = 2131296563;

    public static final int ig_banner = 2131296564;

    public static final int ig_call_four = 2131296565;

    public static final int ig_call_one = 2131296566;

    public static final int ig_call_three = 2131296567;

    public static final int ig_call_two = 2131296568;

    public static final int ig_change = 2131296569;

    public static final int ig_chat = 2131296570;

    public static final int ig_close = 2131296571;

    public static final int ig_cloud = 2131296572;

    public static final int ig_code = 2131296573;

    public static final int ig_copy = 2131296574;

    public static final int ig_default_head = 2131296575;

    public static final int ig_delete = 2131296576;

    public static final int ig_delete_file = 2131296577;

    public static final int ig_delete_photo = 2131296578;

    public static final int ig_drag = 2131296579;

    public static final int ig_edit = 2131296580;

    public static final int ig_error_photo = 2131296581;

    public static final int ig_export = 2131296582;

    public static final int ig_fd = 2131296583;

    public static final int ig_file = 2131296584;

    public static final int ig_font = 2131296585;

    public static final int ig_go_app = 2131296586;

    public static final int ig_hang_up = 2131296587;

    public static final int ig_head = 2131296588;

    public static final int ig_help = 2131296589;

    public static final int ig_jt_hang_up = 2131296590;

    public static final int ig_jt_mute = 2131296591;

    public static final int ig_jt_speaker = 2131296592;

    public static final int ig_keyboard = 2131296593;

    public static final int ig_label = 2131296594;

    public static final int ig_left = 2131296595;

    public static final int ig_left_inputting_method = 2131296596;

    public static final int ig_logo = 2131296597;

    public static final int ig_look_pd = 2131296598;

    public static final int ig_look_re_pd = 2131296599;

    public static final int ig_mark = 2131296600;

    public static final int ig_mute = 2131296601;

    public static final int ig_original_drawing = 2131296602;

    public static final int ig_phone = 2131296603;

    public static final int ig_photo = 2131296604;

    public static final int ig_presets = 2131296605;

    public static final int ig_reduce_5 = 2131296606;

    public static final int ig_remark = 2131296607;

    public static final int ig_rename = 2131296608;

    public static final int ig_right = 2131296609;

    public static final int ig_right_inputting_method = 2131296610;

    public static final int ig_send = 2131296611;

    public static final int ig_show = 2131296612;

    public static final int ig_sound = 2131296613;

    public static final int ig_speaker = 2131296614;

    public static final int ig_start = 2131296615;

    public static final int ig_state = 2131296616;

    public static final int ig_state_later = 2131296617;

    public static final int ig_stop = 2131296618;

    public static final int ig_switch_camera = 2131296619;

    public static final int ig_t = 2131296620;

    public static final int ig_take = 2131296621;

    public static final int ig_test = 2131296622;

    public static final int ig_tips = 2131296623;

    public static final int ig_tips_1 = 2131296624;

    public static final int ig_tips_2 = 2131296625;

    public static final int ig_tips_3 = 2131296626;

    public static final int ig_tips_4 = 2131296627;

    public static final int ig_translation_drawing = 2131296628;

    public static final int ig_user = 2131296629;

    public static final int ig_voice = 2131296630;

    public static final int ig_wechat = 2131296631;

    public static final int igb_back = 2131296632;

    public static final int igb_camera = 2131296633;

    public static final int igb_clear = 2131296634;

    public static final int igb_close = 2131296635;

    public static final int igb_close_add = 2131296636;

    public static final int igb_keyboard = 2131296637;

    public static final int igb_label = 2131296638;

    public static final int igb_mark = 2131296639;

    public static final int igb_reduce = 2131296640;

    public static final int igb_remark = 2131296641;

    public static final int igb_send = 2131296642;

    public static final int igb_set = 2131296643;

    public static final int igb_si_bottom = 2131296644;

    public static final int igb_speech = 2131296645;

    public static final int igb_stop = 2131296646;

    public static final int igb_top = 2131296647;

    public static final int igb_xfc = 2131296648;

    public static final int item_ai = 2131296659;

    public static final int item_check = 2131296660;

    public static final int item_code = 2131296661;

    public static final int item_collect = 2131296662;

    public static final int item_content = 2131296663;

    public static final int item_copy = 2131296664;

    public static final int item_country = 2131296665;

    public static final int item_delete = 2131296666;

    public static final int item_desc = 2131296667;

    public static final int item_down_state = 2131296668;

    public static final int item_head = 2131296669;

    public static final int item_icon = 2131296670;

    public static final int item_ig = 2131296671;

    public static final int item_ig_select = 2131296672;

    public static final int item_igb = 2131296673;

    public static final int item_label = 2131296674;

    public static final int item_lan = 2131296675;

    public static final int item_left_amplify = 2131296676;

    public static final int item_left_copy = 2131296677;

    public static final int item_left_edit = 2131296678;

    public static final int item_left_original = 2131296679;

    public static final int item_left_play = 2131296680;

    public static final int item_left_share = 2131296681;

    public static final int item_left_time = 2131296682;

    public static final int item_left_translate = 2131296683;

    public static final int item_lin = 2131296684;

    public static final int item_lin_left = 2131296685;

    public static final int item_lin_right = 2131296686;

    public static final int item_link = 2131296687;

    public static final int item_logo = 2131296688;

    public static final int item_modify = 2131296689;

    public static final int item_money = 2131296690;

    public static final int item_more = 2131296691;

    public static final int item_name = 2131296692;

    public static final int item_number = 2131296693;

    public static final int item_phone = 2131296694;

    public static final int item_point = 2131296698;

    public static final int item_price = 2131296699;

    public static final int item_recycle = 2131296700;

    public static final int item_rel = 2131296701;

    public static final int item_right_amplify = 2131296702;

    public static final int item_right_copy = 2131296703;

    public static final int item_right_edit = 2131296704;

    public static final int item_right_original = 2131296705;

    public static final int item_right_play = 2131296706;

    public static final int item_right_share = 2131296707;

    public static final int item_right_time = 2131296708;

    public static final int item_right_translate = 2131296709;

    public static final int item_save = 2131296710;

    public static final int item_share = 2131296711;

    public static final int item_state = 2131296712;

    public static final int item_sub = 2131296713;

    public static final int item_tag = 2131296714;

    public static final int item_text = 2131296715;

    public static final int item_time = 2131296716;

    public static final int item_total_time = 2131296717;

    public static final int item_translate = 2131296719;

    public static final int item_translate_lan = 2131296720;

    public static final int item_tv_desc = 2131296721;

    public static final int item_tv_name = 2131296722;

    public static final int item_tv_time = 2131296723;

    public static final int item_use_time = 2131296724;

    public static final int item_value = 2131296725;

    public static final int ivClose = 2131296726;

    public static final int iv_item_nine_photo_flag = 2131296731;

    public static final int iv_item_nine_photo_photo = 2131296732;

    public static final int iv_item_photo_picker_flag = 2131296735;

    public static final int iv_item_photo_picker_photo = 2131296736;

    public static final int join_chat = 2131296740;

    public static final int lan_all = 2131296745;

    public static final int lan_chinese = 2131296746;

    public static final int lan_english = 2131296747;

    public static final int lan_french = 2131296748;

    public static final int lan_japanese = 2131296749;

    public static final int lan_korean = 2131296750;

    public static final int lan_russian = 2131296751;

    public static final int left_start = 2131296756;

    public static final int lin = 2131296759;

    public static final int lin_account = 2131296760;

    public static final int lin_account_login = 2131296761;

    public static final int lin_add = 2131296762;

    public static final int lin_add_record = 2131296763;

    public static final int lin_again = 2131296764;

    public static final int lin_ai = 2131296765;

    public static final int lin_ai_cz = 2131296766;

    public static final int lin_ali = 2131296767;

    public static final int lin_answer = 2131296768;

    public static final int lin_ask = 2131296769;

    public static final int lin_auto = 2131296770;

    public static final int lin_back = 2131296771;

    public static final int lin_backup_1 = 2131296772;

    public static final int lin_backup_2 = 2131296773;

    public static final int lin_buy = 2131296774;

    public static final int lin_call = 2131296775;

    public static final int lin_call_four = 2131296776;

    public static final int lin_call_one = 2131296777;

    public static final int lin_call_three = 2131296778;

    public static final int lin_call_two = 2131296779;

    public static final int lin_called = 2131296780;

    public static final int lin_calling = 2131296781;

    public static final int lin_camera = 2131296782;

    public static final int lin_circle_friends = 2131296783;

    public static final int lin_close = 2131296784;

    public static final int lin_code = 2131296785;

    public static final int lin_content = 2131296786;

    public static final int lin_control = 2131296787;

    public static final int lin_cost = 2131296788;

    public static final int lin_data = 2131296789;

    public static final int lin_dial = 2131296790;

    public static final int lin_dialogue = 2131296791;

    public static final int lin_diamond_desc = 2131296792;

    public static final int lin_double = 2131296793;

    public static final int lin_ed = 2131296794;

    public static final int lin_edit = 2131296795;

    public static final int lin_email = 2131296796;

    public static final int lin_email_login = 2131296797;

    public static final int lin_export = 2131296798;

    public static final int lin_fd = 2131296799;

    public static final int lin_file = 2131296800;

    public static final int lin_font = 2131296801;

    public static final int lin_function = 2131296802;

    public static final int lin_gold_desc = 2131296803;

    public static final int lin_google = 2131296804;

    public static final int lin_headset = 2131296805;

    public static final int lin_help = 2131296806;

    public static final int lin_high = 2131296807;

    public static final int lin_high_precision = 2131296808;

    public static final int lin_ig = 2131296809;

    public static final int lin_lan = 2131296810;

    public static final int lin_left = 2131296811;

    public static final int lin_map = 2131296812;

    public static final int lin_member = 2131296813;

    public static final int lin_more = 2131296814;

    public static final int lin_name = 2131296815;

    public static final int lin_phone = 2131296816;

    public static final int lin_phone_login = 2131296817;

    public static final int lin_photo = 2131296818;

    public static final int lin_point = 2131296819;

    public static final int lin_question = 2131296820;

    public static final int lin_recharge = 2131296821;

    public static final int lin_recharge_member = 2131296822;

    public static final int lin_recharge_point = 2131296823;

    public static final int lin_recharge_screen = 2131296824;

    public static final int lin_recharge_translate = 2131296825;

    public static final int lin_record = 2131296826;

    public static final int lin_record_other = 2131296827;

    public static final int lin_result = 2131296828;

    public static final int lin_right = 2131296829;

    public static final int lin_save_photo = 2131296830;

    public static final int lin_screen = 2131296831;

    public static final int lin_screen_translate = 2131296832;

    public static final int lin_select_area = 2131296833;

    public static final int lin_session_other = 2131296834;

    public static final int lin_set = 2131296835;

    public static final int lin_share = 2131296836;

    public static final int lin_share_link = 2131296837;

    public static final int lin_share_save = 2131296838;

    public static final int lin_share_wechat = 2131296839;

    public static final int lin_simultaneous_interpretation = 2131296840;

    public static final int lin_state = 2131296841;

    public static final int lin_state_later = 2131296842;

    public static final int lin_step_1 = 2131296843;

    public static final int lin_step_2 = 2131296844;

    public static final int lin_step_3 = 2131296845;

    public static final int lin_summary = 2131296846;

    public static final int lin_superfine = 2131296847;

    public static final int lin_suspension = 2131296848;

    public static final int lin_test = 2131296849;

    public static final int lin_text_translate = 2131296850;

    public static final int lin_to_do = 2131296851;

    public static final int lin_top = 2131296852;

    public static final int lin_translate = 2131296853;

    public static final int lin_user = 2131296854;

    public static final int lin_vip = 2131296855;

    public static final int lin_vip_tips = 2131296856;

    public static final int lin_wechat = 2131296857;

    public static final int lin_xfc = 2131296858;

    public static final int lin_xz = 2131296859;

    public static final int lin_zm = 2131296860;

    public static final int loading_hint = 2131296870;

    public static final int mc_problem = 2131296897;

    public static final int mc_translate = 2131296898;

    public static final int message_recycle = 2131296900;

    public static final int mid_title = 2131296901;

    public static final int mine_lin = 2131296903;

    public static final int mine_text = 2131296904;

    public static final int mine_translate_text = 2131296905;

    public static final int mine_video = 2131296906;

    public static final int no_data = 2131296948;

    public static final int no_data_desc = 2131296949;

    public static final int no_data_image = 2131296950;

    public static final int no_image = 2131296951;

    public static final int no_tips = 2131296952;

    public static final int nsc_recycle = 2131296959;

    public static final int onOffView = 2131296962;

    public static final int one_click_call = 2131296963;

    public static final int other_lin = 2131296964;

    public static final int other_text = 2131296965;

    public static final int other_translate_text = 2131296966;

    public static final int other_video = 2131296967;

    public static final int password_resetting = 2131296977;

    public static final int pb_file = 2131296981;

    public static final int pb_photo = 2131296982;

    public static final int playSeekBar = 2131296987;

    public static final int point = 2131296988;

    public static final int preview_view = 2131296992;

    public static final int price = 2131296993;

    public static final int rb_function = 2131297000;

    public static final int rb_mine = 2131297001;

    public static final int rb_record = 2131297002;

    public static final int recycle = 2131297006;

    public static final int recycle_ai = 2131297007;

    public static final int recycle_comment = 2131297008;

    public static final int recycle_data = 2131297009;

    public static final int recycle_desc = 2131297010;

    public static final int recycle_record = 2131297011;

    public static final int recycle_session = 2131297012;

    public static final int recycle_tag = 2131297013;

    public static final int refresh = 2131297014;

    public static final int rel_agree = 2131297015;

    public static final int rel_ali = 2131297016;

    public static final int rel_ig = 2131297017;

    public static final int rel_photo = 2131297018;

    public static final int rel_start = 2131297019;

    public static final int rel_t = 2131297020;

    public static final int rel_wechat = 2131297021;

    public static final int rename = 2131297022;

    public static final int right_start = 2131297030;

    public static final int rlContent = 2131297031;

    public static final int rl_photo_picker_preview_choose = 2131297033;

    public static final int save = 2131297040;

    public static final int select_call_mode = 2131297078;

    public static final int select_mine_lan = 2131297080;

    public static final int select_other_lan = 2131297081;

    public static final int select_other_voice = 2131297082;

    public static final int share_circle_friends = 2131297085;

    public static final int share_wechat = 2131297086;

    public static final int show_photo = 2131297091;

    public static final int start = 2131297119;

    public static final int study_card_num = 2131297127;

    public static final int study_people_num = 2131297128;

    public static final int study_point_num = 2131297129;

    public static final int submit = 2131297131;

    public static final int sure = 2131297133;

    public static final int sv_sw = 2131297134;

    public static final int sw = 2131297135;

    public static final int sw_translate_recycle = 2131297136;

    public static final int sw_tv_text = 2131297137;

    public static final int sw_tv_translate = 2131297138;

    public static final int table_recycle = 2131297140;

    public static final int text_recycle = 2131297164;

    public static final int tips = 2131297173;

    public static final int title = 2131297174;

    public static final int top_history_recycle = 2131297183;

    public static final int top_recycle = 2131297184;

    public static final int top_rel = 2131297185;

    public static final int total_price = 2131297186;

    public static final int translate_recycle = 2131297195;

    public static final int tvCustomer = 2131297197;

    public static final int tv_14 = 2131297198;

    public static final int tv_16 = 2131297199;

    public static final int tv_18 = 2131297200;

    public static final int tv_20 = 2131297201;

    public static final int tv_about_us = 2131297202;

    public static final int tv_account = 2131297203;

    public static final int tv_account_cancellation = 2131297204;

    public static final int tv_add = 2131297205;

    public static final int tv_agreement = 2131297206;

    public static final int tv_ai_map = 2131297207;

    public static final int tv_ai_summary = 2131297208;

    public static final int tv_ali = 2131297209;

    public static final int tv_answer = 2131297210;

    public static final int tv_area = 2131297211;

    public static final int tv_audio = 2131297212;

    public static final int tv_auto = 2131297213;

    public static final int tv_bind = 2131297215;

    public static final int tv_bottom = 2131297216;

    public static final int tv_business_cooperation = 2131297217;

    public static final int tv_buy = 2131297218;

    public static final int tv_call_four = 2131297219;

    public static final int tv_call_one = 2131297220;

    public static final int tv_call_three = 2131297221;

    public static final int tv_call_two = 2131297222;

    public static final int tv_called_mine = 2131297223;

    public static final int tv_called_other = 2131297224;

    public static final int tv_calling_mine = 2131297225;

    public static final int tv_calling_other = 2131297226;

    public static final int tv_cancel = 2131297227;

    public static final int tv_card = 2131297228;

    public static final int tv_card_desc = 2131297229;

    public static final int tv_card_name = 2131297230;

    public static final int tv_check_update = 2131297231;

    public static final int tv_clean_cache = 2131297232;

    public static final int tv_cloud_record = 2131297233;

    public static final int tv_consumption_details = 2131297234;

    public static final int tv_contact = 2131297235;

    public static final int tv_content = 2131297236;

    public static final int tv_copy = 2131297237;

    public static final int tv_country = 2131297238;

    public static final int tv_create = 2131297239;

    public static final int tv_customer = 2131297240;

    public static final int tv_desc = 2131297242;

    public static final int tv_desc1 = 2131297243;

    public static final int tv_desc2 = 2131297244;

    public static final int tv_desc3 = 2131297245;

    public static final int tv_desc4 = 2131297246;

    public static final int tv_desc5 = 2131297247;

    public static final int tv_desc6 = 2131297248;

    public static final int tv_desc7 = 2131297249;

    public static final int tv_dialogue = 2131297250;

    public static final int tv_diamond = 2131297251;

    public static final int tv_double = 2131297252;

    public static final int tv_eight = 2131297253;

    public static final int tv_email = 2131297254;

    public static final int tv_expand_remain_mask = 2131297255;

    public static final int tv_file_name = 2131297256;

    public static final int tv_file_tips = 2131297258;

    public static final int tv_five = 2131297259;

    public static final int tv_font_length = 2131297260;

    public static final int tv_four = 2131297261;

    public static final int tv_free = 2131297262;

    public static final int tv_from = 2131297263;

    public static final int tv_gold = 2131297264;

    public static final int tv_google = 2131297265;

    public static final int tv_headset_desc = 2131297266;

    public static final int tv_help = 2131297267;

    public static final int tv_high_days = 2131297268;

    public static final int tv_high_days_unit = 2131297269;

    public static final int tv_high_desc = 2131297270;

    public static final int tv_high_point = 2131297271;

    public static final int tv_history = 2131297272;

    public static final int tv_hot = 2131297273;

    public static final int tv_info = 2131297274;

    public static final int tv_invite = 2131297275;

    public static final int tv_invited = 2131297276;

    public static final int tv_landscape_screen = 2131297280;

    public static final int tv_language = 2131297281;

    public static final int tv_left = 2131297282;

    public static final int tv_left_text = 2131297283;

    public static final int tv_left_translate = 2131297284;

    public static final int tv_local_record = 2131297285;

    public static final int tv_log_off = 2131297286;

    public static final int tv_log_out = 2131297287;

    public static final int tv_login = 2131297288;

    public static final int tv_max = 2131297289;

    public static final int tv_min = 2131297290;

    public static final int tv_mine = 2131297291;

    public static final int tv_mine_name = 2131297292;

    public static final int tv_more_member = 2131297293;

    public static final int tv_more_tips = 2131297294;

    public static final int tv_msg_number = 2131297295;

    public static final int tv_name = 2131297296;

    public static final int tv_next = 2131297297;

    public static final int tv_nine = 2131297298;

    public static final int tv_node = 2131297299;

    public static final int tv_node_high = 2131297300;

    public static final int tv_node_super = 2131297301;

    public static final int tv_normal = 2131297302;

    public static final int tv_not_auto = 2131297303;

    public static final int tv_now_time = 2131297304;

    public static final int tv_number = 2131297305;

    public static final int tv_o = 2131297306;

    public static final int tv_oi = 2131297307;

    public static final int tv_one = 2131297308;

    public static final int tv_open = 2131297309;

    public static final int tv_original = 2131297310;

    public static final int tv_other = 2131297311;

    public static final int tv_other_name = 2131297312;

    public static final int tv_package = 2131297313;

    public static final int tv_password = 2131297314;

    public static final int tv_pay = 2131297315;

    public static final int tv_phone = 2131297316;

    public static final int tv_phone_a = 2131297317;

    public static final int tv_phone_address_book = 2131297318;

    public static final int tv_phone_message = 2131297319;

    public static final int tv_phone_net = 2131297320;

    public static final int tv_phone_record = 2131297321;

    public static final int tv_phone_translate = 2131297322;

    public static final int tv_phone_video = 2131297323;

    public static final int tv_photo_picker_preview_choose = 2131297324;

    public static final int tv_ping_auto = 2131297330;

    public static final int tv_ping_backup_1 = 2131297331;

    public static final int tv_ping_backup_2 = 2131297332;

    public static final int tv_ping_test = 2131297333;

    public static final int tv_point = 2131297334;

    public static final int tv_presets_lan = 2131297335;

    public static final int tv_price = 2131297336;

    public static final int tv_price_advantage = 2131297337;

    public static final int tv_privacy_policy = 2131297338;

    public static final int tv_problem = 2131297339;

    public static final int tv_prologue = 2131297340;

    public static final int tv_query = 2131297341;

    public static final int tv_question = 2131297342;

    public static final int tv_recharge = 2131297343;

    public static final int tv_recharge_member = 2131297344;

    public static final int tv_recharge_record = 2131297345;

    public static final int tv_record = 2131297346;

    public static final int tv_recover = 2131297347;

    public static final int tv_reset = 2131297348;

    public static final int tv_retract = 2131297349;

    public static final int tv_reward = 2131297350;

    public static final int tv_right = 2131297351;

    public static final int tv_right_text = 2131297352;

    public static final int tv_right_translate = 2131297353;

    public static final int tv_save = 2131297354;

    public static final int tv_screen = 2131297355;

    public static final int tv_screen_days = 2131297356;

    public static final int tv_screen_unit = 2131297357;

    public static final int tv_select_country = 2131297358;

    public static final int tv_select_language = 2131297359;

    public static final int tv_select_node = 2131297360;

    public static final int tv_select_service = 2131297361;

    public static final int tv_send = 2131297362;

    public static final int tv_set = 2131297363;

    public static final int tv_set_area = 2131297364;

    public static final int tv_seven = 2131297365;

    public static final int tv_share = 2131297366;

    public static final int tv_six = 2131297367;

    public static final int tv_skip = 2131297368;

    public static final int tv_start = 2131297369;

    public static final int tv_state = 2131297370;

    public static final int tv_state_later = 2131297371;

    public static final int tv_study = 2131297373;

    public static final int tv_study_card = 2131297374;

    public static final int tv_submit = 2131297375;

    public static final int tv_super_desc = 2131297376;

    public static final int tv_super_point = 2131297377;

    public static final int tv_superfine = 2131297378;

    public static final int tv_t = 2131297379;

    public static final int tv_t1 = 2131297380;

    public static final int tv_t2 = 2131297381;

    public static final int tv_tariff_details = 2131297382;

    public static final int tv_tc = 2131297383;

    public static final int tv_text = 2131297384;

    public static final int tv_text_translate = 2131297385;

    public static final int tv_think = 2131297386;

    public static final int tv_three = 2131297387;

    public static final int tv_time = 2131297388;

    public static final int tv_tips = 2131297389;

    public static final int tv_tips_3 = 2131297390;

    public static final int tv_tips_desc_3 = 2131297391;

    public static final int tv_title = 2131297392;

    public static final int tv_to = 2131297393;

    public static final int tv_today_points = 2131297394;

    public static final int tv_top = 2131297395;

    public static final int tv_total = 2131297396;

    public static final int tv_total_point = 2131297397;

    public static final int tv_tran_black = 2131297398;

    public static final int tv_tran_green = 2131297399;

    public static final int tv_tran_red = 2131297400;

    public static final int tv_tran_yellow = 2131297401;

    public static final int tv_translate = 2131297402;

    public static final int tv_tutorial = 2131297403;

    public static final int tv_two = 2131297404;

    public static final int tv_universal_points = 2131297405;

    public static final int tv_upload = 2131297406;

    public static final int tv_upload_address = 2131297407;

    public static final int tv_upload_pic = 2131297408;

    public static final int tv_user_Agreement = 2131297409;

    public static final int tv_user_copy = 2131297410;

    public static final int tv_user_feedback = 2131297411;

    public static final int tv_user_level = 2131297412;

    public static final int tv_using_help = 2131297413;

    public static final int tv_vertical_screen = 2131297414;

    public static final int tv_video_t = 2131297415;

    public static final int tv_video_z = 2131297416;

    public static final int tv_vip = 2131297417;

    public static final int tv_vip_time = 2131297418;

    public static final int tv_wechat = 2131297419;

    public static final int tv_yw_black = 2131297420;

    public static final int tv_yw_green = 2131297421;

    public static final int tv_yw_red = 2131297422;

    public static final int tv_yw_yellow = 2131297423;

    public static final int tv_zero = 2131297424;

    public static final int update_cancel = 2131297429;

    public static final int update_desc = 2131297430;

    public static final int update_now = 2131297431;

    public static final int upload = 2131297432;

    public static final int v_msg = 2131297434;

    public static final int version = 2131297435;

    public static final int video_call = 2131297437;

    public static final int view_rules = 2131297440;

    public static final int viewfinder_view = 2131297445;

    public static final int voice_call = 2131297448;

    public static final int vp_content = 2131297449;

    public static final int vw_help = 2131297450;

    public static final int vw_line = 2131297451;

    public static final int vw_point = 2131297452;

    public static final int vw_smegma = 2131297453;

    public static final int wave_side = 2131297454;

    public static final int wave_view = 2131297455;

    public static final int webView = 2131297456;

    public static final int web_progress_bar = 2131297457;

    public static final int web_view = 2131297458;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about = 2131492892;

    public static final int activity_account = 2131492893;

    public static final int activity_add_words = 2131492894;

    public static final int activity_ai = 2131492895;

    public static final int activity_ai_interview = 2131492896;

    public static final int activity_ai_result = 2131492897;

    public static final int activity_ai_summary = 2131492898;

    public static final int activity_amplify = 2131492899;

    public static final int activity_answer_phone = 2131492900;

    public static final int activity_audio_translate = 2131492901;

    public static final int activity_base_contact = 2131492902;

    public static final int activity_base_login = 2131492903;

    public static final int activity_base_recycle = 2131492904;

    public static final int activity_base_web = 2131492905;

    public static final int activity_bind_email = 2131492906;

    public static final int activity_bind_phone = 2131492907;

    public static final int activity_bind_user = 2131492908;

    public static final int activity_call_phone = 2131492909;

    public static final int activity_camera = 2131492910;

    public static final int activity_chat = 2131492911;

    public static final int activity_common = 2131492912;

    public static final int activity_consumption_details = 2131492913;

    public static final int activity_country = 2131492914;

    public static final int activity_cross_image_translate = 2131492915;

    public static final int activity_d_history_details = 2131492916;

    public static final int activity_dialogue_history = 2131492917;

    public static final int activity_dialogue_translate = 2131492918;

    public static final int activity_double = 2131492919;

    public static final int activity_feedback = 2131492920;

    public static final int activity_guide_recharge = 2131492921;

    public static final int activity_high = 2131492922;

    public static final int activity_history_details = 2131492923;

    public static final int activity_histroy_record = 2131492924;

    public static final int activity_hot_words = 2131492925;

    public static final int activity_human_translation = 2131492926;

    public static final int activity_image_result = 2131492927;

    public static final int activity_image_translate = 2131492928;

    public static final int activity_initial_charge = 2131492929;

    public static final int activity_interview_set = 2131492930;

    public static final int activity_invite = 2131492931;

    public static final int activity_language = 2131492938;

    public static final int activity_line = 2131492939;

    public static final int activity_local_image_result = 2131492940;

    public static final int activity_local_screen = 2131492941;

    public static final int activity_login = 2131492942;

    public static final int activity_main = 2131492943;

    public static final int activity_marketing = 2131492944;

    public static final int activity_member = 2131492945;

    public static final int activity_member_diamond = 2131492946;

    public static final int activity_member_high = 2131492947;

    public static final int activity_member_new = 2131492948;

    public static final int activity_member_point = 2131492949;

    public static final int activity_member_recharge = 2131492950;

    public static final int activity_member_screen = 2131492951;

    public static final int activity_member_simultaneous = 2131492952;

    public static final int activity_more_member = 2131492953;

    public static final int activity_new_base_recycle = 2131492954;

    public static final int activity_node = 2131492955;

    public static final int activity_phone_history = 2131492956;

    public static final int activity_phone_query = 2131492957;

    public static final int activity_phone_set = 2131492958;

    public static final int activity_play = 2131492959;

    public static final int activity_presets_lan = 2131492960;

    public static final int activity_prologue = 2131492961;

    public static final int activity_real_time_screen = 2131492962;

    public static final int activity_receive = 2131492963;

    public static final int activity_recharge_user = 2131492964;

    public static final int activity_reset_email = 2131492965;

    public static final int activity_reset_old_password = 2131492966;

    public static final int activity_reset_passwordt = 2131492967;

    public static final int activity_reset_phone = 2131492968;

    public static final int activity_select_audio = 2131492969;

    public static final int activity_select_chat = 2131492970;

    public static final int activity_select_dialogue = 2131492971;

    public static final int activity_select_headset = 2131492972;

    public static final int activity_select_lan = 2131492973;

    public static final int activity_select_phone = 2131492974;

    public static final int activity_select_si = 2131492975;

    public static final int activity_set = 2131492976;

    public static final int activity_set_area = 2131492977;

    public static final int activity_shape_common_recycle = 2131492978;

    public static final int activity_share = 2131492979;

    public static final int activity_share_study = 2131492980;

    public static final int activity_speech_recognition = 2131492981;

    public static final int activity_splash = 2131492982;

    public static final int activity_study = 2131492983;

    public static final int activity_super = 2131492984;

    public static final int activity_tariff_derails = 2131492985;

    public static final int activity_test = 2131492986;

    public static final int activity_text_translate = 2131492987;

    public static final int activity_translate = 2131492988;

    public static final int activity_translation = 2131492989;

    public static final int activity_translation_function = 2131492990;

    public static final int activity_tutorial = 2131492991;

    public static final int activity_video_call = 2131492992;

    public static final int activity_voice_call = 2131492993;

    public static final int activity_wx_pay = 2131492994;

    public static final int base_function_header = 2131492995;

    public static final int base_header = 2131492996;

    public static final int base_new_function_header = 2131492997;

    public static final int bga_pp_activity_photo_picker_preview = 2131493001;

    public static final int bga_pp_item_nine_photo = 2131493007;

    public static final int bga_pp_item_photo_picker = 2131493010;

    public static final int dialog_add_label = 2131493032;

    public static final int dialog_agree = 2131493033;

    public static final int dialog_ai = 2131493034;

    public static final int dialog_ai_answer = 2131493035;

    public static final int dialog_ai_map = 2131493036;

    public static final int dialog_ai_role = 2131493037;

    public static final int dialog_apply_float = 2131493038;

    public static final int dialog_card = 2131493039;

    public static final int dialog_change_account = 2131493040;

    public static final int dialog_change_font = 2131493041;

    public static final int dialog_change_name = 2131493042;

    public static final int dialog_clear_data = 2131493043;

    public static final int dialog_customer = 2131493044;

    public static final int dialog_dialogue_edit = 2131493045;

    public static final int dialog_export = 2131493046;

    public static final int dialog_go_vip = 2131493047;

    public static final int dialog_keyboard = 2131493048;

    public static final int dialog_loading = 2131493049;

    public static final int dialog_log_off = 2131493050;

    public static final int dialog_operate_history = 2131493051;

    public static final int dialog_pay_tips = 2131493052;

    public static final int dialog_phone_price = 2131493053;

    public static final int dialog_recycle = 2131493054;

    public static final int dialog_report = 2131493055;

    public static final int dialog_sc = 2131493056;

    public static final int dialog_select_voice = 2131493057;

    public static final int dialog_share = 2131493058;

    public static final int dialog_share_captions = 2131493059;

    public static final int dialog_share_study = 2131493060;

    public static final int dialog_show_bilingual = 2131493061;

    public static final int dialog_stop_tips = 2131493062;

    public static final int dialog_switch_font = 2131493063;

    public static final int dialog_tips = 2131493064;

    public static final int dialog_update = 2131493065;

    public static final int float_ai = 2131493066;

    public static final int fragment_ai_chat = 2131493067;

    public static final int fragment_capture = 2131493068;

    public static final int fragment_cross_translate = 2131493069;

    public static final int fragment_function = 2131493070;

    public static final int fragment_function_n = 2131493071;

    public static final int fragment_guide1 = 2131493072;

    public static final int fragment_guide2 = 2131493073;

    public static final int fragment_histroy_record = 2131493074;

    public static final int fragment_login_account = 2131493075;

    public static final int fragment_login_email_phone = 2131493076;

    public static final int fragment_login_phone = 2131493077;

    public static final int fragment_mine = 2131493078;

    public static final int fragment_new_function = 2131493079;

    public static final int fragment_new_mine = 2131493080;

    public static final int fragment_package = 2131493081;

    public static final int fragment_point = 2131493082;

    public static final int fragment_record_share = 2131493083;

    public static final int fragment_select_login = 2131493084;

    public static final int fragment_translate = 2131493085;

    public static final int function_more = 2131493086;

    public static final int item_ai = 2131493087;

    public static final int item_ai_answer = 2131493088;

    public static final int item_ai_chat = 2131493089;

    public static final int item_ai_session = 2131493090;

    public static final int item_bind_user = 2131493091;

    public static final int item_business_cooperation = 2131493092;

    public static final int item_chat = 2131493093;

    public static final int item_comment = 2131493094;

    public static final int item_consume_record = 2131493095;

    public static final int item_country = 2131493096;

    public static final int item_dialogue = 2131493097;

    public static final int item_dialogue_history = 2131493098;

    public static final int item_document = 2131493099;

    public static final int item_function = 2131493100;

    public static final int item_hot_words = 2131493101;

    public static final int item_human = 2131493102;

    public static final int item_label = 2131493103;

    public static final int item_lan = 2131493104;

    public static final int item_local_lan = 2131493105;

    public static final int item_m_point = 2131493106;

    public static final int item_m_vip = 2131493107;

    public static final int item_market_desc = 2131493108;

    public static final int item_member = 2131493109;

    public static final int item_new_function = 2131493110;

    public static final int item_new_speech = 2131493111;

    public static final int item_new_translate = 2131493112;

    public static final int item_phone = 2131493113;

    public static final int item_phone_chat = 2131493114;

    public static final int item_phone_record = 2131493115;

    public static final int item_point = 2131493116;

    public static final int item_postage = 2131493117;

    public static final int item_presets = 2131493118;

    public static final int item_presets_text = 2131493119;

    public static final int item_product = 2131493120;

    public static final int item_recharge_user = 2131493121;

    public static final int item_report = 2131493122;

    public static final int item_select_record = 2131493123;

    public static final int item_service = 2131493124;

    public static final int item_speech = 2131493125;

    public static final int item_sw_translate = 2131493126;

    public static final int item_t_dialogue = 2131493127;

    public static final int item_text = 2131493128;

    public static final int item_text_translate = 2131493129;

    public static final int item_translate = 2131493130;

    public static final int item_translate_history = 2131493131;

    public static final int item_translate_pic = 2131493132;

    public static final int new_base_header = 2131493187;

    public static final int new_screen_window = 2131493188;

    public static final int new_suspended_window = 2131493189;

    public static final int no_data = 2131493190;

    public static final int one_key_back = 2131493197;

    public static final int popup_add_file = 2131493200;

    public static final int real_time_window = 2131493201;

    public static final int screen_tag = 2131493202;

    public static final int screen_tag_test = 2131493203;

    public static final int screen_window = 2131493204;

    public static final int suspended_window = 2131493211;

    public static final int test_window = 2131493212;

    private layout() {}
  }

  public static final class mipmap {
    public static final int add_photos = 2131689472;

    public static final int agree_bg = 2131689473;

    public static final int apply_bg = 2131689474;

    public static final int bg_initial_charge = 2131689475;

    public static final int bga_baseadapter_divider_bitmap = 2131689476;

    public static final int bga_pp_ic_arrow_down = 2131689477;

    public static final int bga_pp_ic_camera = 2131689478;

    public static final int bga_pp_ic_cb_checked = 2131689479;

    public static final int bga_pp_ic_cb_normal = 2131689480;

    public static final int bga_pp_ic_delete = 2131689481;

    public static final int bga_pp_ic_download = 2131689482;

    public static final int bga_pp_ic_holder_dark = 2131689483;

    public static final int bga_pp_ic_holder_light = 2131689484;

    public static final int bga_pp_ic_plus = 2131689485;

    public static final int call_set = 2131689486;

    public static final int cloud_loading = 2131689487;

    public static final int code_bg = 2131689488;

    public static final int default_banner = 2131689490;

    public static final int default_error_ig = 2131689491;

    public static final int default_load_ig = 2131689492;

    public static final int delete_p = 2131689493;

    public static final int delete_text = 2131689494;

    public static final int dialogue_bg = 2131689495;

    public static final int document = 2131689496;

    public static final int double_translate_bg = 2131689497;

    public static final int f3_recharge_bg = 2131689498;

    public static final int file_success = 2131689499;

    public static final int flash_false = 2131689501;

    public static final int flash_true = 2131689502;

    public static final int font_dhfy = 2131689503;

    public static final int font_diafy = 2131689504;

    public static final int font_pmfy = 2131689505;

    public static final int font_tscy = 2131689506;

    public static final int font_zmgx = 2131689507;

    public static final int function_false = 2131689508;

    public static final int function_share = 2131689509;

    public static final int function_super_false = 2131689510;

    public static final int function_super_true = 2131689511;

    public static final int function_true = 2131689512;

    public static final int hd_sc = 2131689513;

    public static final int headset_bg = 2131689514;

    public static final int human_1 = 2131689515;

    public static final int human_2 = 2131689516;

    public static final int human_3 = 2131689517;

    public static final int human_4 = 2131689518;

    public static final int human_5 = 2131689519;

    public static final int human_6 = 2131689520;

    public static final int human_7 = 2131689521;

    public static final int human_8 = 2131689522;

    public static final int human_9 = 2131689523;

    public static final int human_top_bg = 2131689524;

    public static final int ic_function_false = 2131689525;

    public static final int ic_function_true = 2131689526;

    public static final int ic_launcher = 2131689527;

    public static final int ic_launcher_round = 2131689528;

    public static final int ic_mine_false = 2131689529;

    public static final int ic_mine_true = 2131689530;

    public static final int ic_record_false = 2131689531;

    public static final int ic_record_true = 2131689532;

    public static final int icon_abstract = 2131689533;

    public static final int icon_abstract_image = 2131689534;

    public static final int icon_accurate = 2131689535;

    public static final int icon_add = 2131689536;

    public static final int icon_add_5 = 2131689537;

    public static final int icon_add_pic = 2131689538;

    public static final int icon_add_words = 2131689539;

    public static final int icon_agree_false = 2131689540;

    public static final int icon_agree_true = 2131689541;

    public static final int icon_ai = 2131689542;

    public static final int icon_ai_delete = 2131689543;

    public static final int icon_ai_float = 2131689544;

    public static final int icon_ai_interview = 2131689545;

    public static final int icon_ai_local = 2131689546;

    public static final int icon_ai_r_delete = 2131689547;

    public static final int icon_ai_r_record = 2131689548;

    public static final int icon_ai_record = 2131689549;

    public static final int icon_ai_rename = 2131689550;

    public static final int icon_ai_send = 2131689551;

    public static final int icon_ai_upload_error = 2131689552;

    public static final int icon_amplify_black = 2131689553;

    public static final int icon_amplify_white = 2131689554;

    public static final int icon_audio = 2131689555;

    public static final int icon_back = 2131689556;

    public static final int icon_back_bottom = 2131689557;

    public static final int icon_back_top = 2131689558;

    public static final int icon_back_white = 2131689559;

    public static final int icon_black_close = 2131689560;

    public static final int icon_call_msg = 2131689561;

    public static final int icon_call_send = 2131689562;

    public static final int icon_call_sound_false = 2131689563;

    public static final int icon_call_sound_true = 2131689564;

    public static final int icon_call_speaker_false = 2131689565;

    public static final int icon_call_speaker_true = 2131689566;

    public static final int icon_camera = 2131689567;

    public static final int icon_camera_f = 2131689568;

    public static final int icon_camera_remark = 2131689569;

    public static final int icon_change_lan = 2131689570;

    public static final int icon_change_lan_screen = 2131689571;

    public static final int icon_change_lan_w = 2131689572;

    public static final int icon_change_super = 2131689573;

    public static final int icon_chat_send = 2131689574;

    public static final int icon_cloud = 2131689575;

    public static final int icon_cloud_success = 2131689576;

    public static final int icon_cloud_upload = 2131689577;

    public static final int icon_collect_false = 2131689578;

    public static final int icon_collect_true = 2131689579;

    public static final int icon_copy = 2131689580;

    public static final int icon_copy_dialogue_black = 2131689581;

    public static final int icon_copy_dialogue_white = 2131689582;

    public static final int icon_copy_red = 2131689583;

    public static final int icon_customer = 2131689584;

    public static final int icon_d_label = 2131689585;

    public static final int icon_d_start = 2131689586;

    public static final int icon_d_stop = 2131689587;

    public static final int icon_date = 2131689588;

    public static final int icon_dc = 2131689589;

    public static final int icon_default_code = 2131689590;

    public static final int icon_delete = 2131689591;

    public static final int icon_delete_num = 2131689592;

    public static final int icon_delete_white = 2131689593;

    public static final int icon_dg_bg = 2131689594;

    public static final int icon_dg_top = 2131689595;

    public static final int icon_dialogue = 2131689596;

    public static final int icon_dialogue_left_false = 2131689597;

    public static final int icon_dialogue_left_true = 2131689598;

    public static final int icon_dialogue_right_false = 2131689599;

    public static final int icon_dialogue_right_true = 2131689600;

    public static final int icon_diamond_vip_bg = 2131689601;

    public static final int icon_double = 2131689602;

    public static final int icon_double_record = 2131689603;

    public static final int icon_download = 2131689604;

    public static final int icon_drag = 2131689605;

    public static final int icon_drop_down = 2131689606;

    public static final int icon_drop_down_black = 2131689607;

    public static final int icon_drop_down_white = 2131689608;

    public static final int icon_dt_map = 2131689609;

    public static final int icon_dt_share = 2131689610;

    public static final int icon_dt_summary = 2131689611;

    public static final int icon_dt_todo = 2131689612;

    public static final int icon_edit_black = 2131689613;

    public static final int icon_edit_theme = 2131689614;

    public static final int icon_edit_white = 2131689615;

    public static final int icon_export = 2131689616;

    public static final int icon_f1_ai_interview = 2131689617;

    public static final int icon_f1_audio_translate = 2131689618;

    public static final int icon_f1_customer = 2131689619;

    public static final int icon_f1_dialogue = 2131689620;

    public static final int icon_f1_document_translation = 2131689621;

    public static final int icon_f1_history = 2131689622;

    public static final int icon_f1_human_translation = 2131689623;

    public static final int icon_f1_n_dialogue = 2131689624;

    public static final int icon_f1_name = 2131689625;

    public static final int icon_f1_picture_translation = 2131689626;

    public static final int icon_f1_real_time_translation = 2131689627;

    public static final int icon_f1_screen = 2131689628;

    public static final int icon_f1_screen_translate = 2131689629;

    public static final int icon_f1_simultaneous_interpretation = 2131689630;

    public static final int icon_f1_superfine = 2131689631;

    public static final int icon_f1_telephone_translation = 2131689632;

    public static final int icon_f1_text = 2131689633;

    public static final int icon_f1_translate_earphones = 2131689634;

    public static final int icon_f1_video_call = 2131689635;

    public static final int icon_f1_voice_call = 2131689636;

    public static final int icon_f3_account = 2131689637;

    public static final int icon_f3_business_cooperation = 2131689638;

    public static final int icon_f3_card = 2131689639;

    public static final int icon_f3_consumption_details = 2131689640;

    public static final int icon_f3_customer = 2131689641;

    public static final int icon_f3_default_head = 2131689642;

    public static final int icon_f3_help = 2131689643;

    public static final int icon_f3_language = 2131689644;

    public static final int icon_f3_more = 2131689645;

    public static final int icon_f3_recharge = 2131689646;

    public static final int icon_f3_recharge_record = 2131689647;

    public static final int icon_f3_set = 2131689648;

    public static final int icon_f3_share = 2131689649;

    public static final int icon_f3_tariff_details = 2131689650;

    public static final int icon_f3_vip = 2131689651;

    public static final int icon_f3_yq = 2131689652;

    public static final int icon_fd = 2131689653;

    public static final int icon_feedback = 2131689654;

    public static final int icon_file = 2131689655;

    public static final int icon_file_add = 2131689656;

    public static final int icon_file_export = 2131689657;

    public static final int icon_file_more = 2131689658;

    public static final int icon_font = 2131689659;

    public static final int icon_font_xfc = 2131689660;

    public static final int icon_function_tag = 2131689661;

    public static final int icon_gn = 2131689662;

    public static final int icon_go_app = 2131689663;

    public static final int icon_gold_vip_bg = 2131689664;

    public static final int icon_gradient = 2131689665;

    public static final int icon_guide_1 = 2131689666;

    public static final int icon_guide_10 = 2131689667;

    public static final int icon_guide_11 = 2131689668;

    public static final int icon_guide_12 = 2131689669;

    public static final int icon_guide_13 = 2131689670;

    public static final int icon_guide_2 = 2131689671;

    public static final int icon_guide_3 = 2131689672;

    public static final int icon_guide_4 = 2131689673;

    public static final int icon_guide_5 = 2131689674;

    public static final int icon_guide_6 = 2131689675;

    public static final int icon_guide_7 = 2131689676;

    public static final int icon_guide_8 = 2131689677;

    public static final int icon_guide_9 = 2131689678;

    public static final int icon_hang_up = 2131689679;

    public static final int icon_have_file = 2131689680;

    public static final int icon_head1 = 2131689681;

    public static final int icon_head2 = 2131689682;

    public static final int icon_head3 = 2131689683;

    public static final int icon_head4 = 2131689684;

    public static final int icon_head5 = 2131689685;

    public static final int icon_head6 = 2131689686;

    public static final int icon_head7 = 2131689687;

    public static final int icon_head8 = 2131689688;

    public static final int icon_headset = 2131689689;

    public static final int icon_high = 2131689690;

    public static final int icon_high_precision = 2131689691;

    public static final int icon_history = 2131689692;

    public static final int icon_hot_delete = 2131689693;

    public static final int icon_hot_edit = 2131689694;

    public static final int icon_hot_words = 2131689695;

    public static final int icon_hs_more = 2131689696;

    public static final int icon_inputting_method = 2131689697;

    public static final int icon_invite = 2131689698;

    public static final int icon_item_label = 2131689699;

    public static final int icon_item_market = 2131689700;

    public static final int icon_item_p_tag = 2131689701;

    public static final int icon_join_room = 2131689702;

    public static final int icon_keyboard = 2131689703;

    public static final int icon_keybord = 2131689704;

    public static final int icon_label = 2131689705;

    public static final int icon_language = 2131689706;

    public static final int icon_level_diamond = 2131689707;

    public static final int icon_level_gold = 2131689708;

    public static final int icon_level_screen = 2131689709;

    public static final int icon_login_account = 2131689710;

    public static final int icon_login_area = 2131689711;

    public static final int icon_login_code = 2131689712;

    public static final int icon_login_country = 2131689713;

    public static final int icon_login_email = 2131689714;

    public static final int icon_login_email_g = 2131689715;

    public static final int icon_login_password = 2131689716;

    public static final int icon_login_phone = 2131689717;

    public static final int icon_login_qq = 2131689718;

    public static final int icon_login_user = 2131689719;

    public static final int icon_login_wechat = 2131689720;

    public static final int icon_logo = 2131689721;

    public static final int icon_m_jlb = 2131689722;

    public static final int icon_m_pay_ali = 2131689723;

    public static final int icon_m_pay_wechat = 2131689724;

    public static final int icon_m_tips = 2131689725;

    public static final int icon_m_tips_1_false = 2131689726;

    public static final int icon_m_tips_1_true = 2131689727;

    public static final int icon_m_tips_2_false = 2131689728;

    public static final int icon_m_tips_2_true = 2131689729;

    public static final int icon_m_tips_3_false = 2131689730;

    public static final int icon_m_tips_3_true = 2131689731;

    public static final int icon_m_tips_4_false = 2131689732;

    public static final int icon_m_tips_4_true = 2131689733;

    public static final int icon_m_top_bg = 2131689734;

    public static final int icon_m_vip = 2131689735;

    public static final int icon_m_vip_tips = 2131689736;

    public static final int icon_mark = 2131689737;

    public static final int icon_member_more = 2131689738;

    public static final int icon_member_pmfy = 2131689739;

    public static final int icon_member_recharge = 2131689740;

    public static final int icon_member_tag1 = 2131689741;

    public static final int icon_member_tag10 = 2131689742;

    public static final int icon_member_tag11 = 2131689743;

    public static final int icon_member_tag2 = 2131689744;

    public static final int icon_member_tag3 = 2131689745;

    public static final int icon_member_tag4 = 2131689746;

    public static final int icon_member_tag5 = 2131689747;

    public static final int icon_member_tag6 = 2131689748;

    public static final int icon_member_tag7 = 2131689749;

    public static final int icon_member_tag8 = 2131689750;

    public static final int icon_member_tag9 = 2131689751;

    public static final int icon_member_tscy = 2131689752;

    public static final int icon_mine = 2131689753;

    public static final int icon_msg = 2131689754;

    public static final int icon_n_close = 2131689755;

    public static final int icon_no_file = 2131689756;

    public static final int icon_node = 2131689757;

    public static final int icon_node_fun = 2131689758;

    public static final int icon_p_yx = 2131689759;

    public static final int icon_pay_wechat = 2131689760;

    public static final int icon_pd_false = 2131689761;

    public static final int icon_pd_true = 2131689762;

    public static final int icon_phone = 2131689763;

    public static final int icon_phone_address_book = 2131689764;

    public static final int icon_phone_message = 2131689765;

    public static final int icon_phone_net = 2131689766;

    public static final int icon_phone_record = 2131689767;

    public static final int icon_phone_tag = 2131689768;

    public static final int icon_phone_translate = 2131689769;

    public static final int icon_phone_video = 2131689770;

    public static final int icon_play_voice_black = 2131689771;

    public static final int icon_play_voice_white = 2131689772;

    public static final int icon_point_balance = 2131689773;

    public static final int icon_point_more = 2131689774;

    public static final int icon_point_selected_tag = 2131689775;

    public static final int icon_pop_ai_local = 2131689776;

    public static final int icon_pop_ai_photo = 2131689777;

    public static final int icon_pop_ai_record = 2131689778;

    public static final int icon_pro = 2131689779;

    public static final int icon_recharge_ali = 2131689780;

    public static final int icon_recharge_false = 2131689781;

    public static final int icon_recharge_left = 2131689782;

    public static final int icon_recharge_more = 2131689783;

    public static final int icon_recharge_tips = 2131689784;

    public static final int icon_recharge_true = 2131689785;

    public static final int icon_recharge_wechat = 2131689786;

    public static final int icon_reduce_5 = 2131689787;

    public static final int icon_retract_false = 2131689788;

    public static final int icon_retract_true = 2131689789;

    public static final int icon_robot = 2131689790;

    public static final int icon_save_tips = 2131689791;

    public static final int icon_sc = 2131689792;

    public static final int icon_search = 2131689793;

    public static final int icon_select = 2131689794;

    public static final int icon_select_ai_false = 2131689795;

    public static final int icon_select_ai_true = 2131689796;

    public static final int icon_select_jd = 2131689797;

    public static final int icon_send = 2131689798;

    public static final int icon_send_voice = 2131689799;

    public static final int icon_service = 2131689800;

    public static final int icon_set = 2131689801;

    public static final int icon_set_about_us = 2131689802;

    public static final int icon_set_account_cancellation = 2131689803;

    public static final int icon_set_check_update = 2131689804;

    public static final int icon_set_clean_cache = 2131689805;

    public static final int icon_set_privacy_policy = 2131689806;

    public static final int icon_set_user_agreement = 2131689807;

    public static final int icon_share = 2131689808;

    public static final int icon_share_circle_friends = 2131689809;

    public static final int icon_share_link = 2131689810;

    public static final int icon_share_photo = 2131689811;

    public static final int icon_share_wechat = 2131689812;

    public static final int icon_sound_false = 2131689813;

    public static final int icon_sound_true = 2131689814;

    public static final int icon_speaker_false = 2131689815;

    public static final int icon_speaker_true = 2131689816;

    public static final int icon_speech = 2131689817;

    public static final int icon_stop = 2131689818;

    public static final int icon_study_code = 2131689819;

    public static final int icon_study_rechare = 2131689820;

    public static final int icon_study_share = 2131689821;

    public static final int icon_study_user = 2131689822;

    public static final int icon_subscript = 2131689823;

    public static final int icon_super = 2131689824;

    public static final int icon_super_stop = 2131689825;

    public static final int icon_super_xfc = 2131689826;

    public static final int icon_superfine = 2131689827;

    public static final int icon_sw_close = 2131689828;

    public static final int icon_sw_full = 2131689829;

    public static final int icon_sw_start = 2131689830;

    public static final int icon_sw_stop = 2131689831;

    public static final int icon_switch_camera = 2131689832;

    public static final int icon_sx = 2131689833;

    public static final int icon_take = 2131689834;

    public static final int icon_text_clean = 2131689835;

    public static final int icon_time = 2131689836;

    public static final int icon_tips = 2131689837;

    public static final int icon_top = 2131689838;

    public static final int icon_top_tag = 2131689839;

    public static final int icon_triangle_left = 2131689840;

    public static final int icon_triangle_right = 2131689841;

    public static final int icon_tutorial = 2131689842;

    public static final int icon_user_help = 2131689843;

    public static final int icon_using_help = 2131689844;

    public static final int icon_vip_1 = 2131689845;

    public static final int icon_vip_2 = 2131689846;

    public static final int icon_vip_3 = 2131689847;

    public static final int icon_vip_4 = 2131689848;

    public static final int icon_vip_5 = 2131689849;

    public static final int icon_vip_6 = 2131689850;

    public static final int icon_vip_7 = 2131689851;

    public static final int icon_vip_8 = 2131689852;

    public static final int icon_vip_selected_tag = 2131689853;

    public static final int icon_vip_yx = 2131689854;

    public static final int icon_voice = 2131689855;

    public static final int icon_xfc = 2131689856;

    public static final int icon_xz = 2131689857;

    public static final int icon_zm_more = 2131689858;

    public static final int initial_bg = 2131689859;

    public static final int initial_tag1 = 2131689860;

    public static final int initial_tag2 = 2131689861;

    public static final int invite_bg = 2131689862;

    public static final int invite_bt = 2131689863;

    public static final int invite_tag = 2131689864;

    public static final int lan_down_false = 2131689865;

    public static final int lan_down_true = 2131689866;

    public static final int log_off_bg = 2131689867;

    public static final int log_off_top = 2131689868;

    public static final int login_google = 2131689869;

    public static final int login_phone = 2131689870;

    public static final int login_user = 2131689871;

    public static final int login_wechat = 2131689872;

    public static final int mark_top_bg = 2131689874;

    public static final int member_screen_bg = 2131689875;

    public static final int member_top_bg = 2131689876;

    public static final int n_logo = 2131689877;

    public static final int n_logo_background = 2131689878;

    public static final int n_logo_foreground = 2131689879;

    public static final int n_logo_round = 2131689880;

    public static final int no_data = 2131689881;

    public static final int package_diamond_bg = 2131689882;

    public static final int package_gold_bg = 2131689883;

    public static final int pay_tips_bg = 2131689884;

    public static final int phone_add_num = 2131689885;

    public static final int phone_bg = 2131689886;

    public static final int phone_book = 2131689887;

    public static final int photo_delete = 2131689888;

    public static final int play_false_super = 2131689889;

    public static final int play_share_bg = 2131689890;

    public static final int play_share_bt = 2131689891;

    public static final int play_share_tag = 2131689892;

    public static final int play_study_bg = 2131689893;

    public static final int play_study_bt = 2131689894;

    public static final int play_study_tag = 2131689895;

    public static final int play_true = 2131689896;

    public static final int play_true_super = 2131689897;

    public static final int point = 2131689898;

    public static final int prompt_tips = 2131689899;

    public static final int receive_bg = 2131689900;

    public static final int screen_translate_bg = 2131689901;

    public static final int send_msg = 2131689902;

    public static final int share_bg = 2131689903;

    public static final int share_circle_friends = 2131689904;

    public static final int share_study_bg = 2131689905;

    public static final int share_study_center_bg = 2131689906;

    public static final int share_tag = 2131689907;

    public static final int share_wechat = 2131689908;

    public static final int simultaneous_interpretation_bg = 2131689909;

    public static final int sp_logo = 2131689910;

    public static final int splash_bg = 2131689911;

    public static final int study_bg = 2131689912;

    public static final int study_info_bg = 2131689913;

    public static final int study_tag = 2131689914;

    public static final int top_bg = 2131689915;

    public static final int update_app_bg = 2131689923;

    public static final int update_cancel = 2131689924;

    public static final int vip_icon_diamond_vip = 2131689925;

    public static final int vip_icon_gold_vip = 2131689926;

    public static final int vip_icon_money = 2131689927;

    public static final int vip_icon_tab_money = 2131689928;

    public static final int vip_icon_tab_vip = 2131689929;

    public static final int vip_icon_vip = 2131689930;

    public static final int vip_level_diamond_bg = 2131689931;

    public static final int vip_level_gold_bg = 2131689932;

    public static final int vip_level_normal_bg = 2131689933;

    public static final int vip_level_screen_bg = 2131689934;

    public static final int vip_tab_center = 2131689935;

    public static final int vip_tab_left = 2131689936;

    public static final int vip_tab_right = 2131689937;

    public static final int vip_top_bg = 2131689938;

    private mipmap() {}
  }

  public static final class string {
    public static final int account = 2131886107;

    public static final int account_tips = 2131886108;

    public static final int accumulate_reward = 2131886109;

    public static final int accurate = 2131886110;

    public static final int activate_now = 2131886111;

    public static final int add = 2131886112;

    public static final int add_customer = 2131886113;

    public static final int add_hot_word = 2131886115;

    public static final int add_hot_word_success = 2131886116;

    public static final int add_word_desc = 2131886117;

    public static final int adding = 2131886118;

    public static final int after_look_ai = 2131886119;

    public static final int agree_desc = 2131886120;

    public static final int agree_name = 2131886121;

    public static final int agree_not_exit = 2131886122;

    public static final int agree_use = 2131886123;

    public static final int agree_use_tips = 2131886124;

    public static final int agree_xy = 2131886125;

    public static final int agree_zc = 2131886126;

    public static final int ai = 2131886127;

    public static final int ai_abstract = 2131886128;

    public static final int ai_abstract_desc = 2131886129;

    public static final int ai_abstract_image = 2131886130;

    public static final int ai_abstract_image_desc = 2131886131;

    public static final int ai_add_record = 2131886132;

    public static final int ai_answer = 2131886133;

    public static final int ai_answer_ing = 2131886134;

    public static final int ai_answer_success = 2131886135;

    public static final int ai_chapter = 2131886136;

    public static final int ai_chat = 2131886137;

    public static final int ai_error = 2131886138;

    public static final int ai_float_desc = 2131886139;

    public static final int ai_generate = 2131886140;

    public static final int ai_generating = 2131886141;

    public static final int ai_interview = 2131886142;

    public static final int ai_map = 2131886143;

    public static final int ai_map_tips_2 = 2131886144;

    public static final int ai_map_tips_4 = 2131886145;

    public static final int ai_problem = 2131886146;

    public static final int ai_role = 2131886147;

    public static final int ai_role_empty = 2131886148;

    public static final int ai_role_tips = 2131886149;

    public static final int ai_role_tips1 = 2131886150;

    public static final int ai_start = 2131886151;

    public static final int ai_stop = 2131886152;

    public static final int ai_summary = 2131886153;

    public static final int ai_summary_again = 2131886154;

    public static final int ai_summary_error = 2131886155;

    public static final int ai_summary_ing = 2131886156;

    public static final int ai_tips_1 = 2131886157;

    public static final int ai_tips_2 = 2131886158;

    public static final int ai_tips_3 = 2131886159;

    public static final int ai_tips_4 = 2131886160;

    public static final int ai_total = 2131886161;

    public static final int all_lan = 2131886165;

    public static final int already_latest = 2131886166;

    public static final int and = 2131886167;

    public static final int answer_not = 2131886169;

    public static final int app_name = 2131886170;

    public static final int audio_admission_fail = 2131886172;

    public static final int audio_tips = 2131886173;

    public static final int audio_too_long = 2131886174;

    public static final int audio_translate = 2131886175;

    public static final int audio_translating = 2131886176;

    public static final int auto = 2131886177;

    public static final int balance = 2131886178;

    public static final int balance_tips = 2131886179;

    public static final int become_vip = 2131886181;

    public static final int bilingual_open = 2131886194;

    public static final int bilingual_title_phone = 2131886195;

    public static final int bilingual_title_phone_desc = 2131886196;

    public static final int bilingual_title_video = 2131886197;

    public static final int bilingual_title_video_desc = 2131886198;

    public static final int bilingual_use = 2131886199;

    public static final int bind = 2131886200;

    public static final int bind_email = 2131886201;

    public static final int bind_info_fail = 2131886202;

    public static final int bind_phone = 2131886203;

    public static final int bind_service_error = 2131886204;

    public static final int bind_success = 2131886205;

    public static final int bind_time = 2131886206;

    public static final int binding = 2131886207;

    public static final int business_cooperation = 2131886214;

    public static final int call_fail = 2131886215;

    public static final int call_four = 2131886216;

    public static final int call_hang_up = 2131886217;

    public static final int call_one = 2131886218;

    public static final int call_three = 2131886219;

    public static final int call_tips = 2131886220;

    public static final int call_tips1 = 2131886221;

    public static final int call_tips2 = 2131886222;

    public static final int call_two = 2131886223;

    public static final int call_wait_tips = 2131886224;

    public static final int cancel = 2131886225;

    public static final int captions_http = 2131886226;

    public static final int captions_title = 2131886227;

    public static final int captions_wechat = 2131886228;

    public static final int change_account = 2131886229;

    public static final int change_image = 2131886230;

    public static final int change_name = 2131886231;

    public static final int change_name_tips = 2131886232;

    public static final int change_o_map = 2131886233;

    public static final int change_o_summary = 2131886234;

    public static final int change_password = 2131886235;

    public static final int change_success = 2131886236;

    public static final int change_t_map = 2131886237;

    public static final int change_t_summary = 2131886238;

    public static final int changing = 2131886239;

    public static final int chinese = 2131886243;

    public static final int chinese_node = 2131886244;

    public static final int circle_friends = 2131886245;

    public static final int clear = 2131886246;

    public static final int clear_all_tips = 2131886247;

    public static final int clear_data_desc = 2131886248;

    public static final int clear_success = 2131886249;

    public static final int click_copy = 2131886251;

    public static final int click_start = 2131886252;

    public static final int click_stop = 2131886253;

    public static final int cloud_record = 2131886254;

    public static final int cloud_storage = 2131886255;

    public static final int cloud_storage_desc = 2131886256;

    public static final int company = 2131886275;

    public static final int compress_error = 2131886276;

    public static final int consult_customer = 2131886277;

    public static final int contact_customer = 2131886278;

    public static final int content_fail = 2131886279;

    public static final int content_null_tips = 2131886280;

    public static final int copy = 2131886281;

    public static final int copy_assets_fail = 2131886282;

    public static final int copy_code_fail = 2131886283;

    public static final int copy_share_success = 2131886284;

    public static final int copy_study_fail = 2131886285;

    public static final int copy_success = 2131886286;

    public static final int copy_user_fail = 2131886287;

    public static final int country_list = 2131886288;

    public static final int country_or_area = 2131886289;

    public static final int create_history = 2131886290;

    public static final int custom_account_login = 2131886291;

    public static final int data_recover = 2131886292;

    public static final int day_point = 2131886293;

    public static final int deduction_error = 2131886294;

    public static final int delete_all_item_tips = 2131886295;

    public static final int delete_history = 2131886297;

    public static final int delete_item_tips = 2131886298;

    public static final int delete_success = 2131886299;

    public static final int details_in = 2131886300;

    public static final int dial_phone = 2131886301;

    public static final int dialog_share = 2131886302;

    public static final int dialogue = 2131886303;

    public static final int dialogue_edit = 2131886304;

    public static final int dialogue_history = 2131886305;

    public static final int diamond_days = 2131886306;

    public static final int dl_gold_days = 2131886307;

    public static final int doc_history_tips = 2131886308;

    public static final int document_copy_url = 2131886309;

    public static final int document_delete = 2131886310;

    public static final int document_desc = 2131886311;

    public static final int document_desc1 = 2131886312;

    public static final int document_get_result = 2131886313;

    public static final int document_history = 2131886314;

    public static final int document_lan = 2131886315;

    public static final int document_link = 2131886316;

    public static final int document_not_translate = 2131886317;

    public static final int document_price = 2131886318;

    public static final int document_share = 2131886319;

    public static final int document_state = 2131886320;

    public static final int document_translate = 2131886321;

    public static final int document_translate_state = 2131886322;

    public static final int document_translating = 2131886323;

    public static final int download_click_open = 2131886324;

    public static final int download_coming_soon_download = 2131886325;

    public static final int download_current_downloaded_length = 2131886326;

    public static final int download_current_downloading_progress = 2131886327;

    public static final int download_desc = 2131886328;

    public static final int download_download_fail = 2131886329;

    public static final int download_file_download = 2131886330;

    public static final int download_mode_error_tips = 2131886331;

    public static final int download_mode_tips = 2131886332;

    public static final int download_paused = 2131886333;

    public static final int download_success = 2131886334;

    public static final int download_tips = 2131886335;

    public static final int download_trickter = 2131886336;

    public static final int edit_hot_word = 2131886337;

    public static final int email = 2131886338;

    public static final int email_code_match_case = 2131886339;

    public static final int email_verification_login = 2131886340;

    public static final int email_verify_modify = 2131886341;

    public static final int empower_fail = 2131886342;

    public static final int empower_success = 2131886343;

    public static final int english = 2131886344;

    public static final int enterprise_invoicing = 2131886345;

    public static final int exit_success = 2131886348;

    public static final int exit_tips = 2131886349;

    public static final int export = 2131886359;

    public static final int export_audio = 2131886360;

    public static final int export_doc = 2131886361;

    public static final int export_error = 2131886362;

    public static final int export_pdf = 2131886363;

    public static final int export_success = 2131886364;

    public static final int export_txt = 2131886365;

    public static final int exporting = 2131886366;

    public static final int express_setup = 2131886368;

    public static final int extract_to_do = 2131886369;

    public static final int f1_camera = 2131886370;

    public static final int f1_common_functions = 2131886371;

    public static final int f1_customer = 2131886372;

    public static final int f1_dialog_desc = 2131886373;

    public static final int f1_document_translation = 2131886374;

    public static final int f1_go = 2131886375;

    public static final int f1_headset_desc = 2131886376;

    public static final int f1_history = 2131886377;

    public static final int f1_human_translation = 2131886378;

    public static final int f1_live_video_translation = 2131886379;

    public static final int f1_picture_translation = 2131886380;

    public static final int f1_real_time_translation = 2131886381;

    public static final int f1_screen_desc = 2131886382;

    public static final int f1_screen_translate = 2131886383;

    public static final int f1_simultaneous_interpretation = 2131886384;

    public static final int f1_simultaneous_interpretation_desc = 2131886385;

    public static final int f1_superfine = 2131886386;

    public static final int f1_telephone_translation = 2131886387;

    public static final int f1_text_translate = 2131886388;

    public static final int f1_video_call = 2131886389;

    public static final int f1_video_translate = 2131886390;

    public static final int f1_voice_call = 2131886391;

    public static final int f3_account = 2131886392;

    public static final int f3_business_cooperation = 2131886393;

    public static final int f3_card = 2131886394;

    public static final int f3_consumption_details = 2131886395;

    public static final int f3_customer = 2131886396;

    public static final int f3_language = 2131886397;

    public static final int f3_look_more = 2131886398;

    public static final int f3_name = 2131886399;

    public static final int f3_point_balance = 2131886400;

    public static final int f3_recharge = 2131886401;

    public static final int f3_recharge_record = 2131886402;

    public static final int f3_recharge_tips = 2131886403;

    public static final int f3_retract = 2131886404;

    public static final int f3_share = 2131886405;

    public static final int f3_surplus_time = 2131886406;

    public static final int f3_tariff_details = 2131886407;

    public static final int f3_today_points = 2131886408;

    public static final int f3_universal_points = 2131886409;

    public static final int f3_vip = 2131886410;

    public static final int f3_vip_time = 2131886411;

    public static final int feedback = 2131886414;

    public static final int feedback_contact = 2131886415;

    public static final int feedback_contact_not_null = 2131886416;

    public static final int feedback_desc = 2131886417;

    public static final int feedback_mailbox = 2131886418;

    public static final int feedback_mailbox_desc = 2131886419;

    public static final int feedback_not_null = 2131886420;

    public static final int feedback_phone_desc = 2131886421;

    public static final int file_directory = 2131886422;

    public static final int file_error = 2131886423;

    public static final int file_large = 2131886424;

    public static final int file_limit = 2131886425;

    public static final int float_desc = 2131886426;

    public static final int float_go_open = 2131886427;

    public static final int float_title = 2131886428;

    public static final int font = 2131886429;

    public static final int font_length = 2131886430;

    public static final int font_set = 2131886431;

    public static final int font_size = 2131886432;

    public static final int font_tran_color = 2131886433;

    public static final int font_yw_color = 2131886434;

    public static final int font_zm_double = 2131886435;

    public static final int font_zm_o = 2131886436;

    public static final int font_zm_set = 2131886437;

    public static final int font_zm_t = 2131886438;

    public static final int free = 2131886439;

    public static final int get_code_fail = 2131886440;

    public static final int get_customer_error = 2131886441;

    public static final int get_file_fail = 2131886442;

    public static final int get_key_error = 2131886443;

    public static final int get_order_error = 2131886444;

    public static final int get_package_error = 2131886445;

    public static final int get_parameter_error = 2131886446;

    public static final int get_pay_error = 2131886447;

    public static final int get_pic_error = 2131886448;

    public static final int get_take_photo_error = 2131886449;

    public static final int get_user_fail = 2131886450;

    public static final int get_vip_error = 2131886451;

    public static final int getting_parameter = 2131886452;

    public static final int go_ask_desc = 2131886453;

    public static final int go_look = 2131886454;

    public static final int go_open = 2131886455;

    public static final int go_reg = 2131886456;

    public static final int gold_days = 2131886457;

    public static final int google = 2131886458;

    public static final int google_login = 2131886459;

    public static final int guide_desc1 = 2131886460;

    public static final int guide_desc10 = 2131886461;

    public static final int guide_desc11 = 2131886462;

    public static final int guide_desc12 = 2131886463;

    public static final int guide_desc13 = 2131886464;

    public static final int guide_desc14 = 2131886465;

    public static final int guide_desc15 = 2131886466;

    public static final int guide_desc16 = 2131886467;

    public static final int guide_desc17 = 2131886468;

    public static final int guide_desc18 = 2131886469;

    public static final int guide_desc19 = 2131886470;

    public static final int guide_desc2 = 2131886471;

    public static final int guide_desc20 = 2131886472;

    public static final int guide_desc21 = 2131886473;

    public static final int guide_desc22 = 2131886474;

    public static final int guide_desc23 = 2131886475;

    public static final int guide_desc24 = 2131886476;

    public static final int guide_desc25 = 2131886477;

    public static final int guide_desc26 = 2131886478;

    public static final int guide_desc27 = 2131886479;

    public static final int guide_desc28 = 2131886480;

    public static final int guide_desc29 = 2131886481;

    public static final int guide_desc3 = 2131886482;

    public static final int guide_desc30 = 2131886483;

    public static final int guide_desc31 = 2131886484;

    public static final int guide_desc32 = 2131886485;

    public static final int guide_desc33 = 2131886486;

    public static final int guide_desc34 = 2131886487;

    public static final int guide_desc4 = 2131886488;

    public static final int guide_desc5 = 2131886489;

    public static final int guide_desc6 = 2131886490;

    public static final int guide_desc7 = 2131886491;

    public static final int guide_desc8 = 2131886492;

    public static final int guide_desc9 = 2131886493;

    public static final int headset_desc = 2131886494;

    public static final int high_desc = 2131886497;

    public static final int high_precision = 2131886498;

    public static final int high_precision_cross = 2131886499;

    public static final int hint_content = 2131886500;

    public static final int hint_hot_words = 2131886501;

    public static final int hint_prologue = 2131886502;

    public static final int hint_translate_content = 2131886503;

    public static final int history_operate = 2131886504;

    public static final int history_tips = 2131886505;

    public static final int hot_word_set = 2131886506;

    public static final int hot_words_exists = 2131886507;

    public static final int hour = 2131886508;

    public static final int http_data_explain_error = 2131886509;

    public static final int http_loading = 2131886510;

    public static final int http_network_error = 2131886511;

    public static final int http_request_cancel = 2131886512;

    public static final int http_response_error = 2131886513;

    public static final int http_response_null_body = 2131886514;

    public static final int http_server_error = 2131886515;

    public static final int http_server_out_time = 2131886516;

    public static final int http_token_error = 2131886517;

    public static final int http_unknown_error = 2131886518;

    public static final int i_agree = 2131886519;

    public static final int id_card = 2131886521;

    public static final int identify_fail = 2131886522;

    public static final int idle = 2131886523;

    public static final int in_service = 2131886524;

    public static final int in_translation = 2131886525;

    public static final int init_tts_error = 2131886527;

    public static final int init_voice_fail = 2131886528;

    public static final int initial_tag = 2131886529;

    public static final int initial_tag1 = 2131886530;

    public static final int initial_tag2 = 2131886531;

    public static final int input_account = 2131886532;

    public static final int input_card = 2131886533;

    public static final int inquire_ask = 2131886534;

    public static final int install_fail = 2131886535;

    public static final int intelligence_summary = 2131886536;

    public static final int interview_answer_max = 2131886537;

    public static final int interview_answer_min = 2131886538;

    public static final int interview_answer_style = 2131886539;

    public static final int interview_auto = 2131886540;

    public static final int interview_auto_enable = 2131886541;

    public static final int interview_auto_not_enable = 2131886542;

    public static final int interview_high_set = 2131886543;

    public static final int interview_lan = 2131886544;

    public static final int interview_normal_model = 2131886545;

    public static final int interview_post = 2131886546;

    public static final int interview_post_name = 2131886547;

    public static final int interview_set = 2131886548;

    public static final int interview_start = 2131886549;

    public static final int interview_tc_model = 2131886550;

    public static final int invite = 2131886551;

    public static final int invite_desc = 2131886552;

    public static final int invite_friend = 2131886553;

    public static final int invite_friend_desc = 2131886554;

    public static final int invite_friends = 2131886555;

    public static final int invite_now = 2131886556;

    public static final int invite_reward = 2131886557;

    public static final int invite_rule = 2131886558;

    public static final int invite_rule_desc = 2131886559;

    public static final int invite_tips = 2131886560;

    public static final int invite_user = 2131886561;

    public static final int invited_friends = 2131886562;

    public static final int inviting_tips = 2131886563;

    public static final int invoice_center = 2131886564;

    public static final int is_send_prologue = 2131886565;

    public static final int join_room = 2131886567;

    public static final int join_room_desc = 2131886568;

    public static final int kt_read = 2131886569;

    public static final int label_bt = 2131886570;

    public static final int label_tips = 2131886571;

    public static final int lan_chinese = 2131886572;

    public static final int lan_english = 2131886573;

    public static final int lan_english_type = 2131886574;

    public static final int lan_follow_system = 2131886575;

    public static final int lan_french = 2131886576;

    public static final int lan_japanese = 2131886577;

    public static final int lan_korean = 2131886578;

    public static final int lan_russian = 2131886579;

    public static final int lan_set = 2131886580;

    public static final int lan_simplified_chinese = 2131886581;

    public static final int lan_traditional_chinese = 2131886582;

    public static final int landscape_screen = 2131886583;

    public static final int leading_out = 2131886584;

    public static final int leave_room = 2131886585;

    public static final int line_auto = 2131886586;

    public static final int line_backup_1 = 2131886587;

    public static final int line_backup_2 = 2131886588;

    public static final int line_fail = 2131886589;

    public static final int line_select = 2131886590;

    public static final int line_test = 2131886591;

    public static final int load = 2131886594;

    public static final int load_error = 2131886595;

    public static final int load_success = 2131886596;

    public static final int local_data = 2131886597;

    public static final int local_record = 2131886598;

    public static final int log_off_desc = 2131886599;

    public static final int log_off_now = 2131886600;

    public static final int log_off_success = 2131886601;

    public static final int log_off_think = 2131886602;

    public static final int log_offing = 2131886603;

    public static final int log_outs = 2131886604;

    public static final int logging = 2131886605;

    public static final int login = 2131886606;

    public static final int login_account = 2131886607;

    public static final int login_account_hint = 2131886608;

    public static final int login_code = 2131886609;

    public static final int login_code_area = 2131886610;

    public static final int login_code_area_number = 2131886611;

    public static final int login_code_bond = 2131886612;

    public static final int login_code_hint = 2131886613;

    public static final int login_code_phone = 2131886614;

    public static final int login_code_send = 2131886615;

    public static final int login_code_welcome = 2131886616;

    public static final int login_expire = 2131886617;

    public static final int login_fail = 2131886618;

    public static final int login_one_key = 2131886619;

    public static final int login_password_hint = 2131886620;

    public static final int login_password_tips = 2131886621;

    public static final int login_re_password_hint = 2131886622;

    public static final int login_reg = 2131886623;

    public static final int login_resetting = 2131886624;

    public static final int login_rtm_error = 2131886625;

    public static final int login_study_hint = 2131886626;

    public static final int login_tips = 2131886627;

    public static final int login_top_tips = 2131886628;

    public static final int login_wechat = 2131886629;

    public static final int look_all = 2131886630;

    public static final int main_function = 2131886646;

    public static final int main_mine = 2131886647;

    public static final int main_record = 2131886648;

    public static final int mark_tips1 = 2131886649;

    public static final int mark_tips2 = 2131886650;

    public static final int mark_tips3 = 2131886651;

    public static final int mark_tips4 = 2131886652;

    public static final int mark_tips5 = 2131886653;

    public static final int mark_tips6 = 2131886654;

    public static final int mark_tips7 = 2131886655;

    public static final int mark_tips8 = 2131886656;

    public static final int mark_tips9 = 2131886657;

    public static final int media_rejected = 2131886680;

    public static final int meeting_wait_hint = 2131886681;

    public static final int member_benefits = 2131886682;

    public static final int member_jlb = 2131886683;

    public static final int member_m_tips = 2131886684;

    public static final int member_p_tips = 2131886685;

    public static final int member_package = 2131886686;

    public static final int member_point = 2131886687;

    public static final int member_recharge = 2131886688;

    public static final int mind_map = 2131886689;

    public static final int mine_customer = 2131886690;

    public static final int mine_glod_tag = 2131886691;

    public static final int mine_lan = 2131886692;

    public static final int mine_share = 2131886693;

    public static final int minute = 2131886694;

    public static final int mobile_verification_login = 2131886695;

    public static final int modify = 2131886696;

    public static final int modify_password_success = 2131886697;

    public static final int modifying = 2131886698;

    public static final int modifying_fail = 2131886699;

    public static final int modifying_success = 2131886700;

    public static final int more = 2131886701;

    public static final int more_member = 2131886702;

    public static final int more_recharge = 2131886703;

    public static final int net_content_fail = 2131886766;

    public static final int next_guide = 2131886767;

    public static final int no_account = 2131886768;

    public static final int no_cache = 2131886769;

    public static final int no_context_tips = 2131886770;

    public static final int no_file = 2131886771;

    public static final int no_limit_times = 2131886772;

    public static final int no_speaker = 2131886773;

    public static final int no_support_lan = 2131886774;

    public static final int no_web = 2131886775;

    public static final int node_default = 2131886776;

    public static final int node_desc = 2131886777;

    public static final int node_high_desc = 2131886778;

    public static final int node_super_desc = 2131886779;

    public static final int normal_user = 2131886780;

    public static final int not_info = 2131886781;

    public static final int not_login = 2131886782;

    public static final int not_msg = 2131886783;

    public static final int not_read_aloud = 2131886784;

    public static final int not_record = 2131886785;

    public static final int not_start_tips = 2131886786;

    public static final int not_support = 2131886787;

    public static final int not_support_audio = 2131886788;

    public static final int now_open = 2131886789;

    public static final int now_start = 2131886790;

    public static final int number_more = 2131886791;

    public static final int o_lan = 2131886792;

    public static final int ok = 2131886793;

    public static final int one_click_call = 2131886794;

    public static final int one_way_price = 2131886795;

    public static final int only_point = 2131886796;

    public static final int open_vip = 2131886797;

    public static final int open_vip_tips = 2131886798;

    public static final int operating_instructions = 2131886799;

    public static final int optional = 2131886800;

    public static final int or = 2131886801;

    public static final int original_drawing = 2131886802;

    public static final int original_text = 2131886803;

    public static final int other_hang_up = 2131886804;

    public static final int other_join_success = 2131886805;

    public static final int other_lan = 2131886806;

    public static final int other_reject = 2131886807;

    public static final int overseas_node = 2131886808;

    public static final int package_diamond = 2131886809;

    public static final int package_diamond_tag1 = 2131886810;

    public static final int package_diamond_tag2 = 2131886811;

    public static final int package_gold = 2131886812;

    public static final int package_gold_screen_desc = 2131886813;

    public static final int password_different = 2131886814;

    public static final int password_verify_modify = 2131886816;

    public static final int pause_save = 2131886821;

    public static final int pay_fail = 2131886822;

    public static final int pay_success = 2131886823;

    public static final int pay_sure = 2131886824;

    public static final int paying = 2131886825;

    public static final int pdf_error = 2131886826;

    public static final int people = 2131886827;

    public static final int per_ai_interview_tips = 2131886828;

    public static final int per_ai_upload_photo_tips = 2131886829;

    public static final int per_ai_upload_tips = 2131886830;

    public static final int per_audio = 2131886831;

    public static final int per_audio_desc = 2131886832;

    public static final int per_audio_tips = 2131886833;

    public static final int per_audio_zx_tips = 2131886834;

    public static final int per_camera_tips = 2131886835;

    public static final int per_cross_high_tips = 2131886836;

    public static final int per_cross_super_tips = 2131886837;

    public static final int per_dialogue_tips = 2131886838;

    public static final int per_document_tips = 2131886839;

    public static final int per_export_tips = 2131886840;

    public static final int per_headset_tips = 2131886841;

    public static final int per_high_tips = 2131886842;

    public static final int per_install_tips = 2131886843;

    public static final int per_phone_tips = 2131886844;

    public static final int per_pic_tips = 2131886845;

    public static final int per_save_customer_tips = 2131886846;

    public static final int per_save_pic_tips = 2131886847;

    public static final int per_save_study_tips = 2131886848;

    public static final int per_screen_alert_tips = 2131886849;

    public static final int per_screen_alert_tips_more = 2131886850;

    public static final int per_screen_tips = 2131886851;

    public static final int per_speech_tips = 2131886852;

    public static final int per_super_tips = 2131886853;

    public static final int per_text_translate_tips = 2131886854;

    public static final int per_video_tips = 2131886855;

    public static final int phone = 2131886856;

    public static final int phone_address_book = 2131886857;

    public static final int phone_desc = 2131886858;

    public static final int phone_eight = 2131886859;

    public static final int phone_error = 2131886860;

    public static final int phone_error_tips1 = 2131886861;

    public static final int phone_error_tips2 = 2131886862;

    public static final int phone_error_tips3 = 2131886863;

    public static final int phone_error_tips4 = 2131886864;

    public static final int phone_five = 2131886865;

    public static final int phone_four = 2131886866;

    public static final int phone_fun_desc = 2131886867;

    public static final int phone_message = 2131886868;

    public static final int phone_mode = 2131886869;

    public static final int phone_net = 2131886870;

    public static final int phone_nine = 2131886871;

    public static final int phone_number = 2131886872;

    public static final int phone_one = 2131886873;

    public static final int phone_price = 2131886874;

    public static final int phone_record = 2131886875;

    public static final int phone_seven = 2131886876;

    public static final int phone_six = 2131886877;

    public static final int phone_t1 = 2131886878;

    public static final int phone_t2 = 2131886879;

    public static final int phone_three = 2131886880;

    public static final int phone_translate = 2131886881;

    public static final int phone_translate_desc = 2131886882;

    public static final int phone_translate_price = 2131886883;

    public static final int phone_two = 2131886884;

    public static final int phone_verify_modify = 2131886885;

    public static final int phone_video = 2131886886;

    public static final int phone_zero = 2131886887;

    public static final int photograph = 2131886888;

    public static final int play_file_absent = 2131886889;

    public static final int please_Upload_pic = 2131886890;

    public static final int please_agree_agreement = 2131886891;

    public static final int please_bind = 2131886892;

    public static final int please_contact_customer = 2131886893;

    public static final int please_content = 2131886894;

    public static final int please_correct_email = 2131886895;

    public static final int please_correct_phone = 2131886896;

    public static final int please_different_lan = 2131886897;

    public static final int please_fill_in = 2131886898;

    public static final int please_input_account = 2131886899;

    public static final int please_input_bind_email = 2131886900;

    public static final int please_input_email = 2131886901;

    public static final int please_input_old_password = 2131886902;

    public static final int please_install_file = 2131886903;

    public static final int please_install_wechat = 2131886904;

    public static final int please_join_use = 2131886905;

    public static final int please_pay_type = 2131886906;

    public static final int please_phone_num = 2131886907;

    public static final int please_play_voice = 2131886908;

    public static final int please_select = 2131886909;

    public static final int please_select_country = 2131886910;

    public static final int please_select_original = 2131886911;

    public static final int please_select_product = 2131886912;

    public static final int please_select_translate = 2131886913;

    public static final int please_start_share = 2131886914;

    public static final int please_start_use = 2131886915;

    public static final int please_stop_switch = 2131886916;

    public static final int please_wait = 2131886917;

    public static final int point = 2131886918;

    public static final int point_benefits = 2131886919;

    public static final int point_num = 2131886920;

    public static final int pop_ai_pdf = 2131886921;

    public static final int pop_ai_photo = 2131886922;

    public static final int pop_ai_record = 2131886923;

    public static final int poster = 2131886924;

    public static final int presets_lan = 2131886925;

    public static final int presets_lan_set = 2131886926;

    public static final int price_advantage = 2131886927;

    public static final int price_advantage_desc = 2131886928;

    public static final int price_advantage_vip = 2131886929;

    public static final int privacy_policy = 2131886930;

    public static final int professional_edition = 2131886931;

    public static final int prologue = 2131886932;

    public static final int prologue_lan = 2131886933;

    public static final int prologue_set = 2131886934;

    public static final int query = 2131886935;

    public static final int questions_feedback = 2131886936;

    public static final int re_tips = 2131886937;

    public static final int receive = 2131886938;

    public static final int receive_desc = 2131886939;

    public static final int recharge = 2131886940;

    public static final int recharge_100 = 2131886941;

    public static final int recharge_200 = 2131886942;

    public static final int recharge_300 = 2131886943;

    public static final int recharge_400 = 2131886944;

    public static final int recharge_500 = 2131886945;

    public static final int recharge_600 = 2131886946;

    public static final int recharge_ali = 2131886947;

    public static final int recharge_ali_desc = 2131886948;

    public static final int recharge_member = 2131886949;

    public static final int recharge_member_desc = 2131886950;

    public static final int recharge_money = 2131886951;

    public static final int recharge_now = 2131886952;

    public static final int recharge_num = 2131886953;

    public static final int recharge_package = 2131886954;

    public static final int recharge_point = 2131886955;

    public static final int recharge_point_desc = 2131886956;

    public static final int recharge_screen = 2131886957;

    public static final int recharge_screen_desc = 2131886958;

    public static final int recharge_tips = 2131886959;

    public static final int recharge_tips_high_desc = 2131886960;

    public static final int recharge_tips_member_desc = 2131886961;

    public static final int recharge_tips_point_desc = 2131886962;

    public static final int recharge_tips_screen_desc = 2131886963;

    public static final int recharge_translate = 2131886964;

    public static final int recharge_translate_desc = 2131886965;

    public static final int recharge_type = 2131886966;

    public static final int recharge_wechat = 2131886967;

    public static final int recharge_wechat_desc = 2131886968;

    public static final int record_bilingual_name = 2131886969;

    public static final int record_cross_h_name = 2131886970;

    public static final int record_cross_s_name = 2131886971;

    public static final int record_details = 2131886972;

    public static final int record_empty = 2131886973;

    public static final int record_headset_name = 2131886974;

    public static final int record_high_name = 2131886975;

    public static final int record_interview_name = 2131886976;

    public static final int record_save_tips = 2131886977;

    public static final int record_speech_name = 2131886978;

    public static final int record_superfine_name = 2131886979;

    public static final int record_total_length = 2131886980;

    public static final int record_total_point = 2131886981;

    public static final int record_total_time = 2131886982;

    public static final int recover_success = 2131886983;

    public static final int reg = 2131886984;

    public static final int registering = 2131886985;

    public static final int remark = 2131886986;

    public static final int rename = 2131886987;

    public static final int renew_now = 2131886988;

    public static final int renew_now_tips = 2131886989;

    public static final int report = 2131886990;

    public static final int report_ed_tips = 2131886991;

    public static final int report_submit_tips = 2131886992;

    public static final int reservation = 2131886993;

    public static final int reset_password = 2131886994;

    public static final int reset_password_fail = 2131886995;

    public static final int reset_password_success = 2131886996;

    public static final int retake = 2131886997;

    public static final int rmb = 2131886998;

    public static final int save = 2131886999;

    public static final int save_history_ing = 2131887000;

    public static final int save_look = 2131887001;

    public static final int save_photo = 2131887002;

    public static final int save_pic_fail = 2131887003;

    public static final int save_pic_success = 2131887004;

    public static final int schedule = 2131887005;

    public static final int screen_benefits = 2131887006;

    public static final int screen_days = 2131887007;

    public static final int screen_free = 2131887008;

    public static final int screen_tips = 2131887009;

    public static final int screen_translate = 2131887010;

    public static final int screen_translate_card = 2131887011;

    public static final int screen_translate_desc = 2131887012;

    public static final int screen_vip = 2131887013;

    public static final int search = 2131887014;

    public static final int select_area = 2131887019;

    public static final int select_country = 2131887020;

    public static final int select_server_area = 2131887021;

    public static final int select_true = 2131887022;

    public static final int send_time = 2131887023;

    public static final int sending = 2131887024;

    public static final int service_area = 2131887025;

    public static final int service_area_tips = 2131887026;

    public static final int service_connecting = 2131887027;

    public static final int service_start = 2131887028;

    public static final int service_stop = 2131887029;

    public static final int session = 2131887030;

    public static final int set = 2131887031;

    public static final int set_about_us = 2131887032;

    public static final int set_account_cancellation = 2131887033;

    public static final int set_check_update = 2131887034;

    public static final int set_clean_cache = 2131887035;

    public static final int set_log_out = 2131887036;

    public static final int set_privacy_policy = 2131887037;

    public static final int set_select_node = 2131887038;

    public static final int set_select_service = 2131887039;

    public static final int set_user_agreement = 2131887040;

    public static final int set_user_feedback = 2131887041;

    public static final int share = 2131887042;

    public static final int share_back = 2131887043;

    public static final int share_copy = 2131887044;

    public static final int share_desc = 2131887045;

    public static final int share_desc1 = 2131887046;

    public static final int share_desc2 = 2131887047;

    public static final int share_fail = 2131887048;

    public static final int share_link = 2131887049;

    public static final int share_now = 2131887050;

    public static final int share_reject = 2131887051;

    public static final int share_save = 2131887052;

    public static final int share_study = 2131887053;

    public static final int share_study_desc = 2131887054;

    public static final int share_success = 2131887055;

    public static final int share_tips = 2131887056;

    public static final int share_wechat_desc = 2131887057;

    public static final int sheet = 2131887058;

    public static final int simultaneous = 2131887061;

    public static final int skip = 2131887062;

    public static final int splash_desc = 2131887063;

    public static final int start_chat = 2131887081;

    public static final int start_error = 2131887082;

    public static final int start_guide = 2131887083;

    public static final int start_service_fail = 2131887084;

    public static final int start_window_tips = 2131887085;

    public static final int stop_continue = 2131887087;

    public static final int stop_tips = 2131887088;

    public static final int study_bind = 2131887089;

    public static final int study_bind_num = 2131887090;

    public static final int study_card = 2131887091;

    public static final int study_card_desc = 2131887092;

    public static final int study_card_num = 2131887093;

    public static final int study_desc = 2131887094;

    public static final int study_desc1 = 2131887095;

    public static final int study_desc2 = 2131887096;

    public static final int study_manage = 2131887097;

    public static final int study_people_num = 2131887098;

    public static final int study_point_num = 2131887099;

    public static final int study_recharge = 2131887100;

    public static final int study_recharge_num = 2131887101;

    public static final int study_share = 2131887102;

    public static final int study_total_point = 2131887103;

    public static final int submit = 2131887104;

    public static final int submit_fail = 2131887105;

    public static final int submit_feedback_success = 2131887106;

    public static final int submit_ing = 2131887107;

    public static final int submit_success = 2131887108;

    public static final int superfine_cross = 2131887109;

    public static final int superfine_desc = 2131887110;

    public static final int sure = 2131887111;

    public static final int switch_camera = 2131887112;

    public static final int switch_receiver = 2131887113;

    public static final int switch_speaker = 2131887114;

    public static final int t_lan = 2131887115;

    public static final int tariff_details = 2131887116;

    public static final int tariff_query = 2131887117;

    public static final int task_center = 2131887118;

    public static final int temporarily_no_speaker = 2131887119;

    public static final int test = 2131887120;

    public static final int test_num = 2131887121;

    public static final int test_time = 2131887122;

    public static final int test_time_t = 2131887123;

    public static final int text_chat = 2131887124;

    public static final int text_collect_translate = 2131887125;

    public static final int time_benefits = 2131887126;

    public static final int time_consuming = 2131887127;

    public static final int time_text = 2131887128;

    public static final int times = 2131887129;

    public static final int tips = 2131887130;

    public static final int translate_desc = 2131887131;

    public static final int translate_earphones = 2131887132;

    public static final int translate_fail = 2131887133;

    public static final int translate_record = 2131887134;

    public static final int translate_result = 2131887135;

    public static final int translate_text = 2131887136;

    public static final int translation_drawing = 2131887137;

    public static final int unable_log = 2131887138;

    public static final int unbound = 2131887139;

    public static final int update_cancel = 2131887140;

    public static final int update_content = 2131887141;

    public static final int update_now = 2131887142;

    public static final int update_success = 2131887143;

    public static final int updating = 2131887144;

    public static final int upgrade_vip = 2131887145;

    public static final int upgrade_vip_desc = 2131887146;

    public static final int upload_audio = 2131887147;

    public static final int upload_document = 2131887148;

    public static final int upload_fail = 2131887149;

    public static final int upload_image = 2131887150;

    public static final int upload_image_address = 2131887151;

    public static final int upload_image_ed_tips = 2131887152;

    public static final int upload_image_tips = 2131887153;

    public static final int uploading = 2131887154;

    public static final int use_evaluate = 2131887155;

    public static final int use_time = 2131887156;

    public static final int user_agreement = 2131887157;

    public static final int user_left = 2131887158;

    public static final int user_name = 2131887159;

    public static final int using_help = 2131887160;

    public static final int validate_error = 2131887161;

    public static final int version = 2131887162;

    public static final int version_upgrade = 2131887163;

    public static final int version_upgrade_en = 2131887164;

    public static final int vertical_screen = 2131887165;

    public static final int video_call = 2131887166;

    public static final int video_init_error = 2131887167;

    public static final int video_transcription = 2131887168;

    public static final int video_translate = 2131887169;

    public static final int view_rules = 2131887170;

    public static final int vip_agreement = 2131887171;

    public static final int vip_balance_tips = 2131887172;

    public static final int vip_cloud = 2131887173;

    public static final int vip_cloud_desc = 2131887174;

    public static final int vip_credited = 2131887175;

    public static final int vip_diamond = 2131887176;

    public static final int vip_diamond_desc = 2131887177;

    public static final int vip_diamond_month = 2131887178;

    public static final int vip_diamond_point_desc = 2131887179;

    public static final int vip_expire_recharge1 = 2131887180;

    public static final int vip_expire_recharge2 = 2131887181;

    public static final int vip_expire_recharge3 = 2131887182;

    public static final int vip_expire_tips1 = 2131887183;

    public static final int vip_expire_tips2 = 2131887184;

    public static final int vip_expire_tips3 = 2131887185;

    public static final int vip_expire_tips4 = 2131887186;

    public static final int vip_gold = 2131887187;

    public static final int vip_gold_desc = 2131887188;

    public static final int vip_gold_label_1 = 2131887189;

    public static final int vip_gold_label_2 = 2131887190;

    public static final int vip_gold_label_3 = 2131887191;

    public static final int vip_gold_label_4 = 2131887192;

    public static final int vip_gold_label_5 = 2131887193;

    public static final int vip_gold_label_6 = 2131887194;

    public static final int vip_gold_label_7 = 2131887195;

    public static final int vip_gold_label_8 = 2131887196;

    public static final int vip_gold_month = 2131887197;

    public static final int vip_gold_point_desc = 2131887198;

    public static final int vip_money = 2131887199;

    public static final int vip_month = 2131887200;

    public static final int vip_month_1 = 2131887201;

    public static final int vip_month_2 = 2131887202;

    public static final int vip_month_3 = 2131887203;

    public static final int vip_month_difference = 2131887204;

    public static final int vip_month_title = 2131887205;

    public static final int vip_now_buy = 2131887206;

    public static final int vip_recharge_point = 2131887207;

    public static final int vip_tariff_inquiry = 2131887208;

    public static final int vip_title = 2131887209;

    public static final int vip_tscy = 2131887210;

    public static final int vip_use_tips = 2131887211;

    public static final int voice = 2131887212;

    public static final int voice_call = 2131887213;

    public static final int wait_experience = 2131887214;

    public static final int want_go_vip = 2131887215;

    public static final int wechat = 2131887216;

    public static final int wechat_hy = 2131887217;

    public static final int welcome_use = 2131887218;

    public static final int word_from = 2131887219;

    public static final int wr_token_error = 2131887220;

    public static final int xfc_set = 2131887221;

    public static final int yuan = 2131887228;

    private string() {}
  }

  public static final class style {
    public static final int LauncherTheme = 2131951915;

    public static final int NormalDialogStyle = 2131951947;

    public static final int ProgressBarPlay = 2131951963;

    public static final int ProgressBarStyle = 2131951964;

    public static final int Theme_Translate = 2131952264;

    public static final int TopRoundedCardStyle = 2131952376;

    public static final int line = 2131952764;

    public static final int rb_style = 2131952766;

    private style() {}
  }

  public static final class styleable {
    public static final int OnOffView_backWith = 0;

    public static final int OnOffView_defOff = 1;

    public static final int OnOffView_iconSize = 2;

    public static final int OnOffView_offColor = 3;

    public static final int OnOffView_onColor = 4;

    public static final int OnOffView_openW = 5;

    public static final int OnOffView_paddingSize = 6;

    public static final int WaveSideBarView_sidebarBackgroundColor = 0;

    public static final int WaveSideBarView_sidebarBallRadius = 1;

    public static final int WaveSideBarView_sidebarChooseTextColor = 2;

    public static final int WaveSideBarView_sidebarLargeTextSize = 3;

    public static final int WaveSideBarView_sidebarRadius = 4;

    public static final int WaveSideBarView_sidebarTextColor = 5;

    public static final int WaveSideBarView_sidebarTextSize = 6;

    public static final int[] OnOffView;

    public static final int[] WaveSideBarView;

    static {
      OnOffView = new int[] {
          2130968643,
          2130968981,
          2130969173,
          2130969475,
          2130969477,
          2130969484,
          2130969492
      };
      WaveSideBarView = new int[] {
          2130969595,
          2130969596,
          2130969597,
          2130969598,
          2130969599,
          2130969600,
          2130969601
      };
    }

    private styleable() {}
  }

  public static final class xml {
    public static final int accessibility_service_config = 2132082688;

    public static final int backup_rules = 2132082689;

    public static final int data_extraction_rules = 2132082691;

    public static final int file_paths = 2132082692;

    public static final int network_security_config = 2132082694;

    private xml() {}
  }
}
