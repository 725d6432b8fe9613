/*
 * Gathers string constants that give named access to fixed key literals, plus one name, SP_NAME,
 * that its own comment calls the SP file name. Callers refer to the fields instead of the
 * literals, so every place that reads or writes a given key agrees as long as it goes through the
 * same field. Only SP_NAME and HIDE_CALL_ROOM_DETAILS are final. Every other field is a mutable
 * static, so an assignment anywhere changes the value seen by all later readers in the process.
 */
package com.lp.translate.constants;

/**
 * Holds only static members and no state of its own. The value that matters for each field is its
 * literal, not its name: IS_SUCCESS_USER carries "isGetUserInfo" and TRANSLATE_IMAGE carries
 * "base64Image", so search by literal when tracing where a value is used.
 */
public class SpConstants {
    // SP文件名
    public static final String SP_NAME = "TRANSLATE_SP";
    // 用户ID
    public static String USER_ID = "userId";
    /**
     * Key literal "nowTime". Like most keys here it is camelCase, while some later ones such as
     * "BaseUrl" and "IsOpenAi" start with a capital. Java string equality is case-sensitive, so
     * "baseUrl" would not match "BaseUrl".
     */
    public static String NOW_TIME = "nowTime";
    public static String IS_CREATE_LOGIN = "isCreateLogin";
    // 用户名称
    public static String USER_NAME = "userName";
    // 用户头像
    public static String USER_HEAD = "userHead";
    // 用户绑定信息
    public static String USER_BIND_INFO = "userBindInfo";
    // 用户国家id
    public static String COUNTRY_NUM = "countryNum";
    // 用户余额
    public static String BALANCE = "balance";
    public static String POST = "post";
    // 用户令牌
    public static String TOKEN = "token";
    // 上传历史令牌
    public static String UploadHistoryTOKEN = "uploadHistoryTOKEN";
    // 高速模式次数
    public static String HIGH_POINT = "highPoint";
    // 超清模式
    public static String SUPER_POINT = "superPoint";
    // 是否登陆
    public static String IS_LOGIN = "isLogin";
    // 显示按钮
    public static String IS_SHOW = "isShow";
    //  隐藏返回按钮
    public static String IS_SHOW_BACK = "isShowBack";

    //  存放培训id
    public static String STUDY_ID = "studyId";
    public static String POSTAGE_JSON = "postageJson";
    //  开场白
    public static String PROLOGUE = "prologue";
    // 是否看过开场
    public static String IS_OPEN_PROLOGUE = "isOpenPrologue";
    //  存放会员信息
    public static String GOODS_JSON = "goodsJson";
    /**
     * The literal ends in an uppercase S ("phoneLanS") that the field name lacks, so anything
     * matching this key by text must include that S.
     */
    public static String PHONE_LAN = "phoneLanS";
    //  屏幕翻译语言
    public static String SCREEN_LAN = "screenLan";
    //  vip屏幕翻译语言
    public static String SCREEN_LAN_VIP = "screenLanVip";
    //  听译语言
    public static String HEADSET_LAN = "headsetLan";
    // 视频通话 语言
    public static String AUDIO_VIDEO_LAN = "audioVideoLan";
    //  语音选择的语言
    public static String VOICE_LAN = "voiceLan";
    //   摄像头翻译
    public static String CAMERA_LAN = "cameraLan";
    //   音频语言
    public static String LAN_AUDIO = "lanAudio";
    //   图片翻译
    public static String IMAGE_LAN = "imageLan";
    //   文件翻译
    public static String DOC_LAN = "docLan";
    //   文字翻译
    public static String TEXT_LAN = "textLan";
    //   对话翻译
    public static String DIALOGUE_LAN = "dialogueLan";
    //   行政区域
    public static String AREA_JSON = "areaJson";
    //  通用翻译
    public static String PHONE_MODE = "phoneMode";
    //  高速模式
    public static String HIGH_MODE_WR = "highModeWr";
    //  高速模式天数
    public static String HIGH_DAYS = "highDays";
    //  屏幕翻译天数
    public static String SCREEN_DAYS = "screenDays";
    //  Oss信息
    public static String Oss_Info = "ossInfo";
    //  文字模式 本地key
    public static String TEXT_MODE_LOCAL = "textModeLocal";
    //  高速 本地key
    public static String LOCAL_HIGH = "localHigh";
    //  高速跨境 本地key
    public static String LOCAL_CROSS_HIGH = "localCrossHigh";
    //  高速key
    public static String WR_HIGH = "wrHigh";
    //  高速跨境key
    public static String WR_CROSS_HIGH = "wrCrossHigh";
    public static String IS_OPEN_HWF = "isOpenHwf";

