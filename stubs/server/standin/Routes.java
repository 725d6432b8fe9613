// Part of the stand-in backend (StandInServer): the endpoints, grouped by area. Answers are
// computed from the request and the server's state.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Routes {
    private Routes() {
    }

    /** Countries with their calling codes: id, code, name. */
    static final String[][] COUNTRIES = {{"1", "86", "China"}, {"1711585429226131635", "1", "United States"}, {"3", "44", "United Kingdom"},
            {"4", "81", "Japan"}, {"5", "82", "Korea"}, {"6", "33", "France"}, {"7", "49", "Germany"}};

    /** The newest version code the server offers and the back office's notes on it (control/version). */
    static int VERSION_CODE = 280;
    static String VERSION_NOTES = "<p>The version in use is the newest.</p>";

    /** Switches of GetSysSwitch; a test may change them through control/config. */
    public static final Map<String, Integer> CONFIG = new LinkedHashMap<>();

    static {
        CONFIG.put("aliPay", 1);
        CONFIG.put("marketPage", 1);
        CONFIG.put("huaweiOpen", 0);
        CONFIG.put("gjModel", 0);
        CONFIG.put("txtModel", 0);
        CONFIG.put("eiisysCloud", 0);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static void install(StandInServer s) {
        startUp(s);
        signIn(s);
        account(s);
        translation(s);
        support(s);
        billing(s);
        invite(s);
        Cloud.install(s);
        Media.install(s);
        Pictures.install(s);
        liveVoice(s);
        phoneCalls(s);
        testControls(s);
    }

    private static void startUp(StandInServer s) {
        s.route("api/SysConfig/GetSysSwitch", c -> new LinkedHashMap<>(CONFIG));
        s.route("api/SysVersion/GetVersion", c -> map("enable", true, "code", VERSION_CODE, "version", VERSION_CODE / 100 + "." + VERSION_CODE / 10 % 10 + "." + VERSION_CODE % 10,
                "content", VERSION_NOTES, "package", s.url() + "download/translate.apk", "isForce", false));
        // a banner of each type the functions tab handles: 1 browser, 2 in-app page, 6 study card,
        // 10 an offer (the good's id), 11 customer service, 12 the member page
        s.route("api/Banner/GetListWithVersion", c -> List.of(
                map("bannerUrl", s.url() + "web/banner1.png", "name", "Help", "type", 1, "address", s.url() + "web/help/mine.html"),
                map("bannerUrl", s.url() + "web/banner2.png", "name", "Using help", "type", 2, "address", s.url() + "web/help/mine.html"),
                map("bannerUrl", s.url() + "web/banner1.png", "name", "Study card", "type", 6, "address", ""),
                map("bannerUrl", s.url() + "web/banner2.png", "name", "First purchase", "type", 10, "address", "1"),
                map("bannerUrl", s.url() + "web/banner1.png", "name", "Customer service", "type", 11, "address", ""),
                map("bannerUrl", s.url() + "web/banner2.png", "name", "Membership", "type", 12, "address", "")));
        // the promoted good: the back office's choice (control/config "promotedGood"), the first purchase unless set
        s.route("api/Activity/GetInfo", c -> map("isForce", true, "isClose", true, "imgUrl", s.url() + "web/activity.png",
                "goodId", CONFIG.getOrDefault("promotedGood", 1)));
        s.route("api/TariffDetail/GetList", c -> List.of(
                map("type", 4, "name", "Simultaneous translation", "description", "Charged by the minute", "count", perMinute(4), "unit", "min"),
                map("type", 5, "name", "High precision", "description", "Charged by the minute", "count", perMinute(5), "unit", "min"),
                map("type", 16, "name", "Superfine Pro", "description", "Charged by the minute", "count", perMinute(16), "unit", "min"),
                map("type", 10, "name", "Headset translation", "description", "Charged by the minute", "count", perMinute(10), "unit", "min"),
                map("type", 20, "name", "Phone translation", "description", "Charged by the minute", "count", perMinute(20), "unit", "min")));
        s.route("api/Good/GetGoodDetailList", c -> List.of(goods(1), goods(2)));
        s.route("api/Good/GetGoodDetailInfo", c -> goods(Integer.parseInt(c.q("typeId").isEmpty() ? "1" : c.q("typeId"))));
        s.route("api/Good/GetInfoById", c -> {
            Map<String, Object> g = goodsById(c.q("id"));
            if (g == null) throw new StandInServer.Failure("no such goods " + c.q("id"));
            return map("price", g.get("price"), "basicPoint", g.get("point"));
        });
        s.route("api/Client/AddClient", c -> {
            JsonObject o = c.json();
            String device = str(o, "oaid") + "/" + str(o, "android_id");
            synchronized (s.devices) {
                if (!s.devices.contains(device)) s.devices.add(device);
                return s.devices.size();
            }
        });
    }

    static Map<String, Object> goods(int typeId) {
        String title = typeId == 1 ? "Points" : typeId == 2 ? "Monthly VIP" : "Goods";
        List<Object> goods = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            goods.add(map("id", typeId + "0" + i, "goodName", title + " " + i, "alias", title + " " + i, "price", Math.round(990.0 * i) / 100.0,
                    "point", 100 * i, "duration", 30 * i, "label", "", "firstlable", "", "issub", false));
        }
        return map("typeId", typeId, "title", title, "description", title + " for every function", "goods", goods);
    }

    private static void signIn(StandInServer s) {
        s.route("api/Member/SendCode", c -> {
            if (c.q("validate").isEmpty()) throw new StandInServer.Failure("captcha not passed");
            if (c.q("mobile").isEmpty()) throw new StandInServer.Failure("no phone number");
            s.sendCode(c.q("country") + c.q("mobile"));
            return "sent";
        });
        s.route("api/Member/SendEmail", c -> {
            if (c.q("validate").isEmpty()) throw new StandInServer.Failure("captcha not passed");
            if (!c.q("email").contains("@")) throw new StandInServer.Failure("not an email address");
            s.sendCode(c.q("email"));
            return "sent";
        });
        s.route("api/Member/NewLogin", c -> {
            JsonObject o = c.json();
            int type = o.get("type").getAsInt();
            String account = str(o, "account");
            StandInServer.User user;
            if (type == 1) {
                if (str(o, "validate").isEmpty()) throw new StandInServer.Failure("captcha not passed");
                user = s.userByAccount(account);
                if (user == null || user.password == null || !user.password.equals(str(o, "password"))) {
                    throw new StandInServer.Failure("wrong account or password");
                }
            } else if (type == 2 || type == 3) {
                String target = type == 3 ? str(o, "country") + account : account;
                if (!s.takeCode(target, str(o, "code"))) throw new StandInServer.Failure("wrong code");
                user = null;
                if (type == 2) user = s.userByAccount(account);
                else for (StandInServer.User u : s.users.values()) if (account.equals(u.mobile) && str(o, "country").equals(u.country)) user = u;
                if (user == null) {
                    user = s.newUser();
                    if (type == 3) {
                        user.mobile = account;
                        user.country = str(o, "country");
                    } else user.email = account;
                }
            } else if (type == 4) {
                String code = str(o, "wechatCode");
                if (code.isEmpty()) throw new StandInServer.Failure("no WeChat code");
                user = null;
                for (StandInServer.User u : s.users.values()) if (code.equals(u.wechat)) user = u;
                if (user == null) {
                    user = s.newUser();
                    user.wechat = code;
                }
            } else {
                throw new StandInServer.Failure("unknown login type " + type);
            }
            return map("id", user.id, "token", s.issueToken(user));
        });
        s.route("api/PhonePoint/GetMessageList", c -> {
            List<Object> out = new ArrayList<>();
            for (String[] country : COUNTRIES) {
                if (country[2].toLowerCase().contains(c.q("name").toLowerCase())) {
                    out.add(map("id", Long.parseLong(country[0]), "code1", country[1], "name", country[2]));
                }
            }
            return out;
        });
        s.userRoute("api/Member/GetUserInfo", c -> userInfo(s, c.user));
        // Cloud storage lasts as long as VIP; records are cleared 30 days after it ends. Within a
        // week of the end the app is asked to prompt for renewal.
        s.userRoute("api/Member/GetOssVipInfo", c -> {
            java.time.LocalDate today = java.time.LocalDate.now();
            int days = c.user.vipLevel > 0 ? c.user.vipDays : 0;
            // expireDays: the days left before an expired membership's records are cleared (a
            // membership of 0 or fewer days ended that many days ago); 0 while it lasts
            int clearIn = c.user.vipLevel > 0 && c.user.vipDays <= 0 ? Math.max(0, 30 + c.user.vipDays) : 0;
            return map("duration", days, "expireDate", today.plusDays(days).toString(), "today", today.toString(), "remainDays", days,
                    "expireDays", clearIn, "clearCountdown", clearIn > 0 ? clearIn : 30, "popUp", days > 0 && days <= 7);
        });
    }

    /** What the profile shows for an identity not bound yet (the app's "unbound" text). */
    static final String UNBOUND = "Unbound";

    static String bound(String identity) {
        return identity.isEmpty() ? UNBOUND : identity;
    }

    /**
     * The profile: country is the bound phone's calling code; the guide page (splash) and the
     * member page id (pageid) are the back office's settings (control/config "splash",
     * "memberPage"), 1 unless set; hasOrder once the user has paid an order.
     */
    static Map<String, Object> userInfo(StandInServer s, StandInServer.User u) {
        Map<String, Object> vip = map("type", u.vipLevel, "duration", u.vipDays, "point", u.vipPoint);
        return map("id", String.valueOf(u.id), "nickName", u.nickName, "avatar", "", "country", u.country,
                "agoraId", (int) (u.id % 100000), "residualPoint", u.balance, "myStudentCode", u.studentCode,
                "splash", String.valueOf(CONFIG.getOrDefault("splash", 1)),
                "hasOrder", s.orders.values().stream().anyMatch(o -> o.user == u && o.paid), "resultCode", 0,
                "bandInfo", map("account", u.account, "mobile", bound(u.mobile), "email", bound(u.email), "googleId", UNBOUND,
                        "nickName", bound(u.wechat)),
                "vipInfos", vip, "tariffInfos", new ArrayList<>(), "vipPageView", map("pageid", String.valueOf(CONFIG.getOrDefault("memberPage", 1))));
    }

    /** The account's name, bound identities, password and deletion. */
    private static void account(StandInServer s) {
        s.userRoute("api/Member/UpdateMemberAccount", c -> {
            String account = c.q("account");
            if (account.length() < 4) throw new StandInServer.Failure("account too short");
            StandInServer.User other = s.userByAccount(account);
            if (other != null && other != c.user) throw new StandInServer.Failure("account taken");
            c.user.account = account;
            return true;
        });
        s.userRoute("api/Member/BindThird", c -> {
            JsonObject o = c.json();
            int type = o.get("type").getAsInt();
            String account = str(o, "account");
            if (type == 1 || type == 2) {
                String target = type == 2 ? str(o, "country") + account : account;
                if (!s.takeCode(target, str(o, "code"))) throw new StandInServer.Failure("wrong code");
                if (type == 2) {
                    c.user.mobile = account;
                    c.user.country = str(o, "country");
                } else c.user.email = account;
            } else if (type == 3) {
                if (account.isEmpty()) throw new StandInServer.Failure("no WeChat code");
                c.user.wechat = account;
            } else {
                throw new StandInServer.Failure("unsupported bind type " + type);
            }
            return "bound";
        });
        s.userRoute("api/Member/HasBind", c -> "1".equals(c.q("type")) ? !c.user.email.isEmpty() : !c.user.mobile.isEmpty());
        s.userRoute("api/Member/UpdatePassword", c -> {
            String old = c.user.password == null ? "" : c.user.password;
            if (!old.equals(c.q("oldPass"))) throw new StandInServer.Failure("wrong password");
            c.user.password = c.q("newPass");
            return true;
        });
        s.userRoute("api/Member/UpdatePasswordByCode", c -> {
            boolean email = "1".equals(c.q("type"));
            String code = c.q("code");
            boolean ok = false;
            for (Map.Entry<String, String> e : s.codes.entrySet()) {
                if (code.equals(e.getValue()) && (email ? e.getKey().equals(c.user.email)
                        : !c.user.mobile.isEmpty() && e.getKey().endsWith(c.user.mobile))) {
                    ok = s.takeCode(e.getKey(), code);
                }
            }
            if (!ok) throw new StandInServer.Failure("wrong code");
            c.user.password = c.q("newPassword");
            return true;
        });
        s.userRoute("api/Member/OffUser", c -> {
            s.deleteUser(c.user);
            return "deleted";
        });
    }

    /** Languages: name, recognition key, translation key. */
    static final String[][] LANGUAGES = {{"Chinese", "zh-CN", "zh"}, {"English", "en-US", "en"}, {"Japanese", "ja-JP", "ja"},
            {"Korean", "ko-KR", "ko"}, {"French", "fr-FR", "fr"}, {"German", "de-DE", "de"}, {"Spanish", "es-ES", "es"}};

    static String firstWords(String text) {
        String[] words = text.trim().split("\\s+");
        return String.join(" ", java.util.Arrays.copyOf(words, Math.min(words.length, 5))).trim();
    }

    /** The plain stand-in translation: the text marked with its target language. */
    static String translate(String text, String to) {
        return "[" + to + "] " + text;
    }

    /** Text translation, the language lists and the contacts. */
    private static void translation(StandInServer s) {
        s.route("api/Translation/AliyunTranslationTxt", c -> {
            if (c.q("txt").trim().isEmpty()) throw new StandInServer.Failure("no text");
            return translate(c.q("txt"), c.q("to"));
        });
        // typed text, preset phrases and the prologue, as {text, to}
        s.route("api/Translation/MicrosoftTranslation", c -> {
            JsonObject o = c.json();
            if (str(o, "text").trim().isEmpty()) throw new StandInServer.Failure("no text");
            return translate(str(o, "text"), str(o, "to"));
        });
        // a plain-text document is translated line by line at once and charged a point per
        // started 1000 characters; other formats fail. Its status answers "1" with the link.
        s.userRoute("api/Translation/AzureDocumentUpload", c -> {
            StandInServer.Part file = c.parts().get("file");
            if (file == null) throw new StandInServer.Failure("file is needed");
            String id = "D" + java.util.UUID.randomUUID();
            if (!file.fileName.toLowerCase().endsWith(".txt")) {
                s.documents.put(id, map("status", "2", "url", "", "price", "0"));
                return id;
            }
            String text = new String(file.bytes, java.nio.charset.StandardCharsets.UTF_8);
            int price = Math.max(1, (text.length() + 999) / 1000);
            if (c.user.balance < price) throw new StandInServer.Failure("balance too low");
            c.user.balance -= price;
            StringBuilder out = new StringBuilder();
            for (String line : text.split("\n", -1)) out.append(line.isEmpty() ? "" : translate(line, c.q("target"))).append('\n');
            String url = s.storeFile(c.q("target") + "-" + file.fileName, out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            s.documents.put(id, map("status", "1", "url", url, "price", String.valueOf(price)));
            return id;
        });
        s.userRoute("api/Translation/AzureDocumentStatus", c -> {
            Object state = s.documents.get(c.q("id"));
            if (state == null) throw new StandInServer.Failure("no such document");
            return state;
        });
        // titles are the first words of a session's first question or of a record's text
        s.userRoute("api/Ai/GetTitle", c -> firstWords(s.aiSessions.getOrDefault(Long.parseLong(str(c.json(), "session_id")), "")));
        s.userRoute("api/Ai/GetRecordTitle", c -> firstWords(str(c.json(), "text")));
        // a report of an AI answer, kept for the back office
        s.userRoute("api/Ai/Tipoff", c -> {
            if (str(c.json(), "content").isEmpty()) throw new StandInServer.Failure("nothing reported");
            s.reports.add(c.json().toString());
            return true;
        });
        // a sentence polished (capitalised, closed with a full stop) and translated
        s.userRoute("api/Ai/GetPolish", c -> {
            String text = str(c.json(), "text").trim();
            if (text.isEmpty()) throw new StandInServer.Failure("no text");
            String polished = Character.toUpperCase(text.charAt(0)) + text.substring(1) + (text.matches(".*[.!?]$") ? "" : ".");
            return translate(polished, str(c.json(), "to"));
        });
        s.route("api/ConsumptionDetail/AddConsumptionDetail", c -> {
            s.usage.add(c.q("type"));
            return "recorded";
        });
        s.route("api/Language/GetList", c -> {
            List<Object> out = new ArrayList<>();
            for (String[] l : LANGUAGES) {
                if (l[0].toLowerCase().contains(c.q("name").toLowerCase())) {
                    out.add(map("name", l[0], "originalKey", l[1], "translationKey", l[2], "firstLetters", l[0].substring(0, 1)));
                }
            }
            return out;
        });
        s.route("api/LocalLanguage/GetAllList", c -> {
            List<Object> out = new ArrayList<>();
            for (String[] l : LANGUAGES) out.add(map("title", l[0], "originalKey", l[2], "translationKey", l[2]));
            return out;
        });
        s.route("api/LinkUs", c -> List.of(
                map("type", 1, "title", "Business cooperation", "value", "business@translate.example", "icon", "", "pic", false, "chatType", 1),
                map("type", 2, "title", "Customer service WeChat", "value", s.url() + "web/contact_qr.png", "icon", "", "pic", true, "chatType", 4),
                map("type", 2, "title", "Customer service phone", "value", "+1 555 0100", "icon", "", "pic", false, "chatType", 2)));
    }

    /** Uploads and feedback. */
    private static void support(StandInServer s) {
        s.userRoute("api/Upload/UploadFileForAsset", c -> {
            StandInServer.Part file = c.parts().get("file");
            if (file == null || file.bytes.length == 0) throw new StandInServer.Failure("no file");
            return s.storeFile(file.fileName == null ? "upload" : file.fileName, file.bytes);
        });
        s.userRoute("api/Message/AddMessage", c -> {
            JsonObject o = c.json();
            if (str(o, "content").trim().isEmpty()) throw new StandInServer.Failure("no feedback text");
            s.feedback.add(map("user", c.user.id, "content", str(o, "content"), "imageUrl", str(o, "imageUrl"), "mobile", str(o, "mobile")));
            return "received";
        });
    }

    /** The goods a goods id names, over every group; "1" is the first-purchase offer. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> goodsById(String id) {
        if ("1".equals(id)) return map("id", "1", "goodName", "First purchase", "price", 9.9, "point", 100);
        for (int type = 1; type <= 30; type++) {
            for (Object g : (List<?>) goods(type).get("goods")) {
                if (((Map<?, ?>) g).get("id").equals(id)) return (Map<String, Object>) g;
            }
        }
        return null;
    }

    /** Orders (never paid by the server itself), card codes, records, prices. */
    private static void billing(StandInServer s) {
        s.userRoute("api/Order/AddNewOrder", c -> {
            String goodId = str(c.json(), "goodId");
            Map<String, Object> g = goodsById(goodId);
            if (g == null) throw new StandInServer.Failure("no such goods " + goodId);
            StandInServer.Order o = s.newOrder(c.user, goodId, (String) g.get("goodName"), ((Number) g.get("price")).doubleValue(),
                    ((Number) g.get("point")).intValue());
            return o.no;
        });
        // The Alipay order string holds only an app id and the order number and carries no
        // signature, whereas the Alipay SDK expects a signed order string.
        s.userRoute("api/Payment/GetAliPay", c -> "app_id=translate&biz_content=" + s.order(c.user, c.q("orderNo")).no);
        s.userRoute("api/Payment/GetWeChatPay", c -> {
            StandInServer.Order o = s.order(c.user, c.q("orderNo"));
            // The WeChat Pay fields are fixed or derived from the order number, and sign is a
            // constant, whereas the WeChat Pay SDK needs a signature that the merchant computes
            // over these fields.
            return map("appId", "wx_translate", "partnerId", "translate", "prepayId", o.no, "packageValue", "Sign=WXPay",
                    "nonceStr", Long.toHexString(o.no.hashCode()), "timeStamp", String.valueOf(o.created / 1000), "sign", "unsigned");
        });
        s.userRoute("api/Order/GetPageList", c -> {
            List<Object> items = new ArrayList<>();
            List<StandInServer.Order> orders = new ArrayList<>(s.orders.values());
            orders.sort(java.util.Comparator.comparingLong((StandInServer.Order o) -> Long.parseLong(o.no.substring(1))).reversed());
            for (StandInServer.Order o : orders) {
                if (o.user == c.user) items.add(map("name", o.name, "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(o.created), "totalMoney", o.price));
            }
            return map("items", page(items, c));
        });
        s.userRoute("api/ConsumptionDetail/GetPageList", c -> {
            List<Object> newestFirst = new ArrayList<>(c.user.charges);
            java.util.Collections.reverse(newestFirst);
            return map("items", page(newestFirst, c));
        });
        s.userRoute("api/InvitationCode/UserCode", c -> {
            Integer points = s.cards.remove(c.q("code"));
            if (points == null) throw new StandInServer.Failure("invalid card code");
            c.user.balance += points;
            return "redeemed";
        });
        s.route("api/PhonePoint/GetPhoneList", c -> {
            List<Object> out = new ArrayList<>();
            for (String[] country : COUNTRIES) {
                if (country[2].toLowerCase().contains(c.q("name").toLowerCase())) out.add(price(country));
            }
            return out;
        });
        s.route("api/PhonePoint/GetInfoByNumber", c -> {
            for (String[] country : COUNTRIES) if (country[0].equals(c.q("pid"))) return price(country);
            throw new StandInServer.Failure("unknown country");
        });
    }

    static Map<String, Object> price(String[] country) {
        double base = 1 + country[1].length();
        return map("id", Long.parseLong(country[0]), "code1", country[1], "name", country[2],
                "biateralPoint", base * 2, "noTranslationPoint", base, "oneWayPoint", base * 1.5);
    }

    static List<Object> page(List<Object> all, StandInServer.Call c) {
        int index = Math.max(1, c.q("pageIndex").isEmpty() ? 1 : Integer.parseInt(c.q("pageIndex")));
        int size = c.q("pageSize").isEmpty() ? 20 : Integer.parseInt(c.q("pageSize"));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The share link, the study (invite) code, invitees and their recharges. */
    private static void invite(StandInServer s) {
        s.route("api/SysConfig/GetByCode", c -> List.of(map("value", s.url() + "web/share?site=" + c.q("code"))));
        s.userRoute("api/Member/GetStudentCodeInfo", c -> map("studentCode", c.user.studentCode,
                "childCount", s.invitees(c.user).size(), "point", rebates(s, c.user).stream().mapToDouble(r -> (double) r.get("rebatePoint")).sum()));
        s.userRoute("api/Member/GetStudentCodeUserList", c -> {
            List<Object> items = new ArrayList<>();
            for (StandInServer.User u : s.invitees(c.user)) items.add(map("account", u.account, "bindStudentCodeTime", time(u.invitedAt)));
            return map("totalCount", items.size(), "items", page(items, c));
        });
        s.userRoute("api/Member/GetRebatePageList", c -> {
            List<Map<String, Object>> rebates = rebates(s, c.user);
            return map("point", rebates.stream().mapToDouble(r -> (double) r.get("rechargePoint")).sum(), "num", rebates.stream().map(r -> r.get("account")).distinct().count(),
                    "pagedList", map("totalCount", rebates.size(), "items", page(new ArrayList<>(rebates), c)));
        });
    }

    /** The paid orders of the user's invitees, each earning the inviter REBATE of its points. */
    static List<Map<String, Object>> rebates(StandInServer s, StandInServer.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (StandInServer.Order o : s.orders.values()) {
            if (o.paid && o.user.invitedBy == user) {
                out.add(map("account", o.user.account, "rechargePoint", (double) o.points, "rebatePoint", o.points * REBATE, "createTime", time(o.created)));
            }
        }
        return out;
    }

    /** The inviter's share of an invitee's recharge. */
    static final double REBATE = 0.1;

    /** Price per minute of the live functions by type, which TariffDetail/GetList lists; others cost 1. */
    static double perMinute(int type) {
        return type == 5 || type == 9 ? 2.0 : type == 20 ? 3.0 : 1.0;
    }

    /** The speech service's token and the billing of a live session. */
    private static void liveVoice(StandInServer s) {
        // a token for the speech service in the region asked for, the default region first
        s.userRoute("api/SecretKey/GetTokenV2", c -> map("key", "wr-" + java.util.UUID.randomUUID(),
                "area", c.q("region").isEmpty() ? "eastasia" : c.q("region"), "expires", 480));
        // a key for the live speech socket
        s.userRoute("api/Member/GetFMIToken", c -> {
            String key = java.util.UUID.randomUUID().toString();
            s.asrKeys.add(key);
            return new com.google.gson.Gson().toJson(map("asr_key", key));
        });
        // Status 1 opens a bill (or goes on with the one named), 2 charges 9 s of audio at the
        // function's price, 3 closes it and lists the charge. A short balance answers the words
        // the app looks for: 余额不足, "insufficient balance".
        StandInServer.Handler begin = c -> {
            JsonObject o = c.json();
            int type = o.get("type").getAsInt();
            String no = str(o, "no");
            double[] bill = s.bills.get(no);
            int status = o.get("status").getAsInt();
            if (status == 1) {
                return bill == null ? openBill(s, c.user, "B") : no;
            }
            if (bill == null) throw new StandInServer.Failure("no such bill");
            if (status == 2) {
                chargeNineSeconds(c.user, bill, perMinute(type));
            } else if (s.bills.remove(no) != null) {
                listCharge(c.user, bill, str(o, "originLanguage") + " - " + str(o, "targetLanguage"));
            }
            return no;
        };
        s.userRoute("api/Member/BeginTranslateV2", begin);
        // the older call screens' billing and their speech key
        s.userRoute("api/Member/BeginTranslate", begin);
        // one use of screen translation (TypeDeduction), charged and listed at the function's price
        s.userRoute("api/Member/MemberCharge", c -> {
            double price = perMinute(Integer.parseInt(c.q("type")));
            if (c.user.balance < price) throw new StandInServer.Failure("余额不足");
            c.user.balance -= price;
            listCharge(c.user, new double[]{price, 0, System.currentTimeMillis()}, "Screen translation");
            return "";
        });
        s.userRoute("api/SecretKey/GetListByTarget", c -> map("key", "yd-" + java.util.UUID.randomUUID(), "area", "", "expires", 480));
    }

    /** Opens a bill {points, seconds, opened at} under a new number with this prefix; a short balance answers 余额不足. */
    private static String openBill(StandInServer s, StandInServer.User user, String prefix) throws StandInServer.Failure {
        if (user.balance <= 0) throw new StandInServer.Failure("余额不足");
        String no = prefix + java.util.UUID.randomUUID();
        s.bills.put(no, new double[]{0, 0, System.currentTimeMillis()});
        return no;
    }

    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(millis));
    }

    static String points(double points) {
        return String.format(java.util.Locale.ROOT, "%.2f", points);
    }

    /** Charges 9 s of an open bill {points, seconds, opened at}; a short balance answers 余额不足. */
    private static void chargeNineSeconds(StandInServer.User user, double[] bill, double perMinute) throws StandInServer.Failure {
        double price = perMinute * 9 / 60;
        if (user.balance < price) throw new StandInServer.Failure("余额不足");
        user.balance -= price;
        bill[0] += price;
        bill[1] += 9;
    }

    /** A closed bill, listed among the account's charges. */
    private static void listCharge(StandInServer.User user, double[] bill, String function) {
        user.charges.add(map("function", function, "consumptionPoint", points(bill[0]), "start", String.valueOf((long) bill[2] / 1000), "duration", (int) bill[1]));
    }

    /**
     * A phone call's bill. AddCallLog opens it; PhoneCharginV2 status 1 starts, 2 charges 9 s
     * at the phone price, 3 ends it. The in-app call's tokens.
     */
    private static void phoneCalls(StandInServer s) {
        s.userRoute("api/CallLog/AddCallLog", c -> {
            String no = openBill(s, c.user, "P");
            String[] country = {"", "", ""};
            for (String[] known : COUNTRIES) if (known[0].equals(str(c.json(), "pid"))) country = known;
            c.user.calls.add(map("no", no, "callNumber", str(c.json(), "phoneNumber"), "countryName", country[2], "point", "0.00",
                    "startTime", time(System.currentTimeMillis()), "duration", 0, "price", country[0].isEmpty() ? null : price(country)));
            return no;
        });
        // the older call history, newest first
        s.userRoute("api/CallLog/GetCallLogList", c -> {
            List<Object> calls = new ArrayList<>(c.user.calls);
            java.util.Collections.reverse(calls);
            return map("items", page(calls, c));
        });
        // tokens for the in-app call's channel (RTC) and messages (RTM)
        s.userRoute("api/RTC/GetRTCToken2", c -> map("token", "rtc-" + c.q("channelName") + "-" + c.q("uid") + "-" + java.util.UUID.randomUUID()));
        s.userRoute("api/RTC/GetRTMToken2", c -> map("token", "rtm-" + c.q("uid") + "-" + java.util.UUID.randomUUID()));
        s.userRoute("api/CallLog/PhoneCharginV2", c -> {
            double[] bill = s.bills.get(c.q("id"));
            if (bill == null) throw new StandInServer.Failure("no such call");
            if (c.q("status").equals("2")) {
                // the price quoted for the call's country, by its mode: 1 translated both ways, 2 untranslated, 3 one way
                Map<String, Object> price = null;
                for (Map<String, Object> call : c.user.calls) if (call.get("no").equals(c.q("id"))) price = (Map<String, Object>) call.get("price");
                String mode = c.q("type").equals("2") ? "noTranslationPoint" : c.q("type").equals("3") ? "oneWayPoint" : "biateralPoint";
                chargeNineSeconds(c.user, bill, price == null ? perMinute(20) : (double) price.get(mode));
            } else if (c.q("status").equals("3") && s.bills.remove(c.q("id")) != null) {
                listCharge(c.user, bill, "Phone call");
                for (Map<String, Object> call : c.user.calls) {
                    if (call.get("no").equals(c.q("id"))) {
                        call.put("point", points(bill[0]));
                        call.put("duration", (int) bill[1]);
                    }
                }
            }
            return c.q("id");
        });
    }

    /** A test's own calls: they change what the server knows, as its back office would. */
    private static void testControls(StandInServer s) {
        s.route("control/balance", c -> {
            StandInServer.User u = s.users.get(Long.parseLong(c.q("user")));
            u.balance = Double.parseDouble(c.q("points"));
            return u.balance;
        });
        s.route("control/pay", c -> s.markPaid(c.q("order")));
        s.route("control/member", c -> {
            StandInServer.User u = s.users.get(Long.parseLong(c.q("user")));
            u.vipLevel = Integer.parseInt(c.q("level"));
            u.vipDays = Integer.parseInt(c.q("days"));
            return true;
        });
        // the user bound the inviter's study code
        s.route("control/invite", c -> {
            StandInServer.User u = s.users.get(Long.parseLong(c.q("user")));
            for (StandInServer.User inviter : s.users.values()) if (inviter.studentCode.equals(c.q("code"))) {
                u.invitedBy = inviter;
                u.invitedAt = System.currentTimeMillis();
            }
            return u.invitedBy != null;
        });
        s.route("control/version", c -> {
            VERSION_CODE = Integer.parseInt(c.q("code"));
            VERSION_NOTES = c.q("notes");
            return VERSION_CODE;
        });
        s.route("control/card", c -> {
            s.cards.put(c.q("code"), Integer.parseInt(c.q("points")));
            return true;
        });
        s.route("control/config", c -> {
            CONFIG.put(c.q("name"), Integer.parseInt(c.q("value")));
            return CONFIG.get(c.q("name"));
        });
    }
}
