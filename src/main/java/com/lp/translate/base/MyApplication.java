/*
 * Sets up the whole process, applying the stored language when the base context attaches and again
 * on configuration changes. onCreate opens two greenDAO databases, starts toasts and MMKV storage,
 * queues a cleanup of unfinished records on a background thread, and pre-initialises analytics.
 * Crash reporting, analytics with push, and the WeChat API start only after the agreement flag is
 * stored, and at most once per process. Static getters return the instance and both DAO sessions,
 * which are null until onCreate runs, and getResources holds the font scale at 1.
 */
package com.lp.translate.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.example.weblibrary.CallBack.InitCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.hjq.toast.ToastUtils;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.DaoMaster;
import com.lp.translate.greendao.DaoSession;
import com.lp.translate.utils.MultiLanguageUtil;
import com.lp.translate.utils.MyOpenHelper;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.PushHelper;
import com.lp.translate.utils.SpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.UPushNotificationChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static DaoSession daoSession;
    private static DaoSession newDaoSession;
    private static final String DB_NAME = "translate.db";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static and atomic, so the agreement-gated SDK start happens once per process, however many
     * calls or threads reach initAfterAgreeAsync.
     */
    private static final AtomicBoolean sdkInited = new AtomicBoolean(false);
    private IWXAPI wxApi;
    /**
     * A single background thread runs queued disk work in order, off the main thread.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void attachBaseContext(Context base) {
        /*保存系统选择语言*/
        MultiLanguageUtil.getInstance().saveSystemCurrentLanguage(base);
        super.attachBaseContext(base);
        // getApplicationContext is called only after super.attachBaseContext, because before that
        // the wrapper has no base context to delegate to.
        MultiLanguageUtil.getInstance().setConfiguration(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initBase();
        // On a launch without agreement this returns at once. It is public so it can be called
        // again once the flag is saved.
        initAfterAgreeAsync();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MultiLanguageUtil.getInstance().setConfiguration(getApplicationContext());
    }

    private void initBase() {
        initGreenDao();
        initNewGreenDao();
        ToastUtils.init(this);
        MMKV.initialize(this);
        ioExecutor.execute(OftenUtils::cleanUnfinishedRecord);
        UMConfigure.preInit(this, Constant.UMAppKey, "official");

    }

    public void initAfterAgreeAsync() {
        if (!SpUtils.getValue(SpConstants.IS_AGREE, false)) return;
        // Only the first call that passes the agreement check gets past here; calling it twice
        // after agreement posts the SDK start once. A call made before agreement returns earlier
        // and leaves the flag unset, so a later call still proceeds.
        if (!sdkInited.compareAndSet(false, true)) return;

        // 同意协议后，在主线程初始化第三方 SDK（只执行一次）
        mainHandler.post(() -> {
            initBugly();
            initUMeng();
            initWeChat();
        });
    }


    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), Constant.Bugly_ID, false);
    }

    private void initUMeng() {

        UMConfigure.preInit(this, Constant.UMAppKey, "official");
        UMConfigure.setLogEnabled(true);
        UMConfigure.enableImeiCollection(false);
        UMConfigure.init(this, Constant.UMAppKey, "official", UMConfigure.DEVICE_TYPE_PHONE, Constant.UMMessageSecret);
        initUmPush();
    }

    /**
     * Set only by initUmPush; until then bindUmAlias does nothing.
     */
    private PushAgent pushAgent;

    private void initUmPush() {
        final Context ctx = getApplicationContext();
        UPushNotificationChannel.getDefaultMode(ctx);
        UPushNotificationChannel.getSilenceMode(ctx);
        pushAgent = PushAgent.getInstance(ctx);
        PushHelper.setting(pushAgent);
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("友盟", "deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("友盟", "register failed! code:" + s + ",desc:" + s1);
            }
        });
        PushHelper.registerDevicePush(ctx);

        // 绑定别名
        bindUmAlias();
    }

    /**
     * Binds the stored study id as a push alias of type "studyId". It skips quietly when push has
     * not started or the id is empty, so it can be called again after the id is saved.
     */
    public void bindUmAlias() {
        if (pushAgent != null) {
            String aliasKey = SpUtils.getValue(SpConstants.STUDY_ID, "");
            if (!TextUtils.isEmpty(aliasKey)) {
                // 以 studyId 作为别名类型
                pushAgent.setAlias(aliasKey, "studyId", (isSuccess, message) ->
                        Log.i("友盟", "别名绑定: " + isSuccess));
            }
        }
    }

    private synchronized void initWeChat() {
        // getWxApi also calls this, so the API can be created on first request, even before the
        // agreement flow runs. The synchronized null check keeps it to one instance.
        if (wxApi != null) return;
        wxApi = WXAPIFactory.createWXAPI(this, Constant.wxAppId, true);
        wxApi.registerApp(Constant.wxAppId);
    }


    /*
     * 初始化53客服
     * */
    private void initVP53() {
        VP53Manager.getInstance().initSDK(Constant.Kf53AppId, Constant.Kf53CompanyArg, true, this, new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitError(String msg) {
            }
        });
    }

    /*
     * 初始化翻译数据库
     * */
    private void initNewGreenDao() {
        MyOpenHelper dbHelper = new MyOpenHelper(this, DB_NAME, null);
        Database db = dbHelper.getWritableDb();
        newDaoSession = new DaoMaster(db).newSession();
    }

    /*
     * 初始化本地数据库
     * */
    private void initGreenDao() {
        MyOpenHelper helper = new MyOpenHelper(getApplicationContext(), Constant.DbName, null);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Runs on every resource lookup and resets any system font scale to 1, so app text ignores
        // the user's font size setting; the configuration is rewritten only when the scale
        // differs.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    public static MyApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static DaoSession getNewDaoSession() {
        return newDaoSession;
    }

    public IWXAPI getWxApi() {
        initWeChat();
        return wxApi;
    }
}
