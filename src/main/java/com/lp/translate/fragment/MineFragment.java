/*
 * Shows the user's profile, balances and membership counters, and routes taps on its rows to other
 * screens. setUserInfo draws from values cached in SpUtils once IS_SUCCESS_USER is set; otherwise
 * it fetches them through getUserInfo. getUserInfo writes every server field back into SpUtils and
 * then redraws, so the preference store is the state both paths share, and setVipInfo reads it
 * alone. Pull-to-refresh, a successful card redemption and an EventActivation event fetch again
 * from the server, while EventRefreshUser and EventLogout only redraw from the cache. The EventBus
 * registration made in initView is undone in onDestroy, which also disposes of the card dialog.
 */
package com.lp.translate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lp.translate.R;
import com.lp.translate.activity.mine.AccountActivity;
import com.lp.translate.activity.mine.BaseContactActivity;
import com.lp.translate.activity.mine.ConsumeRecordActivity;
import com.lp.translate.activity.mine.OrderRecordActivity;
import com.lp.translate.activity.mine.SetActivity;
import com.lp.translate.activity.mine.ShareActivity;
import com.lp.translate.activity.mine.SystemLanguageActivity;
import com.lp.translate.activity.mine.TariffDetailsActivity;
import com.lp.translate.activity.mine.study.PlayActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentNewMineBinding;
import com.lp.translate.dialog.CardDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.UserInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventActivation;
import com.lp.translate.model.EventLogout;
import com.lp.translate.model.EventRefreshUser;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends ViewBindingFragment<FragmentNewMineBinding> {

    /**
     * A new dialog is built on every tvCard tap and replaces this one. It is kept in a field so
     * that userCard's success callback can dismiss it and onDestroy can release it.
     */
    private CardDialog cardDialog;
    /**
     * Filled from the STUDY_ID cache in setUserInfo or from the server in getUserInfo. The copy
     * button refuses to copy while it is null or empty, because TextUtils.isEmpty treats both the
     * same.
     */
    private String studentCode;

    @Override
    protected FragmentNewMineBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentNewMineBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so initView must not run
        // again before onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setUserInfo();

        initRefresh();
        bd.tvSet.setOnClickListener(v->goToActivity(SetActivity.class));
        bd.linSet.setOnClickListener(v->goToActivity(SetActivity.class));
        bd.linUser.setOnClickListener(v->{
            // The account screen opens only when goToActivityLogin returns true and USER_BIND_INFO
            // is non-empty. getUserInfo writes that key only after a successful fetch that returns
            // data, so until then the user gets the bind_info_fail toast.
            if (goToActivityLogin()){
                if (TextUtils.isEmpty(SpUtils.getValue(SpConstants.USER_BIND_INFO,""))){
                    showToast(getString(R.string.bind_info_fail));
                    return;
                }
                goToActivity(AccountActivity.class);
            }
        });
        // The three recharge entries differ only in the int and the recharge type they hand to
        // OftenUtils.goToMember: 1 with Type1 here, 0 with Type43 and 0 with Type44 below.
        bd.linPoint.setOnClickListener(v->{
            if (goToActivityLogin()){
                OftenUtils.goToMember(this,1, Constant.RechargeType.Type1);
            }
        });
        bd.linVip.setOnClickListener(v->{
            if (goToActivityLogin()){
                OftenUtils.goToMember(this,0, Constant.RechargeType.Type43);
            }
        });
        bd.linMember.setOnClickListener(v->{
            if (goToActivityLogin()){
                OftenUtils.goToMember(this,0, Constant.RechargeType.Type44);
            }
        });
        // The view's selected flag records whether the extra section is expanded. On the first tap
        // the flag is false, so linMore is shown and the text becomes f3_retract; the flag then
        // flips to true, and the next tap hides the section again.
        bd.tvRetract.setOnClickListener(v->{
            if (!bd.tvRetract.isSelected()){
                bd.linMore.setVisibility(View.VISIBLE);
                bd.tvRetract.setText(getString(R.string.f3_retract));
            }else {
                bd.linMore.setVisibility(View.GONE);
                bd.tvRetract.setText(getString(R.string.f3_look_more));
            }
            // The flip has to come after the branch, because the branch reads the old state to
            // decide which way to go.
            bd.tvRetract.setSelected(!bd.tvRetract.isSelected());
        });
        // Uses the same login and bind-info gate as linUser, so both entry points lead to
        // AccountActivity under the same conditions.
        bd.tvAccount.setOnClickListener(v->{
            if (goToActivityLogin()){
                if (TextUtils.isEmpty(SpUtils.getValue(SpConstants.USER_BIND_INFO,""))){
                    showToast(getString(R.string.bind_info_fail));
                    return;
                }
                goToActivity(AccountActivity.class);
            }
        });
        // The web screen gets the page address and its title through the "url" and "title" extras.
        bd.tvHelp.setOnClickListener(v->{
            Bundle help=new Bundle();
            help.putString("url", HttpUrl.MineHelp);
            help.putString("title",getString(R.string.using_help));
            goToActivity(BaseWebActivity.class,help);
        });
        // Business cooperation and customer contact open the same BaseContactActivity and differ
        // only in the "title" extra.
        bd.tvBusinessCooperation.setOnClickListener(v->{
            Bundle cop=new Bundle();
            cop.putString("title",getString(R.string.business_cooperation));
            goToActivity(BaseContactActivity.class,cop);
        });
        bd.tvCustomer.setOnClickListener(v->{
            Bundle cus=new Bundle();
            cus.putString("title",getString(R.string.contact_customer));
            goToActivity(BaseContactActivity.class,cus);
        });
        bd.tvShare.setOnClickListener(v->goToActivity(ShareActivity.class));
        bd.tvTariffDetails.setOnClickListener(v->goToActivity(TariffDetailsActivity.class));
        bd.tvConsumptionDetails.setOnClickListener(v->{
            if (goToActivityLogin()){
                goToActivity(ConsumeRecordActivity.class);
            }
        });
        bd.tvRechargeRecord.setOnClickListener(v->{
            if (goToActivityLogin()){
                goToActivity(OrderRecordActivity.class);
            }
        });
        bd.tvLanguage.setOnClickListener(v->goToActivity(SystemLanguageActivity.class));
        // Each tap builds a fresh dialog tagged with StudyCodeType. The listener ignores callbacks
        // carrying any other type and stops empty input with a toast, so userCard only ever
        // receives non-empty text.
        bd.tvCard.setOnClickListener(v->{
            if (goToActivityLogin()){
                cardDialog = new CardDialog(mContext, getString(R.string.f3_card), getString(R.string.input_card), Constant.StudyCodeType);
                cardDialog.setDialogListener((str, type) -> {
                    if (type == Constant.StudyCodeType) {
                        if (TextUtils.isEmpty(str)){
                            showToast(getString(R.string.please_fill_in));
                            return;
                        }
                        userCard(str);
                    }
                });
                cardDialog.show();
            }
        });
        bd.tvStudy.setOnClickListener(v->goToActivity(PlayActivity.class));
        // Copies the study-card code shown in tvCardName, so it needs setUserInfo or getUserInfo
        // to have filled studentCode first.
        bd.tvUserCopy.setOnClickListener(v->{
            if (TextUtils.isEmpty(studentCode)){
                showToast(getString(R.string.copy_user_fail));
                return;
            }
            OftenUtils.copyStr(studentCode);
            showToast(getString(R.string.copy_success));
        });
    }

    private void initRefresh() {
        bd.refresh.setRefreshHeader(new ClassicsHeader(mContext));
        // A pull passes false, so no loading dialog appears, and getUserInfo ends the refresh at
        // once if nobody is logged in.
        bd.refresh.setOnRefreshListener(layout -> getUserInfo(false));
    }

    /**
     * Has three outcomes. A logged-in user with a successful cached fetch is rendered from
     * SpUtils. A logged-in user without one triggers a fetch with a loading dialog. A logged-out
     * user gets a placeholder name and head, the member-only views are hidden, and the balance and
     * VIP values are still drawn from whatever is cached.
     */
    private void setUserInfo() {
        if (UserUtils.isLogin()) {
            if (SpUtils.getValue(SpConstants.IS_SUCCESS_USER,false)){
                String userName=SpUtils.getValue(SpConstants.USER_NAME,"");
                bd.tvName.setText(userName);

                String userHead=SpUtils.getValue(SpConstants.USER_HEAD,"");
                GlideUtils.intoRadius(mContext, userHead,bd.igHead,25);

                studentCode =SpUtils.getValue(SpConstants.STUDY_ID,"");
                bd.tvCardName.setText(getString(R.string.id_card, studentCode));

                // A missing key yields 0.0, which setTvColor turns red because it is below 5.
                Double balance = SpUtils.getValue(SpConstants.BALANCE, Double.valueOf("0.0"));
                bd.tvUniversalPoints.setText(String.valueOf(balance));
                setTvColor(bd.tvUniversalPoints, balance, R.color.color_e6black);

                setVipInfo();
            }else {
                // The fetch completes asynchronously and fills in the rest, so the visibility
                // changes below take effect before any server data arrives.
                getUserInfo(true);
            }
            bd.tvUserCopy.setVisibility(View.VISIBLE);
            bd.tvUserLevel.setVisibility(View.VISIBLE);
            bd.tvStudy.setVisibility(View.VISIBLE);
            bd.linCode.setVisibility(View.VISIBLE);
        }else {
            bd.tvName.setText(getString(R.string.not_login));
            GlideUtils.intoRadius(mContext, R.mipmap.icon_f3_default_head,bd.igHead,25);
            bd.tvUserCopy.setVisibility(View.GONE);
            bd.tvUserLevel.setVisibility(View.GONE);
            bd.tvStudy.setVisibility(View.GONE);
            bd.linCode.setVisibility(View.GONE);

            Double balance = SpUtils.getValue(SpConstants.BALANCE, Double.valueOf("0.0"));
            bd.tvUniversalPoints.setText(String.valueOf(balance));
            setTvColor(bd.tvUniversalPoints, balance, R.color.color_e6black);

            setVipInfo();
        }
    }

    /**
     * Reads only cached preference values and never touches the network, so callers must write the
     * cache first. For example, MONTHLY_BALANCE 3.0 shows in red, while 12.5 shows in
     * color_e6black.
     */
    private void setVipInfo() {
        //每日可用积分
        Double point = SpUtils.getValue(SpConstants.MONTHLY_BALANCE, Double.valueOf("0.0"));
        bd.tvTodayPoints.setText(String.valueOf(point));
        setTvColor(bd.tvTodayPoints, point, R.color.color_e6black);
        //会员等级
        int level = SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0);
        int day = SpUtils.getValue(SpConstants.MONTHLY_DAY, 0);
        setUserLevel(level,day);
        //高速积分
        Double high = SpUtils.getValue(SpConstants.HIGH_POINT, Double.valueOf("0.0"));
        Double superPoint = SpUtils.getValue(SpConstants.SUPER_POINT, Double.valueOf("0.0"));
        bd.tvHighPoint.setText(String.valueOf(high));
        bd.tvSuperPoint.setText(String.valueOf(superPoint));
        //屏膜大字
        int screenDay= SpUtils.getValue(SpConstants.SCREEN_DAYS,0);
        bd.tvScreenDays.setText(String.valueOf(screenDay));
        int highDay= SpUtils.getValue(SpConstants.HIGH_DAYS,0);
        bd.tvHighDays.setText(String.valueOf(highDay));

        // Both direct-connection point counters use the same threshold as the other point
        // counters, but their normal colour is color_0FE3BD.
        setTvColor(bd.tvHighPoint, high, R.color.color_0FE3BD);
        setTvColor(bd.tvSuperPoint, superPoint, R.color.color_0FE3BD);

        // Each day counter and its unit take their colour from their own day value.
        if (screenDay<5){
            bd.tvScreenDays.setTextColor(mContext.getColor(R.color.color_EC2727));
            bd.tvScreenUnit.setTextColor(mContext.getColor(R.color.color_EC2727));
        }else {
            bd.tvScreenDays.setTextColor(mContext.getColor(R.color.color_0FE3BD));
            bd.tvScreenUnit.setTextColor(mContext.getColor(R.color.color_0FE3BD));
        }
        if (highDay<5){
            bd.tvHighDays.setTextColor(mContext.getColor(R.color.color_EC2727));
            bd.tvHighDaysUnit.setTextColor(mContext.getColor(R.color.color_EC2727));
        }else {
            bd.tvHighDays.setTextColor(mContext.getColor(R.color.color_0FE3BD));
            bd.tvHighDaysUnit.setTextColor(mContext.getColor(R.color.color_0FE3BD));
        }
    }

    /**
     * With true, as called from setUserInfo, it shows the loading dialog and skips the login check
     * because the caller has already done it. With false, as called from refresh, activation and
     * card redemption, it checks login first and just ends the refresh when logged out. Work is
     * subscribed on the io scheduler and observed on the main thread, so the callbacks can touch
     * views.
     */
    private void getUserInfo(boolean isLoading) {
        if (isLoading){
            showLoading();
        }else {
            if (!UserUtils.isLogin()){
                bd.refresh.finishRefresh(true);
                return;
            }
        }
        BaseRequest.getInstance().getApiService().GetUserInfoApi().observeOn(AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()
        ).subscribe(new BaseObserver<UserInfoBean>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                // Called whether or not showLoading ran, because the refresh paths reach here
                // without a dialog.
                hideLoading();
                UserInfoBean data = userInfoBeanBaseResponse.getResult();
                if (data != null) {
                    //学习卡ID
                    studentCode = data.getMyStudentCode();
                    // SpUtils.saveValue takes the value first and the key second throughout this
                    // method.
                    SpUtils.saveValue(studentCode,SpConstants.STUDY_ID);
                    bd.tvCardName.setText(getString(R.string.id_card, studentCode));
                    //用户id
                    String userId = data.getId();
                    SpUtils.saveValue(userId, SpConstants.USER_ID);
                    //声网id
                    int agoraId = data.getAgoraId();
                    SpUtils.saveValue(agoraId, SpConstants.AGORA_ID);
                    //用户名称
                    String userName = data.getNickName();
                    SpUtils.saveValue(userName, SpConstants.USER_NAME);
                    //用户头像
                    String userHead = data.getAvatar();
                    SpUtils.saveValue(userHead, SpConstants.USER_HEAD);
                    bd.tvName.setText(userName);
                    GlideUtils.intoRadius(mContext, userHead, bd.igHead,25);
                    //通用积分/余额
                    Double balance = data.getResidualPoint();
                    SpUtils.saveValue(balance, SpConstants.BALANCE);
                    bd.tvUniversalPoints.setText(String.valueOf(balance));
                    setTvColor(bd.tvUniversalPoints, balance, R.color.color_e6black);
                    //国籍
                    SpUtils.saveValue(data.getCountry(), SpConstants.COUNTRY_NUM);
                    //启动页
                    SpUtils.saveValue(data.getSplash(), SpConstants.GuideType);
                    //会员购买页
                    UserInfoBean.VipPageView vipPageView = data.getVipPageView();
                    if (vipPageView != null) {
                        SpUtils.saveValue(vipPageView.getPageid(), SpConstants.RechargeType);
                    }

                    //月度会员
                    UserInfoBean.VipInfoBean vipInfoBean = data.getVipInfos();
                    // Without vipInfos only MONTHLY_LEVEL is written, as VipLevelNo, and
                    // setUserLevel then falls into its normal-user branch.
                    if (vipInfoBean != null) {
                        //用户等级
                        int level = vipInfoBean.getType();
                        SpUtils.saveValue(level, SpConstants.MONTHLY_LEVEL);
                        //会员时长
                        int day = vipInfoBean.getDuration();
                        SpUtils.saveValue(day, SpConstants.MONTHLY_DAY);
                        //每日可用积分
                        Double point = Double.valueOf(vipInfoBean.getPoint());
                        SpUtils.saveValue(point, SpConstants.MONTHLY_BALANCE);
                    } else {
                        //月度会员默认为普通用户
                        SpUtils.saveValue(Constant.VipLevelNo, SpConstants.MONTHLY_LEVEL);
                    }
                    //非月度会员
                    SpUtils.saveValue(0, SpConstants.SCREEN_DAYS);
                    // Tariff entries are routed by type: 4 sets screen days, 5 super points, 6
                    // high points and 7 high days, and other types are skipped. If two entries
                    // share a type, the later one overwrites the earlier.
                    List<UserInfoBean.VipInfoBean> tariffInfos = data.getTariffInfos();
                    if (tariffInfos != null && tariffInfos.size() > 0) {
                        for (UserInfoBean.VipInfoBean infoBean : tariffInfos) {
                            if (infoBean.getType() == 4) {//屏膜大字会员
                                SpUtils.saveValue(infoBean.getDuration(), SpConstants.SCREEN_DAYS);
                            } else if (infoBean.getType() == 5) {
                                //超速直连积分
                                Double point2 = Double.valueOf(infoBean.getPoint());
                                SpUtils.saveValue(point2, SpConstants.SUPER_POINT);
                            } else if (infoBean.getType() == 6) {
                                //高速直连积分
                                Double point1 = Double.valueOf(infoBean.getPoint());
                                SpUtils.saveValue(point1, SpConstants.HIGH_POINT);
                            } else if (infoBean.getType() == 7) {
                                SpUtils.saveValue(infoBean.getDuration(), SpConstants.HIGH_DAYS);
                            }
                        }
                    }
                    // Runs after every cache write above, so it renders the values just fetched.
                    // Setting IS_SUCCESS_USER afterwards lets the next setUserInfo draw from the
                    // cache without another request.
                    setVipInfo();
                    SpUtils.saveValue(true,SpConstants.IS_SUCCESS_USER);
                    // The bind info is stored as a JSON string, and its non-emptiness is what
                    // unlocks the account entries.
                    SpUtils.saveValue(JsonUtils.setJson(data.getBandInfo()),SpConstants.USER_BIND_INFO);
                } else {
                    showToast(getString(R.string.get_user_fail));
                    SpUtils.saveValue(false,SpConstants.IS_SUCCESS_USER);
                    //清除本地登录信息
                    UserUtils.clearLoginState();
                }
                // Ends a pending pull-to-refresh as successful in both branches, even when the
                // result was empty.
                bd.refresh.finishRefresh(true);
            }

            // A request error also clears IS_SUCCESS_USER and the login state, just like an empty
            // result, and the refresh is marked as failed.
            @Override
            public void onError(String msg) {
                hideLoading();
                bd.refresh.finishRefresh(false);
                showToast(msg);
                SpUtils.saveValue(false,SpConstants.IS_SUCCESS_USER);
                //清除本地登录信息
                UserUtils.clearLoginState();
            }
        });
    }

    /**
     * Gold and DlGold share the gold styling and differ only in their day string. Diamond and
     * Screen each have their own background, text colour and icon, and any other level, including
     * VipLevelNo, gets the normal style. For example, VipLevelDiamond with day 30 formats
     * diamond_days with 30.
     */
    private void setUserLevel(int level, int day) {
        //会员等级
        if (level == Constant.VipLevelGold
                || level == Constant.VipLevelDlGold) {
            String vipDay = level == Constant.VipLevelDlGold ?
                    getString(R.string.dl_gold_days, day) : getString(R.string.gold_days, day);
            bd.tvUserLevel.setText(vipDay);
            bd.tvUserLevel.setBackgroundResource(R.mipmap.vip_level_gold_bg);
            bd.tvUserLevel.setTextColor(mContext.getColor(R.color.color_b76301));
            bd.tvUserLevel.setGravity(Gravity.CENTER_VERTICAL);
            OftenUtils.setLeftImage(mContext,R.mipmap.icon_level_gold,bd.tvUserLevel);
        } else if (level == Constant.VipLevelDiamond) {
            String vipDay = getString(R.string.diamond_days, day);
            bd.tvUserLevel.setText(vipDay);
            bd.tvUserLevel.setBackgroundResource(R.mipmap.vip_level_diamond_bg);
            bd.tvUserLevel.setTextColor(mContext.getColor(R.color.white));
            bd.tvUserLevel.setGravity(Gravity.CENTER_VERTICAL);
            OftenUtils.setLeftImage(mContext,R.mipmap.icon_level_diamond,bd.tvUserLevel);
        } else if (level == Constant.VipLevelScreen) {
            String screenDays = getString(R.string.screen_days, day);
            bd.tvUserLevel.setText(screenDays);
            bd.tvUserLevel.setBackgroundResource(R.mipmap.vip_level_screen_bg);
            bd.tvUserLevel.setTextColor(mContext.getColor(R.color.color_17815D));
            bd.tvUserLevel.setGravity(Gravity.CENTER_VERTICAL);
            OftenUtils.setLeftImage(mContext,R.mipmap.icon_level_screen,bd.tvUserLevel);
        } else {
            bd.tvUserLevel.setText(getString(R.string.normal_user));
            bd.tvUserLevel.setBackgroundResource(R.mipmap.vip_level_normal_bg);
            bd.tvUserLevel.setTextColor(mContext.getColor(R.color.color_350000));
            // Centring the text and clearing the compound drawables removes the icon a member
            // level set earlier, since setLeftImage left it on the same view.
            bd.tvUserLevel.setGravity(Gravity.CENTER);
            bd.tvUserLevel.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * The comparison is strict: 4.99 turns red, while 5.0 takes the passed colour.
     */
    private void setTvColor(TextView tv, Double point, int colorId) {
        if (point < 5) {
            tv.setTextColor(mContext.getColor(R.color.color_EC2727));
        } else {
            tv.setTextColor(mContext.getColor(colorId));
        }
    }

    /**
     * Shows a loading dialog and sends the entered card text to CardApi. On success it reloads the
     * user data without a dialog and closes the card dialog. On error it only shows the message
     * and leaves the dialog open so the code can be entered again.
     */
    private void userCard(String info) {
        showLoading();
        BaseRequest
                .getInstance()
                .getApiService()
                .CardApi(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // cardDialog is cleared only in onDestroy, so null means the fragment is gone.
                        if (cardDialog == null) {
                            return;
                        }
                        showToast(getString(R.string.bind_success));
                        getUserInfo(false);
                        cardDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventActivation(EventActivation event) {
        // Activation is the only event that goes back to the server; the two handlers below only
        // redraw from the cache.
        if (event.isSuccess()) getUserInfo(false);
    }

    //跟新个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshUser(EventRefreshUser event) {
        if (event.isRefresh()) {
            setUserInfo();
        }
    }

    //退出登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(EventLogout event) {
        // setUserInfo chooses its branch from UserUtils.isLogin, so after a logout it shows the
        // placeholder profile.
        if (event.isLogout()) {
            setUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops further event handlers from running against views that are
        // being destroyed. Nulling cardDialog afterwards is what makes a late card-redemption
        // success return early.
        EventBus.getDefault().unregister(this);
        if (cardDialog!=null) {
            cardDialog.dismiss();
            cardDialog.cancel();
            cardDialog=null;
        }
        super.onDestroy();
    }
}