    //  阿里高速跨境key
    public static String ALI_CROSS_HIGH = "aliCrossHigh";
    //  是否开启阿里
    public static String IS_OPEN_ALI = "isOpenAli";
    //  阿里高速key
    public static String ALI_HIGH = "aliHigh";
    public static String YD_KEY = "ydKey";
    public static String YD_CROSS_SUPER = "ydCrossSuper";
    //  跨境超清 key
    public static String WR_CROSS_SUPER = "wrCrossSuper";
    //  ai 超清key
    public static String WR_SUPER_AI = "wrSuperAi";
    //  超清key
    public static String WR_SUPER = "wrSuper";
    //  阿里token
    public static String ALI_TOKEN = "aliToken";
    //  阿里appKey
    public static String ALI_APP_KEY = "aliAppKey";
    //  声网id
    public static String AGORA_ID = "agoraId";
    //  Ai 设置
    public static String IsOpenAi = "IsOpenAi";
    //  AI 面试
    public static String AI_INTERVIEW = "aiInterview";
    //  Ai sessionId
    public static String AiSessionId = "AiSessionId";
    //  是否展示充值页
    public static String IsShowRecharge = "isShowRecharge";
    /**
     * These five keys reuse their field names as literals, capitals included, unlike the camelCase
     * literals above.
     */
    public static String BaseUrl = "BaseUrl";
    public static String ScreenType = "ScreenType";
    public static String GuideType = "GuideType";
    public static String AudioState = "AudioState";
    public static String IsScreenV = "IsScreenV";
    /**
     * The field name uses underscores, but its literal is the camelCase "fromBuyType".
     */
    public static String From_Buy_Type = "fromBuyType";
    //  图片 base64
    public static String TRANSLATE_IMAGE = "base64Image";
    //  用户语种选择
    public static String LANGUAGE_TYPE = "languageType";
    //  无障碍服务节点
    public static String ACCESSIBILITY_NODE = "AccessibilityNode";
    public static String ANSWER_STYLE = "answerStyle";
    public static String MODEL_STYLE = "modelStyle";
    //  字体样式
    public static String FONT_STYLE = "fontStyle";
    //  OA ID
    public static String OA_ID = "oAid";
    /**
     * The key declared just after this one, HIDE_CALL_ROOM_DETAILS, is one of the two final
     * fields; unlike it, this key can be reassigned at runtime.
     */
    public static String CUSTOMER_MODEL = "customerModel";
    //  隐藏通话房间详情
    public static final String HIDE_CALL_ROOM_DETAILS = "hideCallRoomDetails";
    //  是否自动播放
    public static String IS_AUTO = "isAuto";
    //  是否自动播放
    public static String IS_AUTO_TTS = "isAutoTts";
    //  是否同意
    public static String IS_AGREE = "isAgree";
    //  会员余额
    public static String MONTHLY_BALANCE = "monthlyBalance";
    //  会员到期时间
    public static String MONTHLY_DAY = "monthlyDay";
    //  会员等级
    public static String MONTHLY_LEVEL = "monthlyLevel";
    //  穿山甲广告
    public static String CSJ_AD = "csjAd";
    //  免费观看广告次数
    public static String FREE_AD_TIMES = "freeAdTimes";
    //  是否已获取用户信息
    public static String IS_SUCCESS_USER = "isGetUserInfo";
    //  会员页面类型
    public static String RechargeType = "RechargeType";
}
