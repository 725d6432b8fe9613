/*
 * Groups static helpers that the app's screens call for payments, server-driven settings, pricing
 * and membership caches, local greenDAO records, sharing and text styling. Several network helpers
 * (getPostage, getYsConfig, getMemberList) fetch data on an io thread and write it into SpUtils
 * preferences. Later synchronous readers such as getProductPrice, getTypeGoods and
 * isCanUseFunction parse those cached values, so the fetch must have completed first, or the
 * readers fall back to empty results or zero balances. The cloud record helpers share one
 * CloudQueryRecord table keyed by file name: rows with status 1 are purged by
 * cleanUnfinishedRecord, and rows rebuilt by syncCloudRecord get status 2. The balance dialogs
 * route through goToMember, which picks a membership screen from the saved recharge type.
 */
package com.lp.translate.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.activity.basic.MemberNewActivity;
import com.lp.translate.activity.member.MemberActivity;
import com.lp.translate.activity.member.MemberMActivity;
import com.lp.translate.activity.member.MemberNActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.CloudQueryRecordDao;
import com.lp.translate.greendao.PhoneRecordDao;
import com.lp.translate.greendaoBean.AiMapRecord;
import com.lp.translate.greendaoBean.AiRecord;
import com.lp.translate.greendaoBean.AiResultRecord;
import com.lp.translate.greendaoBean.CloudQueryRecord;
import com.lp.translate.greendaoBean.PhoneRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.CloudRecordBean;
import com.lp.translate.httpBean.ConfigBean;
import com.lp.translate.httpBean.MemberBean;
import com.lp.translate.httpBean.TariffBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestFile;
import com.lp.translate.listener.OnAiTitleCallBack;
import com.lp.translate.listener.OnFinishCallBack;
import com.lp.translate.model.EventActivation;
import com.lp.translate.model.FontStyle;
import com.lp.translate.utils.image.GlideUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own and every helper is static; shared state lives in SpUtils preferences,
 * the greenDAO session from MyApplication, or on the server.
 */
public class OftenUtils {

    /**
     * 判断String是否不是合法的Email（为null时也返回true）
     */
    public static boolean isValidEmail(CharSequence email) {
        return email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Copies the text as plain ClipData under the label "Label" through the application context,
     * so no Activity is needed. Any exception while obtaining or writing the clipboard is
     * swallowed and reported as false.
     */
    public static boolean copyStr(String copyStr) {
        try {
            ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", copyStr);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads versionName of this app's own package and returns null when the lookup throws, after
     * logging it, so callers must handle null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Logger.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * 获取当前APP versionCode
     */
    public static int getAppVersionCode(Context context) {
        // Starts at 0, so a failed lookup returns 0 instead of throwing; versionCode is the legacy
        // int field of PackageInfo.
        int code = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            code = pi.versionCode;
        } catch (Exception e) {
            Logger.e("VersionInfo", "Exception", e);
        }
        return code;
    }

    /**
     * Runs the blocking PayTask.payV2 on a fresh thread, because it does not return until the
     * payment flow ends, then hops back with runOnUiThread to show a toast. Success posts
     * EventActivation(true) on the default EventBus so that subscribers can refresh membership
     * state.
     */
    public static <T extends ViewBinding> void aliPay(String orderInfo, ViewBindingActivity<T> activity) {

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Logger.e("result", result.toString());

            String resultStatus = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                // "9000" is the only status treated as success; any other value, including a
                // missing key (null), takes the failure toast.
                if ("9000".equals(resultStatus)) {
                    ToastUtils.show(activity.getString(R.string.pay_success));
                    EventBus.getDefault().post(new EventActivation(true));
                } else {
                    ToastUtils.show(activity.getString(R.string.pay_fail));
                }
            });
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Inserts one call-translation row through the shared DAO session. insertOrReplace overwrites
     * an existing row with the same primary key instead of failing on the duplicate.
     */
    public static void addPhoneTranslateHistory(long startTime, String phoneNo, String targetPhoneNo, String originType, String targetType,
                                                String fileState, String fileName, String fileUrl) {
        PhoneRecordDao phoneRecordDao = MyApplication.getDaoSession().getPhoneRecordDao();
        phoneRecordDao.insertOrReplace(new PhoneRecord(startTime, phoneNo, targetPhoneNo, originType, targetType, fileState, fileName, fileUrl));
    }

    /**
     * Posts text and source as a JSON body to the title endpoint; the call runs on the io
     * scheduler and the observer runs on the main thread. The callback fires only for a non-empty
     * title, and errors are ignored, so callers get no notice when no title arrives and must not
     * wait on one.
     */
    public static void requestAiTitle(String text, String source, OnAiTitleCallBack onAiTitleCallBack) {

        JSONObject obj = new JSONObject();
        obj.put("text", text);
        obj.put("source", source);
        BaseRequest.getInstance()
                .getApiService()
                .getAiTitle(BaseRequest.toJson(obj.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        String title = response.getResult();
                        if (!TextUtils.isEmpty(title)) {
                            onAiTitleCallBack.onSuccess(title);
                        }
                    }
                });
    }

