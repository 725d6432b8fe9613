/*
 * Runs the app's three-tab home screen: it swaps the function, history and mine fragments in one
 * container, and shows a draggable AI chat float when overlays are allowed. On creation it
 * registers a connectivity receiver, starts push, asks for notification permission on Android 13+,
 * and refreshes user, VIP and config data when logged in. It may then route to a recharge or
 * marketing page. User data arrives through async requests that write into shared preferences for
 * other screens to read. On each resume it checks for a newer app version, and EventBus events
 * toggle the float, refresh user data or hide the unread badge.
 */
package com.lp.translate.activity.basic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.BaseLoginActivity;
import com.lp.translate.activity.phone.PhoneHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.AiResultActivity;
import com.lp.translate.activity.tc.history.BCloudHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.BilingualHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.CloudHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.HistoryDetailsActivity;
import com.lp.translate.activity.tc.history.LocalHistoryDetailsActivity;
import com.lp.translate.base.AppManager;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityMainBinding;
import com.lp.translate.databinding.FloatAiBinding;
import com.lp.translate.dialog.HdDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.dialog.UpdateDialog;
import com.lp.translate.fragment.FunctionFragment;
import com.lp.translate.fragment.MineFragment;
import com.lp.translate.fragment.TranslateHistoryFragment;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.HdBean;
import com.lp.translate.httpBean.OssVipInfoBean;
import com.lp.translate.httpBean.UserInfoBean;
import com.lp.translate.httpBean.VersionBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventActivation;
import com.lp.translate.model.EventLogout;
import com.lp.translate.model.EventOpenAi;
import com.lp.translate.model.EventRefreshHistory;
import com.lp.translate.model.EventRefreshUser;
import com.lp.translate.service.NetworkReceiver;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.utils.UserUtils;
import com.lp.translate.utils.cloud.CloudUploadManager;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ViewBindingActivity<ActivityMainBinding> {
    /**
     * Static, so it outlives this instance within the process; it is true only during the 2000 ms
     * window after a first back press.
     */
    private static Boolean isQuit = false;
    private NetworkReceiver networkReceiver;

    private TipsDialog tipsDialog;
    private HdDialog hdDialog;
    private UpdateDialog updateDialog;
    /**
     * mFragments and tags are parallel arrays indexed 0 to 2; mIndex starts at 0, matching the
     * function fragment that initFragment adds first.
     */
    private Fragment[] mFragments;
    private int mIndex;
    private String[] tags;

    @Override
    protected ActivityMainBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMainBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // Fragments and their container must exist before showAiFloat posts to the container and
        // before initClick wires the tabs.
        initFragment();
        initNetwork();
        initPushStart();
        showAiFloat();

        // These requests are asynchronous, so initGuide below reads BALANCE and GuideType as
        // stored by an earlier fetch, not the values these calls will bring back.
        if (UserUtils.isLogin()) {
            getOssVipInfo();
            getUserInfo();
            OftenUtils.syncCloudRecord();
        }
        OftenUtils.getPostage();
        OftenUtils.getMemberList();
        OftenUtils.getYsConfig();

        initGuide();
        initClick();
    }

    private void initPushStart() {
        // Push is started only after the user's agreement flag has been saved as true.
        if (SpUtils.getValue(SpConstants.IS_AGREE, false)) {
            PushAgent.getInstance(this).onAppStart();
            PushAgent.getInstance(this).setBadgeNum(0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // 检查版本是否为Android 13及以上
            // Notification permission is requested only when not already granted; both callbacks
            // are empty, so the outcome does not change anything here.
            if (!XXPermissions.isGranted(mContext, Manifest.permission.POST_NOTIFICATIONS)) {

                XXPermissions.with(mContext).permission(Manifest.permission.POST_NOTIFICATIONS).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
            }
        }
    }

    /**
     * Example: IS_SHOW_BACK true, IS_SHOW false, logged in, balance 5 and GuideType equal to
     * DefaultGuide opens GuideRechargeActivity; balance 10 or more opens nothing. Logged out users
     * are routed regardless of balance, and any other GuideType goes to MarketingActivity.
     */
    private void initGuide() {
        boolean isShow = SpUtils.getValue(SpConstants.IS_SHOW, false);
        boolean isShowBack = SpUtils.getValue(SpConstants.IS_SHOW_BACK, true);
        if (isShowBack) {//从引导进入的直接返回退出
            if (!isShow) {//是否从引导页过来，是则不进入该页
                String GuideType = SpUtils.getValue(SpConstants.GuideType, Constant.DefaultGuide);
                if (UserUtils.isLogin()) {
                    double balance = SpUtils.getValue(SpConstants.BALANCE, 0.0);
                    if (balance < 10) {
                        if (GuideType.equals(Constant.DefaultGuide)) {
                            goToActivity(GuideRechargeActivity.class);
                        } else {
                            goToActivity(MarketingActivity.class);
                        }
                    }
                } else {
                    if (GuideType.equals(Constant.DefaultGuide)) {
                        goToActivity(GuideRechargeActivity.class);
                    } else {
                        goToActivity(MarketingActivity.class);
                    }
                }
            }
        }
    }

    /**
     * The three tabs map to indexes 0, 1 and 2 of setIndexSelected, and a tap on an already
     * selected tab still reaches it.
     */
    private void initClick() {
        bd.rbFunction.setOnClickListener(v -> setIndexSelected(0));
        bd.rbRecord.setOnClickListener(v -> setIndexSelected(1));
        bd.rbMine.setOnClickListener(v -> setIndexSelected(2));
        // The chat entry is visible only when overlays are not permitted; its dialog sends the
        // user to the system overlay settings screen for this package.
        bd.igChat.setOnClickListener(v -> {
            tipsDialog = new TipsDialog(mContext, getString(R.string.ai_float_desc), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                intentApplyPer.launch(intent);
            });
            tipsDialog.show();
        });
    }

    /**
     * Dismissing, cancelling and then nulling makes repeated calls harmless, which matters because
     * both the permission callback and onDestroy call this.
     */
    private void destroyTips() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    //申请悬浮窗权限回调
    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only result code 0, which equals Activity.RESULT_CANCELED, is handled; the outcome is
        // then read from canDrawOverlays rather than from the result code.
        if (result.getResultCode() == 0) {
            if (!Settings.canDrawOverlays(mContext)) {
                showToast(getString(R.string.empower_fail));
            } else {
                showToast(getString(R.string.empower_success));
                destroyTips();
                // Re-running showAiFloat now takes the permitted branch, hiding the chat entry and
                // creating the float.
                showAiFloat();
            }
        }
    });

    /**
     * Runs on every resume, but once a non-empty id is stored, both the OAID lookup and the device
     * report are skipped.
     */
    private void saveOAid() {
        String oaId = SpUtils.getValue(SpConstants.OA_ID, "");
        if (TextUtils.isEmpty(oaId)) {
            UMConfigure.getOaid(mContext, it -> {
                // SpUtils.saveValue takes the value first and the key second, as in every call in
                // this class.
                SpUtils.saveValue(it, SpConstants.OA_ID);
                deviceCount(it);
            });
        }
    }

    /**
     * Posts the OAID and Android id as a JSON body; success and error are both ignored, so a
     * failed report is not retried until the stored id is empty again.
     */
    private void deviceCount(String oaId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("oaid", oaId);
        jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));
        // subscribeOn applies upstream wherever it is placed, so the request runs on the io
        // scheduler while callbacks arrive on the main thread.
        BaseRequest.getInstance().getApiService().DeviceCountApi(BaseRequest.toJson(jsonObject.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> commonResponse) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * The receiver registered here is unregistered in onDestroy, so each creation must pair with
     * exactly one destruction.
     */
    private void initNetwork() {
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the receiver is registered as not exported, so other apps cannot
            // send it this action, while system broadcasts still arrive.
            registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkReceiver, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        // Unlike the login-dependent fetches in initView, the OAID check and version check repeat
        // on every return to this screen.
        super.onResume();
        saveOAid();
        initVersion();
    }


    /**
     * Only the function fragment is added eagerly; the other two are added the first time their
     * tab is chosen.
     */
    private void initFragment() {
        Fragment function = new FunctionFragment();
        Fragment translate = new TranslateHistoryFragment();
        Fragment mine = new MineFragment();
        mFragments = new Fragment[]{function, translate, mine};
        tags = new String[]{"fg1", "fg2", "fg3"};
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, function, tags[0]).commit();
        // mIndex is already 0 here, so this call only sets the tab selection states and returns
        // before any transaction.
        setIndexSelected(0);
    }

    /**
     * Valid indexes are 0 to 2; any other value skips the switch and then fails on the array
     * access. Tab states and events are applied before the early return, so re-selecting the
     * history tab posts another refresh.
     */
    private void setIndexSelected(int index) {
        switch (index) {
            case 0:
                bd.rbFunction.setSelected(true);//选中的时候添加
                bd.rbRecord.setSelected(false);
                bd.rbMine.setSelected(false);
                break;
            case 1:
                bd.rbFunction.setSelected(false);
                bd.rbRecord.setSelected(true);//选中的时候添加
                bd.rbMine.setSelected(false);
                EventBus.getDefault().post(new EventRefreshHistory(true));
                break;
            case 2:
                bd.rbFunction.setSelected(false);
                bd.rbRecord.setSelected(false);
                bd.rbMine.setSelected(true);//选中的时候添加
                EventBus.getDefault().post(new EventActivation(true));
                break;
        }

        if (mIndex == index) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.hide(mFragments[mIndex]);
        // The tag lookup also guards against adding a second copy when the fragment manager
        // already holds a fragment under that tag.
        if (!mFragments[index].isAdded() && fm.findFragmentByTag(tags[index]) == null) {
            // 如果未添加，添加
            transaction.add(R.id.fragment, mFragments[index], tags[index]).show(mFragments[index]);
        } else {
            // 已添加，直接显示
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        // Stored after commit so the next call hides the fragment shown now.
        mIndex = index;
    }

    //再按一次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a back press at 0 s arms isQuit, and a second press at 1.5 s exits the app; a
        // second press at 2.5 s only re-arms it, because the timer reset it at 2 s. Every key,
        // back or not, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                showToast(getString(R.string.log_outs));
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                // The shared timer runs the reset on its own background thread; onDestroy cancels
                // it, which drops any reset still pending.
                timer.schedule(timerTask, 2000);
            } else {
                AppManager.getAppManager().AppExit(this);
                finishThis();
            }
        }
        return false;
    }

    /**
     * super is not called, so no instance state is written for this activity or its fragments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * One Timer serves every back-press reset in this activity.
     */
    Timer timer = new Timer();

    //获取用户信息
    private void getUserInfo() {
        // The flag is false while the request is in flight and on error, and true after any
        // success, even one with no result, so readers can tell whether the latest fetch
        // completed.
        SpUtils.saveValue(false, SpConstants.IS_SUCCESS_USER);
        BaseRequest.getInstance().getApiService().GetUserInfoApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> commonResponse) {
                        UserInfoBean result = commonResponse.getResult();
                        if (result != null) {
                            SpUtils.saveValue(result.getMyStudentCode(), SpConstants.STUDY_ID);
                            MyApplication.getInstance().bindUmAlias();
                            SpUtils.saveValue(result.getId(), SpConstants.USER_ID);
                            SpUtils.saveValue(result.getAgoraId(), SpConstants.AGORA_ID);
                            SpUtils.saveValue(result.getNickName(), SpConstants.USER_NAME);
                            SpUtils.saveValue(result.getAvatar(), SpConstants.USER_HEAD);
                            SpUtils.saveValue(result.getResidualPoint(), SpConstants.BALANCE);
                            SpUtils.saveValue(result.getCountry(), SpConstants.COUNTRY_NUM);
                            // The splash value stored here is the GuideType that initGuide reads
                            // on a later launch.
                            SpUtils.saveValue(result.getSplash(), SpConstants.GuideType);

                            UserInfoBean.VipPageView vipPageView = result.getVipPageView();
                            if (vipPageView != null) SpUtils.saveValue(vipPageView.getPageid(), SpConstants.RechargeType);


                            UserInfoBean.VipInfoBean vipInfos = result.getVipInfos();//用户绑定的VIP
                            if (vipInfos != null) {
                                SpUtils.saveValue(vipInfos.getType(), SpConstants.MONTHLY_LEVEL);
                                SpUtils.saveValue(vipInfos.getDuration(), SpConstants.MONTHLY_DAY);
                                SpUtils.saveValue(vipInfos.getPoint(), SpConstants.MONTHLY_BALANCE);
                            } else {
                                // Without a bound VIP only the level is reset; the stored monthly
                                // days and balance keep their earlier values.
                                SpUtils.saveValue(Constant.VipLevelNo, SpConstants.MONTHLY_LEVEL);
                            }

                            // SCREEN_DAYS is cleared before the loop so a list without type 4
                            // resets it, while SUPER_POINT, HIGH_POINT and HIGH_DAYS keep old
                            // values when their type is absent. Example: entries of type 4 with
                            // duration 30 and type 6 with point 200 store 30 and 200. Other types
                            // are ignored, and for a repeated type the last entry wins.
                            SpUtils.saveValue(0, SpConstants.SCREEN_DAYS);
                            List<UserInfoBean.VipInfoBean> tariffInfos = result.getTariffInfos();
                            if (tariffInfos != null && tariffInfos.size() > 0) {
                                for (UserInfoBean.VipInfoBean item : tariffInfos) {
                                    if (item.getType() == 4) {
                                        SpUtils.saveValue(item.getDuration(), SpConstants.SCREEN_DAYS);
                                    } else if (item.getType() == 5) {
                                        SpUtils.saveValue(item.getPoint(), SpConstants.SUPER_POINT);
                                    } else if (item.getType() == 6) {
                                        SpUtils.saveValue(item.getPoint(), SpConstants.HIGH_POINT);
                                    } else if (item.getType() == 7) {
                                        SpUtils.saveValue(item.getDuration(), SpConstants.HIGH_DAYS);
                                    }
                                }
                            }

                            SpUtils.saveValue(JsonUtils.setJson(result.getBandInfo()), SpConstants.USER_BIND_INFO);
                            // Users with no order yet are shown the promotion from showScDialog.
                            if (!result.isHasOrder()) {
                                showScDialog();
                            }
                        }
                        SpUtils.saveValue(true, SpConstants.IS_SUCCESS_USER);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        SpUtils.saveValue(false, SpConstants.IS_SUCCESS_USER);
                    }
                });
    }

    /**
     * The dialog appears only when IsForce is true, and IsClose is passed on to decide whether it
     * can be closed. Any earlier dialog is dismissed before it is replaced, and a tap opens
     * InitialChargeActivity with the good id as a string under "id".
     */
    private void showScDialog() {
        BaseRequest.getInstance().getApiService().GetHdApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<HdBean>() {
                    @Override
                    public void onSuccess(BaseResponse<HdBean> commonResponse) {
                        HdBean result = commonResponse.getResult();

                        if (result != null) {
                            boolean IsForce = result.getIsForce();//是否显示
                            boolean IsClose = result.getIsClose();//是否可以关闭
                            if (IsForce) {
                                String imgUrl = result.getImgUrl();
                                String goodId = String.valueOf(result.getGoodId());
                                if (hdDialog != null) hdDialog.dismiss();
                                hdDialog = new HdDialog(mContext, imgUrl, IsClose);
                                hdDialog.setDialogListener(() -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", goodId);
                                    goToActivity(InitialChargeActivity.class, bundle);
                                    hdDialog.dismiss();
                                });
                                hdDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Example: installed version code 12 and an enabled server code 13 shows the update dialog; a
     * server code of 12, or a disabled entry, shows nothing. An earlier dialog is dismissed first
     * so resumes never stack them.
     */
    private void initVersion() {
        BaseRequest.getInstance().getApiService().GetVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    public void onSuccess(BaseResponse<VersionBean> commonResponse) {
                        if (commonResponse.getResult() != null) {
                            VersionBean result = commonResponse.getResult();
                            if (result.isEnable()) {
                                int code = result.getCode();
                                int versionCode = OftenUtils.getAppVersionCode(mContext);
                                if (versionCode < code) {
                                    //显示升级
                                    if (updateDialog != null) updateDialog.dismiss();
                                    updateDialog = new UpdateDialog(mContext, result);
                                    updateDialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Skipped entirely when no user id has been stored by getUserInfo; the callbacks only log or
     * load the chat list.
     */
    private void loginKf() {
        String uid = SpUtils.getValue(SpConstants.USER_ID, "");
        if (!TextUtils.isEmpty(uid)) {
            VP53Manager.getInstance().loginService(uid, new LoginCallback() {
                @Override
                public void onLoadFinish() {
                    Logger.e("客服系统", "登录完成");
                }

                @Override
                public void onLoginSuccess(String responseCode) {
                    if (TextUtils.isEmpty(responseCode)) {
                        VP53Manager.getInstance().loadChatList(responseCode);
                    }
                    Logger.e("客服系统", "登录成功" + responseCode);
                }

                @Override
                public void onLoginError(String errorCode) {
                    Logger.e("客服系统", "登录失败" + errorCode);
                }
            });
        }
    }

    /**
     * A null result and a failed request both store an empty string, so readers see an empty value
     * whenever the info is unavailable.
     */
    private void getOssVipInfo() {
        BaseRequest.getInstance().getApiService().GetOssVipInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<OssVipInfoBean>() {
                    @Override
                    public void onSuccess(BaseResponse<OssVipInfoBean> commonResponse) {
                        OssVipInfoBean result = commonResponse.getResult();
                        if (result != null) {
                            SpUtils.saveValue(JsonUtils.setJson(result), SpConstants.Oss_Info);
                        } else {
                            SpUtils.saveValue("", SpConstants.Oss_Info);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        SpUtils.saveValue("", SpConstants.Oss_Info);
                    }
                });
    }

    /**
     * Three cases: with the setting off, the entry is hidden and the float is dismissed by its
     * tag. With it on but overlays denied, the chat entry is shown instead. With it on and
     * overlays allowed, the float is created. Posting to the container waits for layout, so its
     * width is measured.
     */
    private void showAiFloat() {
        boolean IsOpenAi = SpUtils.getValue(SpConstants.IsOpenAi, true);
        if (IsOpenAi) {
            if (!Settings.canDrawOverlays(this)) {
                bd.igChat.setVisibility(View.VISIBLE);
                return;
            }
            bd.igChat.setVisibility(View.GONE);
            bd.fragment.post(() -> {
                // 设置浮窗的位置
                int x = bd.fragment.getWidth() - UIUtils.dp2px(60);
                int y = UIUtils.dp2px(-125);

                EasyFloat.with(MainActivity.this)
                        .setDragEnable(true) // 是否允许拖拽
                        .setGravity(Gravity.BOTTOM, x, y) // 设置初始位置
                        .setTag("AiFloat") // 设置多个浮窗时，通过tag区分其实例
                        .setFilter(                      // 设置不显示浮窗的页面
                                BaseLoginActivity.class,
                                AiActivity.class,
                                AiChatActivity.class,
                                LocalHistoryDetailsActivity.class,
                                PictureSelectorTransparentActivity.class,
                                PictureSelectorSupporterActivity.class,
                                HistoryDetailsActivity.class,
                                CloudHistoryDetailsActivity.class,
                                BilingualHistoryDetailsActivity.class,
                                BCloudHistoryDetailsActivity.class,
                                PhoneHistoryDetailsActivity.class,
                                AiResultActivity.class
                        )
                        .setShowPattern(ShowPattern.FOREGROUND) // 设置Activity切换时显示的模式
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL) // 贴边模式
                        .setImmersionStatusBar(false) // 设置浮窗是否全屏显示，全屏会忽略状态栏
                        .setLayout(R.layout.float_ai, view -> {
                            FloatAiBinding binds = FloatAiBinding.bind(view);
                            binds.flAi.setOnClickListener(v -> {
                                // AiChatActivity opens only when goToActivityLogin returns true.
                                if (goToActivityLogin()) {
                                    goToActivity(AiChatActivity.class);
                                }
                            });
                        })
                        .show();
            });

        } else {
            bd.igChat.setVisibility(View.GONE);
            EasyFloat.dismiss("AiFloat");
        }
    }

    //是否开启AIFloat
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAi(EventOpenAi eventOpenAi) {
        // The choice is saved before it is applied, so showAiFloat and later launches read the
        // same value.
        SpUtils.saveValue(eventOpenAi.isOpen(), SpConstants.IsOpenAi);
        showAiFloat();
    }

    //刷新用户数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshUser(EventRefreshUser eventRefreshUser) {
        // Repeats the logged-in refresh from initView, including the reset of IS_SUCCESS_USER
        // inside getUserInfo.
        if (eventRefreshUser.isRefresh()) {
            getOssVipInfo();
            getUserInfo();
            OftenUtils.syncCloudRecord();
        }
    }

    //清除未读数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(EventLogout logout) {
        if (logout.isLogout()) {
            // Only hides the unread badge; nothing here clears stored user data.
            bd.tvMsgNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases every dialog and the timer, unregisters the receiver from initNetwork, and
        // shuts down the cloud upload pool before super.onDestroy runs.
        if (hdDialog != null) {
            hdDialog.dismiss();
            hdDialog.cancel();
            hdDialog = null;
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        timer.cancel();
        destroyTips();
        unregisterReceiver(networkReceiver);
        //取消云同步线程池
        CloudUploadManager.getInstance().shutdown();
        super.onDestroy();
    }
}
