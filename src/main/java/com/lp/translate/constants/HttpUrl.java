package com.lp.translate.constants;

/**
 * Addresses of the app's backend. It can't be had here, so they all point at the stand-in server
 * (stubs/server) on this machine: the system property translate.server names it, by default
 * http://127.0.0.1:8080/, and translate.ws its WebSocket side. The stored line
 * (SpConstants.BaseUrl) still wins for the main API.
 */
public class HttpUrl {
    public static String Server = System.getProperty("translate.server", "http://127.0.0.1:8080/");
    private static String WsServer = System.getProperty("translate.ws", Server.replaceFirst("^http", "ws"));

    // Selectable lines of the main API (LineActivity).
    public static String AutoUrl = Server;
    public static String Backup1Url = Server + "backup1/";
    public static String Backup2Url = Server + "backup2/";
    public static String TestUrl = Server + "test/";

    // Retrofit bases of the other services.
    public static String AiURL = Server + "ai/";
    public static String CloudUrl = Server + "cloud/";
    public static String RoomUrl = Server + "room/";
    public static String TRANSLATE_DOMESTIC_URL = Server + "translate/";

    // WebSocket prefixes.
    public static String ASR_DOMESTIC_WSS = WsServer + "asr";
    public static String RoomWssURL = WsServer + "room/ws";

    // Pages and prefixes with ids appended.
    public static String AiMapURL = Server + "web/";
    public static String AiChatUrl = Server + "web/aichat.html";
    public static String AiResultUrl = Server + "web/airesult.html";
    public static String studyUrl = Server + "web/study?code=";
    public static String RoomShareUrl = Server + "web/room?id=";
    public static String shareVideUrl = Server + "web/call?channel=";

    // Legal and help pages (BaseWebActivity).
    public static String Agreement_Url = Server + "web/agreement.html";
    public static String Privacy_Policy_Url = Server + "web/privacy.html";
    public static String Vip_Agreement_Url = Server + "web/vip_agreement.html";
    public static String MineHelp = Server + "web/help/mine.html";
    public static String AiChatHelp = Server + "web/help/ai_chat.html";
    public static String AudioChatHelp = Server + "web/help/audio_chat.html";
    public static String AudioHelp = Server + "web/help/audio.html";
    public static String BilingualHelp = Server + "web/help/bilingual.html";
    public static String CrossHelp = Server + "web/help/cross.html";
    public static String DialogHelp = Server + "web/help/dialog.html";
    public static String DocumentHelp = Server + "web/help/document.html";
    public static String HeadsetHelp = Server + "web/help/headset.html";
    public static String HistoryHelp = Server + "web/help/history.html";
    public static String ImageHelp = Server + "web/help/image.html";
    public static String InterviewHelp = Server + "web/help/interview.html";
    public static String PhoneHelp = Server + "web/help/phone.html";
    public static String ScreenHelp = Server + "web/help/screen.html";
    public static String SpeechHelp = Server + "web/help/speech.html";
    public static String TscyHelp = Server + "web/help/simultaneous.html";
}
