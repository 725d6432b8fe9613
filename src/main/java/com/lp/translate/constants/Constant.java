/*
 * Most fields are compile-time constants, primitives or String literals, which javac copies into
 * each class that reads them, so changing one takes effect only in readers that are recompiled.
 * DOWNLOAD_APP_PATH and MIME_MapTable are the two top-level fields that need class initialization.
 * Numbers repeat across groups: 1 is TextType, LoginAccountType, BindEmailType, PayWechat,
 * VipLevelGold and RechargeType.Type1. A bare code therefore means something only next to the
 * group it was taken from.
 */
package com.lp.translate.constants;

import android.os.Environment;

/**
 * App-wide constants: SDK keys, function types (the ids the entitlement checks and the billing
 * calls use), login and bind types, pay channels, VIP levels and the recharge tags.
 */
public class Constant {
    // Keys of the outside services; each of them is served by a stand-in here (README).
    public static final String Bugly_ID = "translate-bugly";
    public static final String UMAppKey = "translate-umeng";
    public static final String UMMessageSecret = "translate-umeng-secret";
    public static final String wxAppId = "wx_translate";
    public static final String wechatPagName = "com.tencent.mm";
    public static final String CodeKey = "translate-captcha";
    public static final String Kf53AppId = "translate-53kf";
    public static final String Kf53CompanyArg = "translate";
    public static final String SWAppId = "translate-rtm";
    public static final String SWAppKey = "translate-rtc-voice";
    public static final String SWVideoAppKey = "translate-rtc-video";
    public static final String CloudAppId = "translate-cloud";
    public static final String CloudAppSecret = "translate-cloud-secret";
    public static final String WEBSITE = "translate";

    // SIP account of the phone translation; the SIP stand-in runs on this machine.
    public static final String LinPhoneTag = "sip:";
    public static final String LinPhoneDomain = "localhost";
    public static final String LinPhoneAccount = "translate";
    public static final String LinPhonePassword = "translate";

    public static final String TYPE_VERSION = "Android";
    /**
     * A compile-time false that is inlined into every reader; a flip reaches only classes
     * recompiled against it.
     */
    public static final boolean isDl = false;
    public static final String DL_CODE = "";
    /**
     * Ends in a space so that prefixing a token yields a header value such as "Bearer abc123";
     * without the space, scheme and token would run together.
     */
    public static final String Token_Tag = "Bearer ";
    public static final String DbName = "translate_data.db";
    /**
     * Where this is used as a FileProvider authority, it has to equal the authority declared for
     * the provider in the manifest, or FileProvider.getUriForFile fails.
     */
    public static final String FileProvider = "com.lp.translate.fileprovider";
    public static final String SuspendedWindowTag = "SuspendedWindow";
    /**
     * Not a compile-time constant: it is read from Environment once, when Constant is first
     * initialized, and kept, so a later change in storage state is not picked up.
     */
    public static final String DOWNLOAD_APP_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

    // HTTP status codes the observers treat apart.
    public static final int HttpErrorToken = 401;
    /**
     * 426 is the HTTP status Upgrade Required, and 401 above is Unauthorized.
     */
    public static final int HttpErrorVersion = 426;

    // Document and cloud file states.
    public static final String FILE_INCOMPLETE = "0";
    /**
     * The states are strings, so comparing them needs equals; == on a string built at run time is
     * false even when the text matches.
     */
    public static final String FILE_SUCCESS = "1";
    public static final String FILE_ERROR = "2";

    // Member page ids (SpConstants.RechargeType, "vippage") and the guide page id.
    public static final String OldRecharge = "0";
    /**
     * DefaultRecharge and DefaultGuide both hold "1", so a page id has to be read together with
     * the kind of page it names.
     */
    public static final String DefaultRecharge = "1";
    public static final String NRecharge = "2";
    public static final String MRecharge = "3";
    public static final String DefaultGuide = "1";