    /**
     * 分享文件给微信
     */
    public static void shareFile(String path, Context context) {
        // Wraps the path as a content URI through FileProvider with the authority in
        // Constant.FileProvider. That authority must match a provider declared for the app, or
        // getUriForFile throws IllegalArgumentException.
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), Constant.FileProvider, file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("application/txt|audio/*");
        // NEW_TASK lets a non-Activity context start the share screen.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        // Restricts the share to the package in Constant.wechatPagName. resolveActivity returns
        // null when that package is absent or cannot take the intent, which shows the install
        // prompt instead of throwing ActivityNotFoundException.
        share.setPackage(Constant.wechatPagName);
        if (share.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(share);
        } else {
            ToastUtils.show(context.getString(R.string.please_install_wechat));
        }
    }

    //获取邀请码
    public static String getInviteCode() {
        // Yields TYPE_VERSION followed by "-official"; when Constant.isDl is true, it also appends
        // "-" and DL_CODE.
        return Constant.isDl ? Constant.TYPE_VERSION + "-official-" + Constant.DL_CODE :
                Constant.TYPE_VERSION + "-official";
    }

    /**
     * Asks XXPermissions for REQUEST_INSTALL_PACKAGES before handing the APK at path to the system
     * installer. The install only starts when every requested permission is granted and the file
     * exists; a missing file shows install_fail. A permanent denial (doNotAskAgain) shows a
     * guidance toast, while an ordinary denial does nothing.
     */
    public static void installApp(Context context, String path) {
        XXPermissions.with(context)
                .permission(Permission.REQUEST_INSTALL_PACKAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            File apkFile = new File(path);
                            // 安装应用
                            if (apkFile.exists()) {
                                Intent install = new Intent(Intent.ACTION_VIEW);
                                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Logger.w("使用", "版本大于 N ，开始使用 fileProvider 进行安装");
                                // Read permission on the grant lets the installer open the content
                                // URI built below.
                                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // This authority literal must match the provider declared for the
                                // app, or getUriForFile throws.
                                Uri contentUri = FileProvider.getUriForFile(context, "com.lp.translate.fileprovider", apkFile);
                                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                                context.startActivity(install);
                            } else {
                                ToastUtils.show(context.getString(R.string.install_fail));
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtils.show(context.getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    /**
     * Refreshes the tariff cache silently. A non-empty list is serialized to JSON under
     * POSTAGE_JSON for getProductPrice, while an empty or null result and any error leave the
     * previous cache untouched.
     */
    public static void getPostage() {
        BaseRequest.getInstance()
                .getApiService()
                .GetTariffDetailsApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TariffBean>>() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<TariffBean>> response) {
                        List<TariffBean> list = response.getResult();
                        if (list != null && !list.isEmpty()) {
                            SpUtils.saveValue(JsonUtils.setJson(list), SpConstants.POSTAGE_JSON);
                        }
                    }
                });
    }

    /**
     * Runs the same fetch as the silent overload, but with a loading indicator and feedback; the
     * indicator is dismissed on both paths. onFinishCallBack runs only after a non-empty list has
     * been cached, so the callback can read prices right away. An empty list or an error shows
     * get_parameter_error and skips the callback.
     */
    public static void getPostage(Context context, OnFinishCallBack onFinishCallBack) {
        LoadingManager.getInstance().show(context);
        BaseRequest.getInstance()
                .getApiService()
                .GetTariffDetailsApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TariffBean>>() {
                    @Override
                    public void onError(String message) {
                        LoadingManager.getInstance().dismiss();
                        ToastUtils.show(context.getString(R.string.get_parameter_error));
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<TariffBean>> response) {
                        LoadingManager.getInstance().dismiss();
                        List<TariffBean> list = response.getResult();
                        if (list != null && !list.isEmpty()) {
                            SpUtils.saveValue(JsonUtils.setJson(list), SpConstants.POSTAGE_JSON);
                            onFinishCallBack.onSuccess();
                        } else {
                            ToastUtils.show(context.getString(R.string.get_parameter_error));
                        }
                    }
                });
    }

    /**
     * Scans the cached tariff list for the first entry whose type matches and formats it as count,
     * the localized point word, "/" and unit. For example, count 2 with unit "min" gives "2", the
     * point word, then "/min". Returns "" when nothing is cached or no entry matches.
     */
    public static String getProductPrice(int type) {
        String list = SpUtils.getValue(SpConstants.POSTAGE_JSON, "");
        if (!TextUtils.isEmpty(list)) {
            List<TariffBean> tariffBeans = JsonUtils.jsonToArrayList(list, TariffBean.class);
            for (TariffBean tariffBean : tariffBeans) {
                if (tariffBean.getType() == type) {
                    String str = tariffBean.getCount()
                            + MyApplication.getInstance().getString(R.string.point)
                            + "/"
                            + tariffBean.getUnit();
                    return str;
                }
            }
        }
        return "";
    }

    /**
     * Maps a translation type constant to its localized display name. Branches are checked in
     * order, so the first matching constant wins. Types outside these branches, such as
     * PictureType, get "".
     */
    public static String getTranTypeName(int type) {
        String tranTypeName = "";
        if (type == Constant.SuperType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.f1_superfine);
        } else if (type == Constant.HighType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.high_precision);
        } else if (type == Constant.QuickType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.accurate);
        } else if (type == Constant.VoiceDisType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.f1_voice_call);
        } else if (type == Constant.SuperCrossType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.superfine_cross);
        } else if (type == Constant.HighCrossType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.high_precision_cross);
        } else if (type == Constant.HeadsetType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.translate_earphones);
        } else if (type == Constant.DialogueType || type == Constant.DialogueTypeNew) {
            tranTypeName = MyApplication.getInstance().getString(R.string.dialogue);
        } else if (type == Constant.AiInterviewNormalType || type == Constant.AiInterviewDoubleType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.ai_interview);
        } else if (type == Constant.AudioType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.audio_translate);
        } else if (type == Constant.SuperProType) {
            tranTypeName = MyApplication.getInstance().getString(R.string.f1_superfine_pro);
        }
        return tranTypeName;
    }

    /**
     * Fetches the server config and stores each flag as a boolean that is true only when the
     * server value equals 1; getGjModel is stored as an int under HIGH_MODE_WR. Nothing is written
     * on error or when the result is null, so previously saved flags persist.
     */
    public static void getYsConfig() {
        BaseRequest.getInstance()
                .getApiService()
                .GetConfigApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ConfigBean>() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<ConfigBean> response) {
                        ConfigBean config = response.getResult();
                        if (config != null) {
                            SpUtils.saveValue(1 == config.getMarketPage(), SpConstants.IS_SHOW_BACK);
                            SpUtils.saveValue(1 == config.getAliPay(), SpConstants.IS_OPEN_ALI);
                            SpUtils.saveValue(1 == config.getHuaweiOpen(), SpConstants.IS_OPEN_HWF);
                            SpUtils.saveValue(config.getGjModel().intValue(), SpConstants.HIGH_MODE_WR);
                            SpUtils.saveValue(1 == config.getTxtModel(), SpConstants.TEXT_MODE_LOCAL);
                            SpUtils.saveValue(1 == config.getEiisysCloud(), SpConstants.CUSTOMER_MODEL);
                        }
                    }
                });
    }

    /**
     * Caches the membership group list as JSON under GOODS_JSON for getTypeGoods. Unlike the
     * tariff cache, an empty list is still written here, so it replaces the older cache.
     */
    public static void getMemberList() {
        BaseRequest.getInstance()
                .getApiService()
                .GetMemberApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<MemberBean>>() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MemberBean>> response) {
                        List<MemberBean> beans = response.getResult();
                        if (beans != null) {
                            SpUtils.saveValue(JsonUtils.setJson(beans), SpConstants.GOODS_JSON);
                        }
                    }
                });
    }

    /**
     * Finds the first cached membership group whose typeId matches, writes its title and
     * description into the two views, and returns a new list holding its goods. When the cache is
     * empty or no group matches, the views are left unchanged and an empty list is returned.
     */
    public static List<MemberBean.GoodsDTO> getTypeGoods(int typeId, TextView tvTitle, TextView tvContent) {
        List<MemberBean.GoodsDTO> goodsDTOS = new ArrayList<>();
        String json = SpUtils.getValue(SpConstants.GOODS_JSON, "");
        if (!TextUtils.isEmpty(json)) {
            List<MemberBean> beans = JsonUtils.jsonToArrayList(json, MemberBean.class);
            if (!beans.isEmpty()) {
                for (MemberBean bean : beans) {
                    if (bean.getTypeId() == typeId) {
                        tvTitle.setText(bean.getTitle());
                        tvContent.setText(bean.getDescription());
                        goodsDTOS.addAll(bean.getGoods());
                        break;
                    }
                }
            }
        }
        return goodsDTOS;
    }

    /**
     * Does the same lookup as the overload above without touching any views. The result is a fresh
     * ArrayList, so callers may change it without affecting the cached JSON.
     */
    public static List<MemberBean.GoodsDTO> getTypeGoods(int typeId) {
        List<MemberBean.GoodsDTO> goodsDTOS = new ArrayList<>();
        String json = SpUtils.getValue(SpConstants.GOODS_JSON, "");
        if (!TextUtils.isEmpty(json)) {
            List<MemberBean> beans = JsonUtils.jsonToArrayList(json, MemberBean.class);
            if (!beans.isEmpty()) {
                for (MemberBean bean : beans) {
                    if (bean.getTypeId() == typeId) {
                        goodsDTOS.addAll(bean.getGoods());
                        break;
                    }
                }
            }
        }
        return goodsDTOS;
    }

    /**
     * 判断服务是否正在运行
     */
    public static <T extends Service> boolean isCaptureServiceRunning(Class<T> serviceClass) {
        // Compares fully qualified class names from getRunningServices against serviceClass;
        // Integer.MAX_VALUE asks for as many entries as the system will report. The first match
        // returns true.
        ActivityManager manager = (ActivityManager)
                MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // 功能是否可以使用
    public static boolean isCanUseFunction(int type) {
        // Decides from cached balances whether a feature type may be used; every value defaults to
        // 0 when unsaved, so a fresh install denies every type. Super types need balance, monthly
        // balance or super points above 0. High types also accept membership level 2 or 3 or
        // remaining high days: for example, balance 0, monthly 0, points 0, days 0 and level 3
        // give true. Types not listed in any branch return false.
        boolean isCan = false;
        double balance = SpUtils.getValue(SpConstants.BALANCE, 0.0);
        double monthly = SpUtils.getValue(SpConstants.MONTHLY_BALANCE, 0.0);
        if (type == Constant.SuperType || type == Constant.SuperCrossType || type == Constant.SuperProType) {
            double superPoint = SpUtils.getValue(SpConstants.SUPER_POINT, 0.0);
            if (balance > 0 || monthly > 0 || superPoint > 0) {
                isCan = true;
            }
        } else if (type == Constant.HighType || type == Constant.HighCrossType) {
            double highPoint = SpUtils.getValue(SpConstants.HIGH_POINT, 0.0);
            int highDays = SpUtils.getValue(SpConstants.HIGH_DAYS, 0);
            int level = SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0);
            if (level == 2 || level == 3 || balance > 0 || monthly > 0 || highPoint > 0 || highDays > 0) {
                isCan = true;
            }
        } else if (type == Constant.HeadsetType
                || type == Constant.VoiceDisType
                || type == Constant.PictureType
                || type == Constant.VideoType
                || type == Constant.VoiceType
                || type == Constant.CameraType
                || type == Constant.DialogueType
                || type == Constant.DialogueTypeNew
                || type == Constant.AiInterviewDoubleType
                || type == Constant.AiInterviewNormalType
                || type == Constant.AiChat) {
            if (balance > 0 || monthly > 0) {
                isCan = true;
            }
        } else if (type == Constant.ScreenType) {
            int days = SpUtils.getValue(SpConstants.SCREEN_DAYS, 0);
            int level = SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0);
            if (level == 2 || level == 3 || balance > 0 || monthly > 0 || days > 0) {
                isCan = true;
            }
        } else if (type == Constant.FileType || type == Constant.TelephoneType || type == Constant.AiType) {
            if (balance > 0 || monthly > 0) {
                isCan = true;
            }
        } else if (type == Constant.AiTypeSi) {
            // AiTypeSi counts only the monthly balance; the general balance does not unlock it.
            if (monthly > 0) {
                isCan = true;
            }
        } else if (type == Constant.CaptionsTypeSi || type == Constant.ProType) {
            int monthlyDay = SpUtils.getValue(SpConstants.MONTHLY_DAY, 0);
            int level = SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0);
            // Level 0 or 4 blocks these types even with a monthly balance, so level 4 with monthly
            // 10 gives false. Other levels still need a monthly balance or remaining monthly days.
            if (level != 0 && level != 4) {
                if (monthly > 0 || monthlyDay > 0) {
                    isCan = true;
                }
            }
        }
        return isCan;
    }

    /**
     * Maps a file translation state to a fixed Chinese status line: translating, success with a
     * pointer to the translation records, or failure. Any other state, including null, gives "".
     */
    public static String getFileStateDesc(String state) {
        String desc = "";
        if (Constant.FILE_INCOMPLETE.equals(state)) {
            desc = "状态：" + "文件翻译中";
        } else if (Constant.FILE_SUCCESS.equals(state)) {
            desc = "状态：" + "文件翻译成功，请在翻译记录中查看";
        } else if (Constant.FILE_ERROR.equals(state)) {
            desc = "状态：" + "文件翻译失败";
        }
        return desc;
    }


    /**
     * Shows an animated loading GIF while translating, a static success icon with radius 0 when
     * done, and clears the image on error. An unrecognized state leaves the current image in
     * place.
     */
    public static void setFileState(Context context, String state, ImageView imgState) {
        if (Constant.FILE_INCOMPLETE.equals(state)) {
            GlideUtils.intoGif(context, R.mipmap.cloud_loading, imgState);
        } else if (Constant.FILE_SUCCESS.equals(state)) {
            GlideUtils.intoRadius(context, R.mipmap.file_success, imgState, 0);
        } else if (Constant.FILE_ERROR.equals(state)) {
            imgState.setImageDrawable(null);
        }
    }

    /**
     * Shares plain text only to the package in Constant.wechatPagName and falls back to the
     * install prompt when nothing there resolves. Unlike shareFile, it adds no NEW_TASK flag, so
     * starting from a non-Activity context would need that flag.
     */
    public static void shareText(String text, Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");
        share.setPackage(Constant.wechatPagName);
        if (share.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(share);
        } else {
            ToastUtils.show(context.getString(R.string.please_install_wechat));
        }
    }

    /**
     * Finds this app's process by matching its process name to the package name, and reports
     * background when its importance is anything but IMPORTANCE_FOREGROUND. A null process list or
     * no matching process also counts as background, so the method answers true whenever it cannot
     * tell.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName)) {
                    return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds come from
     * the drawable's minimum size; a null drawable simply clears the left slot.
     */
    public static void setLeftImage(Context context, int id, TextView textView) {
        Drawable img = context.getDrawable(id);
        if (img != null) {
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        }
        textView.setCompoundDrawables(img, null, null, null);
    }

    /**
     * isFalse selects a static image loaded with radius 0, and otherwise an animated GIF plays;
     * isSuper picks the super-style pair of resources.
     */
    public static void setStartView(Context context, boolean isFalse, ImageView imgState, boolean isSuper) {
        if (isSuper) {
            if (isFalse) {
                GlideUtils.intoRadius(context, R.mipmap.play_false_super, imgState, 0);
            } else {
                GlideUtils.intoGif(context, R.mipmap.play_true_super, imgState);
            }
        } else {
            if (isFalse) {
                GlideUtils.intoRadius(context, R.mipmap.function_false, imgState, 0);
            } else {
                GlideUtils.intoGif(context, R.mipmap.play_true, imgState);
            }
        }
    }


    /**
     * Reports one usage event of the given type, keyed by a UUID derived from the Android ID.
     * nameUUIDFromBytes yields a name-based MD5 UUID, so the same device always sends the same
     * value, and the raw ID itself is not sent. Both callbacks are empty, so failures are silent.
     */
    public static void addUseRecord(int type) {
        String androidId = UUID.nameUUIDFromBytes(Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID).getBytes(StandardCharsets.UTF_8)).toString();
        BaseRequest.getInstance()
                .getApiService()
                .AddRecordApi(type, androidId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    /**
     * Pattern "#.00" always prints two decimals and drops a leading zero, with no grouping
     * separators: 2.5 gives "2.50", 0.5 gives ".50" and 1234.567 gives "1234.57". Rounding follows
     * DecimalFormat's default HALF_EVEN mode.
     */
    public static String formatNum(double allPoints) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(allPoints);
    }

    /**
     * Builds the deduction body as JSON with type, status, no (taken from id) and originLanguage.
     * targetLanguage is added for every type except VoiceDisType, where the key is omitted
     * entirely.
     */
    public static String getDeductionJson(int type, int status, String id, String originLan, String targetLan) {
        JSONObject obj = new JSONObject();
        obj.put("type", type);
        obj.put("status", status);
        obj.put("no", id);
        obj.put("originLanguage", originLan);
        if (type != Constant.VoiceDisType)
            obj.put("targetLanguage", targetLan);
        return obj.toString();
    }

    /**
     * Appends the current time text from DateUtils.getNowTimeDateH to prefix, so two names differ
     * only as far as that time text differs between calls.
     */
    public static String getHistoryName(String prefix) {
        return prefix + DateUtils.getNowTimeDateH();
    }

    /**
     * Applies the saved FONT_STYLE to an original-text view and a translation view. Size codes 1,
     * 2 and 3 map to 14, 15 and 18 sp, and anything else to 13 sp. Color codes 1 to 3 pick
     * color_super, color_FF4B44 and color_ffcc66, and any other code picks color_333. Caption type
     * 1 shows only the original, 2 only the translation, and anything else both.
     */
    public static void setTextSizeColor(TextView tvTemp, TextView tvTrans, Context context) {
        int fontSize = 0;
        int fontColor = 0;
        // Defaults to 1, not 0, so with no saved style the translation uses color_super while the
        // original falls back to color_333.
        int transColor = 1;
        int captionType = 0;
        String style = SpUtils.getValue(SpConstants.FONT_STYLE, "");
        if (!TextUtils.isEmpty(style)) {
            FontStyle fontStyle = JsonUtils.jsonToObject(style, FontStyle.class);
            // When the JSON cannot be turned into an object, the defaults above stay in effect.
            if (fontStyle != null) {
                fontSize = fontStyle.getFontSize();
                fontColor = fontStyle.getOriginalFontColor();
                transColor = fontStyle.getTranslateFontColor();
                captionType = fontStyle.getCaptionsType();
            }
        }
        switch (fontSize) {
            case 1:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvTrans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 2:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvTrans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 3:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTrans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            default:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvTrans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        switch (fontColor) {
            case 1:
                tvTemp.setTextColor(context.getColor(R.color.color_super));
                break;
            case 2:
                tvTemp.setTextColor(context.getColor(R.color.color_FF4B44));
                break;
            case 3:
                tvTemp.setTextColor(context.getColor(R.color.color_ffcc66));
                break;
            default:
                tvTemp.setTextColor(context.getColor(R.color.color_333));
        }
        switch (transColor) {
            case 1:
                tvTrans.setTextColor(context.getColor(R.color.color_super));
                break;
            case 2:
                tvTrans.setTextColor(context.getColor(R.color.color_FF4B44));
                break;
            case 3:
                tvTrans.setTextColor(context.getColor(R.color.color_ffcc66));
                break;
            default:
                tvTrans.setTextColor(context.getColor(R.color.color_333));
        }
        switch (captionType) {
            case 1:
                tvTemp.setVisibility(View.VISIBLE);
                tvTrans.setVisibility(View.GONE);
                break;
            case 2:
                tvTemp.setVisibility(View.GONE);
                tvTrans.setVisibility(View.VISIBLE);
                break;
            default:
                tvTemp.setVisibility(View.VISIBLE);
                tvTrans.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies only the size and original-color rules of the two-view overload to one view; with no
     * saved style the view gets 13 sp and color_333.
     */
    public static void setTextSizeColor(TextView tvTemp, Context context) {
        int fontSize = 0;
        int fontColor = 0;
        String style = SpUtils.getValue(SpConstants.FONT_STYLE, "");
        if (!TextUtils.isEmpty(style)) {
            FontStyle fontStyle = JsonUtils.jsonToObject(style, FontStyle.class);
            if (fontStyle != null) {
                fontSize = fontStyle.getFontSize();
                fontColor = fontStyle.getOriginalFontColor();
            }
        }
        switch (fontSize) {
            case 1:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 2:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 3:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            default:
                tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        }
        switch (fontColor) {
            case 1:
                tvTemp.setTextColor(context.getColor(R.color.color_super));
                break;
            case 2:
                tvTemp.setTextColor(context.getColor(R.color.color_FF4B44));
                break;
            case 3:
                tvTemp.setTextColor(context.getColor(R.color.color_ffcc66));
                break;
            default:
                tvTemp.setTextColor(context.getColor(R.color.color_333));
        }
    }

    /**
     * Applies only the caption visibility rule and leaves size and color alone; for example, a
     * saved captionsType of 2 hides tvTemp and shows tvTrans.
     */
    public static void setTextCaptions(TextView tvTemp, TextView tvTrans) {
        int captionType = 0;
        String style = SpUtils.getValue(SpConstants.FONT_STYLE, "");
        if (!TextUtils.isEmpty(style)) {
            FontStyle fontStyle = JsonUtils.jsonToObject(style, FontStyle.class);
            if (fontStyle != null) {
                captionType = fontStyle.getCaptionsType();
            }
        }
        switch (captionType) {
            case 1:
                tvTemp.setVisibility(View.VISIBLE);
                tvTrans.setVisibility(View.GONE);
                break;
            case 2:
                tvTemp.setVisibility(View.GONE);
                tvTrans.setVisibility(View.VISIBLE);
                break;
            default:
                tvTemp.setVisibility(View.VISIBLE);
                tvTrans.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the raw Settings.Secure.ANDROID_ID; the annotation silences lint's
     * hardware-identifier warning. addUseRecord hashes this same value before sending it.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Deletes every cloud query row for all users, not just the signed-in one.
     */
    public static void clearCloudRecord() {
        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        dao.deleteAll();
    }

    /**
     * Saves a row keyed by fileName for the current USER_ID, which is "" when no user is saved.
     * insertOrReplace overwrites an existing row for the same file name, including its status.
     */
    public static void addCloudRecord(String fileName, long id, int status) {
        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        String userId = SpUtils.getValue(SpConstants.USER_ID, "");
        dao.insertOrReplace(new CloudQueryRecord(fileName, userId, id, status));
    }

    /**
     * The key is the file name, so this removes the row whichever user it belongs to.
     */
    public static void removeCloudRecord(String fileName) {
        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        dao.deleteByKey(fileName);
    }

    /**
     * Loads every row of every user and deletes each one with status 1 by its key. Status 2 rows,
     * as written by syncCloudRecord, are kept.
     */
    public static void cleanUnfinishedRecord() {
        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        List<CloudQueryRecord> list = dao.queryBuilder().list();
        for (CloudQueryRecord record : list) {
            if (record.getStatus() == 1) {
                dao.deleteByKey(record.getId());
            }
        }
    }

    /**
     * Changes the status of an existing row with this file name. When no such row exists, nothing
     * is inserted, unlike addCloudRecord.
     */
    public static void refreshCloudRecord(String fileName, int status) {
        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        CloudQueryRecord record = dao.queryBuilder()
                .where(CloudQueryRecordDao.Properties.Id.eq(fileName))
                .unique();
        if (record != null) {
            record.setStatus(status);
            dao.insertOrReplace(record);
        }
    }

    /**
     * Deletes the row only when both the file name and the current USER_ID match, so a row with
     * that name saved under another user stays; unique() gives null when nothing matches.
     */
    public static void deleteCloudRecord(String fileName) {
        String userId = SpUtils.getValue(SpConstants.USER_ID, "");
        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        CloudQueryRecord record = dao.queryBuilder()
                .where(CloudQueryRecordDao.Properties.Id.eq(fileName),
                        CloudQueryRecordDao.Properties.UserId.eq(userId))
                .unique();
        if (record != null) {
            dao.delete(record);
        }
    }

    /**
     * 同步历史记录
     */
    public static void syncCloudRecord() {
        // Signs the token request with the signature, timestamp and nonce from SignUtil, then asks
        // the file service for an access token before fetching any records.
        Map<String, String> map = SignUtil.generateSignInfo();
        String signature = map.get("signature");
        String timestamp = map.get("timestamp");
        String nonce = map.get("nonce");

        BaseRequestFile.getInstance()
                .getApiService()
                .GetUploadTokenApi(Constant.CloudAppId, signature, timestamp, nonce,
                        "api/OAuth/GetAccessToken")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The token is saved under UploadHistoryTOKEN before the record list
                        // request is issued, and that order is kept.
                        SpUtils.saveValue(response.getResult(), SpConstants.UploadHistoryTOKEN);
                        String userId = SpUtils.getValue(SpConstants.USER_ID, "");
                        BaseRequestFile.getInstance()
                                .getApiService()
                                .GetCloudRecordApi(userId, "")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseObserver<List<CloudRecordBean>>() {
                                    // Either request failing leaves the local table as it was,
                                    // because deletion happens only inside the success path below.
                                    @Override
                                    public void onError(String message) {

                                    }

                                    @Override
                                    public void onSuccess(BaseResponse<List<CloudRecordBean>> response) {
                                        List<CloudRecordBean> list = response.getResult();
                                        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
                                        // Replaces the current user's local rows with the server
                                        // list. All of that user's rows are deleted first, then
                                        // each server record is inserted with status 2, so local
                                        // rows the server no longer lists disappear. Other users'
                                        // rows are untouched.
                                        List<CloudQueryRecord> dbList = dao
                                                .queryBuilder()
                                                .where(CloudQueryRecordDao.Properties.UserId.eq(userId))
                                                .list();
                                        for (CloudQueryRecord record : dbList) {
                                            dao.deleteByKey(record.getId());
                                        }
                                        for (CloudRecordBean bean : list) {
                                            dao.insertOrReplace(
                                                    new CloudQueryRecord(bean.getId(),
                                                            bean.getUserid(),
                                                            Long.parseLong(bean.getOriginalid()),
                                                            2));
                                        }
                                    }
                                });
                    }
                });

    }

    /**
     * Loads by primary key and returns the stored summary JSON, or "" when no row has that id.
     */
    public static String getAiSummarize(long id) {
        AiRecord record = MyApplication.getDaoSession().getAiRecordDao().load(id);
        if (record != null) {
            return record.getRecordJson();
        }
        return "";
    }

    /**
     * Loads by primary key and returns the stored map link, or "" when no row has that id.
     */
    public static String getAiMap(long id) {
        AiMapRecord record = MyApplication.getDaoSession().getAiMapRecordDao().load(id);
        if (record != null) {
            return record.getMapLink();
        }
        return "";
    }

    /**
     * Unlike the two getters above, this returns null rather than "" when the id has no row, so
     * callers must check for it.
     */
    public static AiResultRecord getAiResultRecord(long id) {
        return MyApplication.getDaoSession()
                .getAiResultRecordDao()
                .load(id);
    }

    // 滚动到指定位置
    public static void scrollBottom(RecyclerView recyclerView, int position) {
        // post defers the scroll until the queued layout pass, so a position just added to the
        // adapter can be reached. Integer.MIN_VALUE is passed as the offset for
        // LinearLayoutManager, and any other layout manager gets a plain scrollToPosition.
        recyclerView.post(() -> {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                linearLayoutManager.scrollToPositionWithOffset(position, Integer.MIN_VALUE);
            } else {
                recyclerView.scrollToPosition(position);
            }
        });
    }


    /**
     * Prefixes the trimmed text with a 1-based number and a colon and colors the two parts
     * separately. For example, index 2 and "  hello " render "3:hello", with "3:" in color_0FE3BD
     * and "hello" in color_333. Empty or null text returns without touching the view.
     */
    public static void setAiNumber(int index, String txt, TextView textView) {
        if (TextUtils.isEmpty(txt)) return;
        String indexStr = (index + 1) + ":";
        String content = txt.trim();
        SpannableStringBuilder strSpannable = new SpannableStringBuilder();
        strSpannable.append(indexStr);
        strSpannable.append(content);
        strSpannable.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.color_0FE3BD)), 0, indexStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpannable.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.color_333)), indexStr.length(), strSpannable.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(strSpannable);
    }


    /**
     * Saves buyType under From_Buy_Type for the member screen, then opens the screen chosen by the
     * saved recharge type. DefaultRecharge, which is also the value when none is saved, opens
     * MemberNewActivity; NRecharge and MRecharge open their own screens, and any other value opens
     * MemberActivity. tab goes into the "type" extra. buyType is unboxed, so it must not be null.
     */
    public static void goToMember(Fragment context, int tab, Integer buyType) {
        SpUtils.saveValue(buyType.intValue(), SpConstants.From_Buy_Type);
        String rechargeType = SpUtils.getValue(SpConstants.RechargeType, Constant.DefaultRecharge);
        Class<?> cls = MemberActivity.class;
        if (rechargeType.equals(Constant.DefaultRecharge)) {
            cls = MemberNewActivity.class;
        } else if (rechargeType.equals(Constant.NRecharge)) {
            cls = MemberNActivity.class;
        } else if (rechargeType.equals(Constant.MRecharge)) {
            cls = MemberMActivity.class;
        }
        Intent intent = new Intent(context.getContext(), cls);
        Bundle bundle = new Bundle();
        bundle.putInt("type", tab);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Routes the same way as the Fragment overload, with one addition: when buyType equals
     * RechargeType.Type52, the bundle also carries isMark=true.
     */
    public static void goToMember(FragmentActivity context, int tab, Integer buyType) {
        SpUtils.saveValue(buyType.intValue(), SpConstants.From_Buy_Type);
        String rechargeType = SpUtils.getValue(SpConstants.RechargeType, Constant.DefaultRecharge);
        Class<?> cls = MemberActivity.class;
        if (rechargeType.equals(Constant.DefaultRecharge)) {
            cls = MemberNewActivity.class;
        } else if (rechargeType.equals(Constant.NRecharge)) {
            cls = MemberNActivity.class;
        } else if (rechargeType.equals(Constant.MRecharge)) {
            cls = MemberMActivity.class;
        }
        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        bundle.putInt("type", tab);
        if (buyType.equals(Constant.RechargeType.Type52)) {
            bundle.putBoolean("isMark", true);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Picks the dialog text by type: 1, 2 and 5 share the balance message, 3 and 4 the VIP
     * messages, and 6 the renewal message; any other type shows empty text. Confirming opens the
     * member screen on tab 1 for type 2 and tab 0 otherwise, then dismisses the dialog. The dialog
     * is returned so callers can close it themselves.
     */
    public static TipsDialog showBalanceTips(FragmentActivity context, int type, Integer buyType) {
        String msg = "";
        String btn = "";
        if (type == 1 || type == 5) {
            msg = context.getString(R.string.balance_tips);
            btn = context.getString(R.string.vip_now_buy);
        } else if (type == 2) {
            msg = context.getString(R.string.balance_tips);
            btn = context.getString(R.string.vip_now_buy);
        } else if (type == 3) {
            msg = context.getString(R.string.vip_balance_tips);
            btn = context.getString(R.string.become_vip);
        } else if (type == 4) {
            msg = context.getString(R.string.open_vip_tips);
            btn = context.getString(R.string.become_vip);
        } else if (type == 6) {
            msg = context.getString(R.string.renew_now_tips);
            btn = context.getString(R.string.renew_now);
        }
        TipsDialog dialog = new TipsDialog(context, msg, btn);
        dialog.setDialogListener(() -> {
            if (type == 2) {
                goToMember(context, 1, buyType);
            } else {
                goToMember(context, 0, buyType);
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * In this Fragment variant, type 2 appends the universal points string to the balance message.
     * Type 6 is not handled here, so it gets empty text. The fragment must be attached, since
     * requireContext throws otherwise.
     */
    public static TipsDialog showBalanceTips(Fragment context, int type, Integer buyType) {
        String msg = "";
        String btn = "";
        if (type == 1 || type == 5) {
            msg = context.getString(R.string.balance_tips);
            btn = context.getString(R.string.vip_now_buy);
        } else if (type == 2) {
            msg = context.getString(R.string.balance_tips) + context.getString(R.string.f3_universal_points);
            btn = context.getString(R.string.vip_now_buy);
        } else if (type == 3) {
            msg = context.getString(R.string.vip_balance_tips);
            btn = context.getString(R.string.become_vip);
        } else if (type == 4) {
            msg = context.getString(R.string.open_vip_tips);
            btn = context.getString(R.string.become_vip);
        }
        TipsDialog dialog = new TipsDialog(context.requireContext(), msg, btn);
        dialog.setDialogListener(() -> {
            if (type == 2) {
                goToMember(context, 1, buyType);
            } else {
                goToMember(context, 0, buyType);
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows the caller's own message with the renew button; confirming always opens tab 0.
     */
    public static TipsDialog showBalanceTips(Fragment context, String msg, Integer buyType) {
        String btn = context.getString(R.string.renew_now);
        TipsDialog dialog = new TipsDialog(context.requireContext(), msg, btn);
        dialog.setDialogListener(() -> {
            goToMember(context, 0, buyType);
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it. When none does, the exception is
     * caught and a no_web toast is shown.
     */
    public static void openUrl(String servePath, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(servePath));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context.getString(R.string.no_web));
        }
    }

    /**
     * Wraps a single path as both path and real path in a one-item list, then opens the picture
     * selector preview at index 0 with the Glide engine.
     */
    public static void previewPhotos(String path, Context context) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        localMedia.setRealPath(path);
        list.add(localMedia);
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(0, false, list);
    }

    /**
     * Prefers the media item's real path; otherwise it parses the stored path as a URI and
     * resolves it to a file path with PictureFileUtils.getPath.
     */
    public static String getRealPath(LocalMedia item, Context context) {
        if (!TextUtils.isEmpty(item.getRealPath())) {
            return item.getRealPath();
        } else {
            Uri uri = Uri.parse(item.getPath());
            String path = PictureFileUtils.getPath(context, uri);
            return path;
        }
    }

    /**
     * Maps a feature type and a recharge tier from 1 to 4 to a RechargeType product code. For
     * example, SuperType with tier 3 gives Type59, and DialogueTypeNew with tier 1 gives Type49.
     * TelephoneType has no tier 4, and any unmatched pair returns 0.
     */
    public static int getRechargeType(int partyType, int rechargeType) {
        int type = 0;
        if (partyType == Constant.SuperType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type7;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type9;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type59;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type11;
            }
        } else if (partyType == Constant.HighType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type8;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type10;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type60;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type12;
            }
        } else if (partyType == Constant.SuperCrossType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type17;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type19;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type61;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type21;
            }
        } else if (partyType == Constant.HighCrossType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type18;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type20;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type62;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type22;
            }
        } else if (partyType == Constant.HeadsetType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type27;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type28;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type63;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type29;
            }
        } else if (partyType == Constant.VoiceDisType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type32;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type33;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type64;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type34;
            }
        } else if (partyType == Constant.DialogueType || partyType == Constant.DialogueTypeNew) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type49;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type50;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type58;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type36;
            }
        } else if (partyType == Constant.AudioType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type65;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type66;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type67;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type68;
            }
        } else if (partyType == Constant.TelephoneType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type69;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type70;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type71;
            }
        } else if (partyType == Constant.AiInterviewDoubleType || partyType == Constant.AiInterviewNormalType) {
            if (rechargeType == 1) {
                type = Constant.RechargeType.Type72;
            } else if (rechargeType == 2) {
                type = Constant.RechargeType.Type73;
            } else if (rechargeType == 3) {
                type = Constant.RechargeType.Type74;
            } else if (rechargeType == 4) {
                type = Constant.RechargeType.Type75;
            }
        }
        return type;
    }

    /**
     * Always returns 1 as the platform code.
     */
    public static int getAppPlatform() {
        return 1;
    }

    /**
     * Highlights the first occurrence of targetText in allText and makes it clickable to run
     * onFinishCallBack. With null input or no occurrence, the plain text is set and no click
     * handling is added. For example, "Call support now" with "support" spans indices 5 to 12.
     */
    public static void setCustomer(TextView tv, String allText, String targetText, OnFinishCallBack onFinishCallBack) {
        if (allText == null || targetText == null) {
            tv.setText(allText);
            return;
        }
        int highlightStartIndex = allText.indexOf(targetText);
        if (highlightStartIndex == -1) {
            tv.setText(allText);
            return;
        }
        int highlightEndIndex = highlightStartIndex + targetText.length();
        SpannableString spannableString = new SpannableString(allText);
        spannableString.setSpan(
                new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.color_0FE3BD)),
                highlightStartIndex,
                highlightEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onFinishCallBack.onSuccess();
                    }

                    // ClickableSpan's default draw state underlines link text; this keeps the
                    // accent color and turns the underline off.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(MyApplication.getInstance().getColor(R.color.color_0FE3BD));
                        ds.setUnderlineText(false);
                    }
                },
                highlightStartIndex,
                highlightEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tv.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
        // highlight color hides the pressed background.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }
}
