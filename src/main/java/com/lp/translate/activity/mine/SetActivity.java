/*
 * Settings screen that shows account actions only to a logged-in user and toggles a stored AI
 * switch. It also opens the policy pages, clears the cache, checks for a newer version, logs out
 * or deletes the account, and moves translation records from one database session to another. Most
 * actions open a dialog held in a field, and onDestroy dismisses each one that is still set.
 * Server calls go through the shared API service, with the work on the IO scheduler and the
 * callbacks on the main thread. Each call shows a loading indicator that both of its callbacks
 * hide.
 */
package com.lp.translate.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lp.translate.R;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivitySetBinding;
import com.lp.translate.dialog.ClearDataDialog;
import com.lp.translate.dialog.LogOffDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.dialog.UpdateDialog;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.VersionBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventOpenAi;
import com.lp.translate.utils.DataCleanManager;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends ViewBindingActivity<ActivitySetBinding> {

    private ClearDataDialog<ActivitySetBinding> clearDataDialog;
    private LogOffDialog<ActivitySetBinding> logOffDialog;
    private TipsDialog tipsDialog;
    private UpdateDialog updateDialog;

    @Override
    protected ActivitySetBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySetBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.set));

        // Account cancellation and log out are hidden when no user is logged in, so their click
        // handlers below only run for a logged-in user.
        if (UserUtils.isLogin()) {
            bd.tvAccountCancellation.setVisibility(View.VISIBLE);
            bd.tvLogOut.setVisibility(View.VISIBLE);
        } else {
            bd.tvAccountCancellation.setVisibility(View.GONE);
            bd.tvLogOut.setVisibility(View.GONE);
        }

        // The switch starts from the stored IsOpenAi flag, which defaults to true when nothing is
        // stored. Each change is posted as an EventOpenAi on the default EventBus; this screen
        // does not write the flag itself.
        boolean isOpenAi = SpUtils.getValue(SpConstants.IsOpenAi, true);
        bd.aiOff.setDefOff(isOpenAi);
        bd.aiOff.setCheckBoxCall(checked -> EventBus.getDefault().post(new EventOpenAi(checked)));

        // Both policy links open BaseWebActivity and pass the page title and the address under the
        // keys "title" and "url".
        bd.tvPrivacyPolicy.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.set_privacy_policy));
            bundle.putString("url", HttpUrl.Privacy_Policy_Url);

            goToActivity(BaseWebActivity.class, bundle);
        });

        bd.tvUserAgreement.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.set_user_agreement));
            bundle.putString("url", HttpUrl.Agreement_Url);

            goToActivity(BaseWebActivity.class, bundle);
        });

        bd.tvAboutUs.setOnClickListener(v -> goToActivity(AboutUsActivity.class));


        bd.tvCleanCache.setOnClickListener(v -> {
            // TotalCacheSize returns "0.0Byte" when the size lookup throws, so that string means
            // there is nothing to clear. The size is computed a second time to pass into the
            // dialog.
            if (!TotalCacheSize().equals("0.0Byte")) {
                clearDataDialog = new ClearDataDialog<>(this, TotalCacheSize());
                clearDataDialog.show();
            } else {
                showToast(getString(R.string.no_cache));
            }
        });

        bd.tvSelectNode.setOnClickListener(v -> goToActivity(LineActivity.class));

        bd.tvCheckUpdate.setOnClickListener(v -> checkVersion());

        bd.tvAccountCancellation.setOnClickListener(v -> showLogOffDialog());

        bd.tvUserFeedback.setOnClickListener(v -> goToActivity(FeedbackActivity.class));

        bd.tvLogOut.setOnClickListener(v -> showTipsDialog());

        bd.head.headerBack.setOnClickListener(v -> finishThis());

        // Runs on each initView, so the recover entry is visible only while the source session
        // still holds records.
        initDataRecover();
        bd.tvRecover.setOnClickListener(v -> DataRecover());
    }

    private void initDataRecover() {
        TranslationRecordDao translationRecordDao = MyApplication.getNewDaoSession().getTranslationRecordDao();
        // Every record is loaded just to test whether the list is empty.
        List<TranslationRecord> translationRecords = translationRecordDao.loadAll();

        if (translationRecords.size() > 0) {
            bd.tvRecover.setVisibility(View.VISIBLE);
        } else {
            bd.tvRecover.setVisibility(View.GONE);
        }
    }

    /**
     * 把 NewDaoSession 中的翻译记录迁移到 DaoSession
     */
    private void DataRecover() {
        // The source is the DAO from getNewDaoSession. The destination, below, is the DAO from
        // getDaoSession.
        TranslationRecordDao translationRecordDao = MyApplication.getNewDaoSession().getTranslationRecordDao();
        List<TranslationRecord> translationRecords = translationRecordDao.loadAll();

        if (translationRecords.size() > 0) {
            TranslationRecordDao sessionRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();

            // The inserts and the delete run inside runInTx on the destination session.
            // insertOrReplace overwrites a row whose key already exists in the destination instead
            // of failing on the duplicate key.
            MyApplication.getDaoSession().runInTx(() -> {
                for (TranslationRecord record : translationRecords) {
                    sessionRecordDao.insertOrReplace(record);
                }
                // Source records are deleted only after the loop has written all of them, inside
                // the same block.
                translationRecordDao.deleteAll();
            });


            // The entry is hidden because the source is now empty. When there were no records,
            // nothing changes and no toast appears.
            bd.tvRecover.setVisibility(View.GONE);
            showToast(getString(R.string.recover_success));
        }

    }

    //注销账号
    private void showLogOffDialog() {
        logOffDialog = new LogOffDialog<>(this);
        // The log-off request is sent only when the dialog's listener fires, that is, after the
        // user confirms in the dialog.
        logOffDialog.setDialogListener(this::postLogOff);
        logOffDialog.show();
    }

    private void postLogOff() {
        showLoading(getString(R.string.log_offing));

        BaseRequest.getInstance().getApiService().LogOffApi().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        showToast(getString(R.string.log_off_success));
                        if (logOffDialog != null) {
                            logOffDialog.dismiss();
                        }

                        // On success the screen closes and the stored login state is cleared. On
                        // error the dialog stays open and only a toast is shown.
                        finishThis();
                        UserUtils.clearLoginState();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }


    //获取总缓存
    private String TotalCacheSize() {
        String cacheSize;
        try {
            // Any exception from the size lookup falls back to "0.0Byte", which the clean-cache
            // handler reads as an empty cache.
            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "0.0Byte";
        }
        return cacheSize;
    }


    private void checkVersion() {
        showLoading();

        BaseRequest.getInstance().getApiService().GetVersion()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    public void onSuccess(BaseResponse<VersionBean> response) {
                        hideLoading();

                        // Nothing is shown when the result is missing or its enable flag is false;
                        // only an enabled result is compared.
                        if (response.getResult() != null) {
                            VersionBean versionBean = response.getResult();
                            if (versionBean.isEnable()) {
                                int versionCode = versionBean.getCode();

                                // Compares the installed version code with the server's code. For
                                // example, installed 5 and server 6 opens the update dialog, while
                                // installed 6 and server 6 shows the already-latest toast.
                                if (OftenUtils.getAppVersionCode(mContext) < versionCode) {
                                    updateDialog = new UpdateDialog(mContext, versionBean);
                                    updateDialog.show();

                                } else {
                                    showToast(getString(R.string.already_latest));
                                }
                            }
                        }


                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }


    //退出登录
    private void showTipsDialog() {
        tipsDialog = new TipsDialog(mContext, getString(R.string.exit_tips), getString(R.string.sure));
        // Log out is local only: the listener clears the login state without a server call, shows
        // a toast, and closes the screen.
        tipsDialog.setDialogListener(() -> {
            UserUtils.clearLoginState();
            showToast(getString(R.string.exit_success));
            finishThis();
        });
        tipsDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Each dialog that is still set is dismissed and its field cleared before super.onDestroy.
        // The log-off and tips dialogs are also cancelled.
        if (logOffDialog != null) {
            logOffDialog.dismiss();
            logOffDialog.cancel();
            logOffDialog = null;
        }
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (clearDataDialog != null) {
            clearDataDialog.dismiss();
            clearDataDialog = null;
        }
        super.onDestroy();
    }
}