    /**
     * Eight standard MIME types in this order: PDF, Word, Word Open XML, Excel, Excel Open XML,
     * PowerPoint, PowerPoint Open XML, plain text. Any code that indexes into the array depends on
     * that order.
     */
    public static final String[] MIME_MapTable = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "text/plain"};

    // Function types.
    public static final int TextType = 1;
    /**
     * The function types run from 1 to 27 with no gaps or repeats, so each number names exactly
     * one function.
     */
    public static final int CameraType = 2;
    public static final int PictureType = 3;
    public static final int SuperType = 4;
    public static final int HighType = 5;
    public static final int QuickType = 6;
    public static final int VoiceDisType = 7;
    public static final int SuperCrossType = 8;
    public static final int HighCrossType = 9;
    public static final int HeadsetType = 10;
    public static final int DialogueType = 11;
    public static final int DialogueTypeNew = 12;
    public static final int AiInterviewNormalType = 13;
    public static final int AiInterviewDoubleType = 14;
    public static final int AudioType = 15;
    public static final int SuperProType = 16;
    public static final int ScreenType = 17;
    public static final int ScreenFreeType = 18;
    public static final int FileType = 19;
    public static final int TelephoneType = 20;
    public static final int AiType = 21;
    public static final int AiTypeSi = 22;
    public static final int CaptionsTypeSi = 23;
    public static final int ProType = 24;
    public static final int AiChat = 25;
    public static final int VideoType = 26;
    public static final int VoiceType = 27;

    public static final int StudyCodeType = 1;

    /**
     * Login types and bind types share the numbers 1 to 4 but do not line up: 4 is WeChat here and
     * Google among the bind types, so the two groups must not be mixed.
     */
    public static final int LoginAccountType = 1;
    public static final int LoginEmailType = 2;
    public static final int LoginPhoneType = 3;
    public static final int LoginWechatType = 4;

    // Bind types; email 1 and phone 2 are also the types of CheckBindApi and ResetPasswordApi.
    public static final int BindEmailType = 1;
    public static final int BindPhoneType = 2;
    public static final int BindWechatType = 3;
    public static final int BindGoogleType = 4;

    // Pay channels; 0 means none chosen.
    public static final int PayWechat = 1;
    public static final int PayAli = 2;

    // Phone translation modes.
    public static final int PhoneModelOne = 1;
    /**
     * Phone modes count from 1 and have no zero mode, unlike the VIP levels below.
     */
    public static final int PhoneModelTwo = 2;
    public static final int PhoneModelThree = 3;
    public static final int PhoneModelFour = 4;

    // Monthly VIP levels (SpConstants.MONTHLY_LEVEL).
    public static final int VipLevelNo = 0;
    /**
     * Levels start at 0 for none, so an int level field that was never assigned reads as
     * VipLevelNo.
     */
    public static final int VipLevelGold = 1;
    public static final int VipLevelDiamond = 2;
    public static final int VipLevelDlGold = 3;
    public static final int VipLevelScreen = 4;

    /**
     * Capture format: 16000 samples per second × 16 bits × 1 channel gives 32000 bytes of raw
     * samples per second, so a 20 ms frame holds 640 bytes.
     */
    public static class Audio {
        /**
         * A long while bits and channels are shorts; multiplying with it promotes the product to
         * long, so byte-count arithmetic does not overflow int.
         */
        public static final long AudioSamples = 16000L;
        public static final short AudioBits = 16;
        public static final short AudioChannels = 1;
        /**
         * Two spellings of the same default pair: region tags en-US and zh-CN here, and the T
         * variants below, en and zh-Hans, which carry a script subtag instead of a region.
         */
        public static final String DefaultFromKey = "en-US";
        public static final String DefaultToKey = "zh-CN";
        public static final String DefaultFromKeyT = "en";
        public static final String DefaultToKeyT = "zh-Hans";
    }

    /**
     * Where a purchase started (SpConstants.From_Buy_Type).
     */
    public static class RechargeType {
        /**
         * These are boxed Integers, so they are not compile-time constants and readers see a
         * changed value without recompiling. Autoboxing caches -128 to 127, so == against other
         * autoboxed values from 1 to 75 holds, but equals compares by value for any Integer.
         */
        public static final Integer Type1 = 1;
        public static final Integer Type3 = 3;
        public static final Integer Type4 = 4;
        public static final Integer Type5 = 5;
        public static final Integer Type7 = 7;
        public static final Integer Type8 = 8;
        public static final Integer Type9 = 9;
        public static final Integer Type10 = 10;
        public static final Integer Type11 = 11;
        public static final Integer Type12 = 12;
        public static final Integer Type13 = 13;
        public static final Integer Type14 = 14;
        public static final Integer Type17 = 17;
        public static final Integer Type18 = 18;
        public static final Integer Type19 = 19;
        public static final Integer Type20 = 20;
        public static final Integer Type21 = 21;
        public static final Integer Type22 = 22;
        public static final Integer Type23 = 23;
        public static final Integer Type24 = 24;
        public static final Integer Type25 = 25;
        public static final Integer Type27 = 27;
        public static final Integer Type28 = 28;
        public static final Integer Type29 = 29;
        public static final Integer Type30 = 30;
        public static final Integer Type32 = 32;
        public static final Integer Type33 = 33;
        public static final Integer Type34 = 34;
        public static final Integer Type35 = 35;
        public static final Integer Type36 = 36;
        public static final Integer Type37 = 37;
        public static final Integer Type38 = 38;
        public static final Integer Type39 = 39;
        public static final Integer Type40 = 40;
        public static final Integer Type41 = 41;
        public static final Integer Type42 = 42;
        public static final Integer Type43 = 43;
        public static final Integer Type44 = 44;
        public static final Integer Type46 = 46;
        public static final Integer Type47 = 47;
        public static final Integer Type48 = 48;
        public static final Integer Type49 = 49;
        public static final Integer Type50 = 50;
        public static final Integer Type51 = 51;
        public static final Integer Type52 = 52;
        public static final Integer Type53 = 53;
        public static final Integer Type54 = 54;
        public static final Integer Type55 = 55;
        public static final Integer Type56 = 56;
        public static final Integer Type57 = 57;
        public static final Integer Type58 = 58;
        public static final Integer Type59 = 59;
        public static final Integer Type60 = 60;
        public static final Integer Type61 = 61;
        public static final Integer Type62 = 62;
        public static final Integer Type63 = 63;
        public static final Integer Type64 = 64;
        public static final Integer Type65 = 65;
        public static final Integer Type66 = 66;
        public static final Integer Type67 = 67;
        public static final Integer Type68 = 68;
        public static final Integer Type69 = 69;
        public static final Integer Type70 = 70;
        public static final Integer Type71 = 71;
        public static final Integer Type72 = 72;
        public static final Integer Type73 = 73;
        public static final Integer Type74 = 74;
        public static final Integer Type75 = 75;
    }
}
