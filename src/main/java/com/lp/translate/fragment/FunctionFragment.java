/*
 * Builds the home feature screen: a fixed four-column grid of feature tiles, a row of shortcut
 * buttons and a banner carousel filled from a server request. Every tap passes through a small
 * routing helper. Helpers that need microphone, camera or bluetooth access open the target
 * activity at once if the permission is held. Otherwise they show a TipsDialog whose confirm
 * button asks PermissionManager for the permission and opens the same activity on grant. The two
 * dialog fields are shared across these helpers and the banner handler, and onDestroy releases
 * them.
 */
package com.lp.translate.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.InitialChargeActivity;
import com.lp.translate.activity.call.SelectCallActivity;
import com.lp.translate.activity.function.AudioTranslateActivity;
import com.lp.translate.activity.function.DocumentTranslateActivity;
import com.lp.translate.activity.function.HeadsetSelectActivity;
import com.lp.translate.activity.function.HumanTranslationActivity;
import com.lp.translate.activity.function.InterviewSetActivity;
import com.lp.translate.activity.function.SiCrossSelectActivity;
import com.lp.translate.activity.function.SiSelectActivity;
import com.lp.translate.activity.function.TextTranslateActivity;
import com.lp.translate.activity.local.LocalCameraActivity;
import com.lp.translate.activity.local.LocalImageActivity;
import com.lp.translate.activity.local.ScreenActivity;
import com.lp.translate.activity.phone.SelectPhoneActivity;
import com.lp.translate.activity.tc.BilingualActivity;
import com.lp.translate.activity.tc.speech.SpeechActivity;
import com.lp.translate.activity.tc.translate.SuperActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentFunctionNBinding;
import com.lp.translate.databinding.ItemNewFunctionBinding;
import com.lp.translate.dialog.CardDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BannerBean;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventActivation;
import com.lp.translate.model.FunctionBean;
import com.lp.translate.utils.Kf53Manager;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.tc.PermissionManager;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionFragment extends ViewBindingFragment<FragmentFunctionNBinding> {

    /**
     * Backing list for the grid, shared by the adapter and the item click listener. It is final
     * and only cleared and refilled, so the adapter keeps pointing at the same list.
     */
    private final List<FunctionBean> functionBeans = new ArrayList<>();
    /**
     * Holds the most recently shown permission explanation dialog. Each helper replaces it, and
     * onDestroy dismisses whatever is left.
     */
    private TipsDialog tipsDialog;
    /**
     * Activation-code dialog opened from a type 6 banner. It stays open until userCard succeeds,
     * so a failed code can be retyped.
     */
    private CardDialog cardDialog;
    private CommonAdapter<FunctionBean> adapter;

    @Override
    protected FragmentFunctionNBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return FragmentFunctionNBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // initAdapter must run first, because setFunctionBeans ends with
        // adapter.notifyDataSetChanged and would hit a null adapter otherwise.
        initAdapter();
        setFunctionBeans();

        // Lets the carousel library follow this fragment's lifecycle instead of being started and
        // stopped by hand.
        bd.banner.addBannerLifecycleObserver(this);
        // Asynchronous; until a non-empty list arrives the static igBanner image stays in its
        // place.
        getBanner();

        // Type 4 resolves to SuperActivity, gated on the voice permission.
        bd.igbSpeech.setOnClickListener(v -> onclickType(4));
        bd.linSimultaneousInterpretation.setOnClickListener(v -> {
            // An empty cached POSTAGE_JSON means prices were never loaded. OftenUtils.getPostage
            // fetches them and opens the screen from its callback, so the user never reaches it
            // without prices when the first fetch succeeds.
            if (TextUtils.isEmpty(SpUtils.getValue(SpConstants.POSTAGE_JSON, ""))) {
                //未获取到价格，再次获取一遍
                OftenUtils.getPostage(mContext, () -> goToActivity(SiSelectActivity.class));
                return;
            }
            goToActivity(SiSelectActivity.class);
        });
        // Bilingual dialogue uses its own helper because its permission set depends on the API
        // level.
        bd.linDouble.setOnClickListener(v -> applyBilingual());
        bd.linPhone.setOnClickListener(v -> goToActivity(SelectPhoneActivity.class));

        bd.tvTextTranslate.setOnClickListener(v -> {
            boolean isOpen = SpUtils.getValue(SpConstants.IS_OPEN_HWF, false);
            //官方渠道
            if (!"huawei".equals("official")) {
                goToActivity(TextTranslateActivity.class);
                return;
            }
            if (isOpen) {
                goToActivity(TextTranslateActivity.class);
            }
        });
        bd.igbCamera.setOnClickListener(v -> onclickType1());
        // Fallback image shown while no banner data exists; initBanner hides it.
        bd.igBanner.setOnClickListener(v -> OftenUtils.goToMember(this, 0, 0));
    }

    private void initAdapter() {
        adapter = new CommonAdapter<FunctionBean>(mContext, functionBeans) {

            @Override
            protected SingleViewHolder setComViewHolder(View inflate, int ViewType, ViewGroup parent) {
                // Each cell is inflated from ItemNewFunctionBinding with attachToRoot false, as
                // RecyclerView requires, and the binding is read back in onBindItem.
                return new SingleViewHolder(ItemNewFunctionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, FunctionBean functionBean) {
                ItemNewFunctionBinding itemBinding = (ItemNewFunctionBinding) holder.getBinding();
                itemBinding.itemName.setText(functionBean.getName());
                // A radius of 0 gives square icon corners.
                GlideUtils.intoRadius(FunctionFragment.this.mContext, functionBean.getTopImage(), itemBinding.itemIcon, 0);
            }
        };
        // Four tiles per row with vertical scrolling turned off, so the grid never scrolls by
        // itself. The nine tiles from setFunctionBeans fill rows of 4, 4 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.functionRecycle.setLayoutManager(gridLayoutManager);
        bd.functionRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view) -> {
            // Routing uses the tile's functionId, not its position, so reordering setFunctionBeans
            // does not change where a tile leads. For example, position 0 carries id 10 and opens
            // ScreenActivity. An id without a case does nothing.
            switch (functionBeans.get(position).getFunctionId()) {
                //拍照图片
                case 1:
                    onclickType1();
                    break;
                case 2:
                    onclickType2();
                    break;
                //文本翻译
                case 3:
                    goToActivity(TextTranslateActivity.class);
                    break;
                case 4:
                    // Tile id 4 and the onclickType code differ: id 4 maps to type 3, which opens
                    // SpeechActivity, and id 11 maps to type 2.
                    onclickType(3);
                    break;
                //人工翻译
                case 5:
                    goToActivity(HumanTranslationActivity.class);
                    break;
                //本地图片
                case 6:
                    goToActivity(LocalImageActivity.class);
                    break;
                //视频通话
                case 7:
                    goToActivity(SelectCallActivity.class);
                    break;
                //文档翻译
                case 8:
                    goToActivity(DocumentTranslateActivity.class);
                    break;
                //耳机模式
                case 9:
                    goToActivity(HeadsetSelectActivity.class);
                    break;
                case 10:
                    goToActivity(ScreenActivity.class);
                    break;
                case 11:
                    // Interview setup needs the voice permission, so it goes through onclickType
                    // rather than opening directly.
                    onclickType(2);
                    break;
                case 12:
                    goToActivity(AudioTranslateActivity.class);
                    break;
            }
        });
    }

    private void setFunctionBeans() {
        // Clearing first keeps a second call from duplicating tiles.
        functionBeans.clear();
        boolean isOpen = SpUtils.getValue(SpConstants.IS_OPEN_HWF, false);
        //官方渠道
        if (!"huawei".equals("official")) {
            bd.tvTextTranslate.setText(getString(R.string.hint_translate_content));
        } else {
            if (isOpen) {
                bd.tvTextTranslate.setText(getString(R.string.hint_translate_content));
            } else {
                bd.tvTextTranslate.setText("");
            }
        }

        // The order of these adds is the on-screen order of the grid. Ids 1, 3 and 9 have routing
        // cases but no tile here.
        functionBeans.add(new FunctionBean(10, getString(R.string.screen_translate), R.mipmap.icon_f1_text));
        functionBeans.add(new FunctionBean(11, getString(R.string.ai_interview), R.mipmap.icon_f1_ai_interview));
        functionBeans.add(new FunctionBean(4, getString(R.string.f1_voice_call), R.mipmap.icon_f1_voice_call));
        functionBeans.add(new FunctionBean(8, getString(R.string.f1_document_translation), R.mipmap.icon_f1_document_translation));
        functionBeans.add(new FunctionBean(2, getString(R.string.f1_live_video_translation), R.mipmap.icon_f1_real_time_translation));
        functionBeans.add(new FunctionBean(7, getString(R.string.f1_video_call), R.mipmap.icon_f1_video_call));
        functionBeans.add(new FunctionBean(12, getString(R.string.f1_video_translate), R.mipmap.icon_f1_audio_translate));
        // The picture translation label is two string resources joined with no separator.
        functionBeans.add(new FunctionBean(6, getString(R.string.f1_picture_translation) + getString(R.string.free), R.mipmap.icon_f1_picture_translation));
        functionBeans.add(new FunctionBean(5, getString(R.string.f1_human_translation), R.mipmap.icon_f1_human_translation));

        adapter.notifyDataSetChanged();
    }

    /**
     * Maps type 1 to BilingualActivity, 2 to InterviewSetActivity, 3 to SpeechActivity and 4 to
     * SuperActivity. The same mapping appears again in the grant callback below, so both copies
     * must change together.
     */
    private void onclickType(int type) {
        if (XXPermissions.isGranted(mContext, PermissionManager.voicePer)) {
            if (type == 1) {
                goToActivity(BilingualActivity.class);
            } else if (type == 2) {
                goToActivity(InterviewSetActivity.class);
            } else if (type == 3) {
                goToActivity(SpeechActivity.class);
            } else if (type == 4) {
                goToActivity(SuperActivity.class);
            }
        } else {
            if (type == 1) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_dialogue_tips), getString(R.string.go_open));
            } else if (type == 2) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_ai_interview_tips), getString(R.string.go_open));
            } else if (type == 3) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_speech_tips), getString(R.string.go_open));
            } else if (type == 4) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_super_tips), getString(R.string.go_open));
            }
            // On confirm, the permission request starts and the dialog closes right away. The
            // target activity opens only from applyPer's grant callback.
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.voicePer, () -> {
                    if (type == 1) {
                        goToActivity(BilingualActivity.class);
                    } else if (type == 2) {
                        goToActivity(InterviewSetActivity.class);
                    } else if (type == 3) {
                        goToActivity(SpeechActivity.class);
                    } else if (type == 4) {
                        goToActivity(SuperActivity.class);
                    }
                });
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    //双语对话
    private void applyBilingual() {
        // Both locals are assigned on every branch, so the lambdas below can capture them as
        // effectively final.
        String[] permissionArray;
        String describe;
        // From API level 31 the bluetooth permission is requested together with voice, with a
        // message that says so. Older versions ask only for voice.
        if (Build.VERSION.SDK_INT >= 31) {
            permissionArray = new String[]{PermissionManager.bluetoothPer, PermissionManager.voicePer};
            describe = getString(R.string.per_dialogue_tips_12);
        } else {
            permissionArray = new String[]{PermissionManager.voicePer};
            describe = getString(R.string.per_dialogue_tips);
        }
        // The direct path is taken only when every permission in the array is already held.
        // Otherwise the dialog requests the whole array.
        if (XXPermissions.isGranted(mContext, permissionArray)) {
            goToActivity(BilingualActivity.class);
        } else {
            tipsDialog = new TipsDialog(mContext, describe, getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, permissionArray, () -> goToActivity(BilingualActivity.class));
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    //照片翻译
    private void onclickType1() {
        // Same grant-or-explain pattern as onclickType, using the camera permission and
        // LocalCameraActivity.
        if (XXPermissions.isGranted(mContext, PermissionManager.cameraPer)) {
            goToActivity(LocalCameraActivity.class);
        } else {
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_camera_tips), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.cameraPer, () -> goToActivity(LocalCameraActivity.class));
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    //视频翻译
    private void onclickType2() {
        // Same price-cache check as the simultaneous interpretation button, but the target is
        // SiCrossSelectActivity.
        if (TextUtils.isEmpty(SpUtils.getValue(SpConstants.POSTAGE_JSON, ""))) {
            //未获取到价格，再次获取一遍
            OftenUtils.getPostage(mContext, () -> goToActivity(SiCrossSelectActivity.class));
            return;
        }
        goToActivity(SiCrossSelectActivity.class);
    }

    //---------------------------banner---------------------------
    private void initBanner(List<BannerBean> dataList) {
        // Glide shows default_load_ig as a thumbnail while the banner URL loads, and
        // default_error_ig if loading fails.
        bd.banner.setAdapter(new BannerImageAdapter<BannerBean>(dataList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.imageView)
                        .load(data.getBannerUrl())
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_load_ig))
                        .error(R.mipmap.default_error_ig)
                        .into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> {
            Bundle bundle = new Bundle();
            // The click position indexes the same dataList given to the adapter, so the clicked
            // item's address and type are read straight from it.
            String bannerAddress = dataList.get(position).getAddress();
            int bannerType = dataList.get(position).getType();
            // Type 1 opens the address in an external browser. NEW_TASK is set because the start
            // goes through a Context rather than the fragment. With no app able to handle it, a
            // toast is shown instead of crashing.
            if (bannerType == 1) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(bannerAddress));
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    showToast(mContext.getString(R.string.no_web));
                }
            } else if (bannerType == 2) {
                // Type 2 shows the page inside the app, passing the url and title extras
                // BaseWebActivity reads.
                bundle.putString("url", bannerAddress);
                bundle.putString("title", dataList.get(position).getName());
                goToActivity(BaseWebActivity.class, bundle);
            } else if (bannerType == 6) {
                // Type 6 requires login. An empty code shows a hint and leaves the dialog open;
                // any other code goes to userCard, which closes the dialog on success.
                if (goToActivityLogin()) {
                    cardDialog = new CardDialog(mContext, getString(R.string.f3_card), getString(R.string.input_card), Constant.StudyCodeType);
                    cardDialog.setDialogListener((cardCode, type) -> {
                        if (type == Constant.StudyCodeType) {
                            if (TextUtils.isEmpty(cardCode)) {
                                showToast(getString(R.string.please_fill_in));
                                return;
                            }
                            userCard(cardCode);
                        }
                    });
                    cardDialog.show();
                }
            } else if (bannerType == 10) {
                // Type 10 passes the banner address as the id extra for InitialChargeActivity.
                bundle.putString("id", bannerAddress);
                goToActivity(InitialChargeActivity.class, bundle);
            } else if (bannerType == 11) {
                //在线客服
                if (goToActivityLogin()) {
                    Kf53Manager.getInstance().startKf(mContext);
                }
            } else if (bannerType == 12) {
                // Type 12 opens the membership screen after login, like the igBanner fallback
                // image. Unlisted types ignore the click.
                if (goToActivityLogin()) {
                    OftenUtils.goToMember(this, 0, 0);
                }
            }
        });
        bd.banner.setIndicator(new RoundLinesIndicator(mContext));
        // The selected indicator is 17dp wide and sits 14dp above the bottom edge.
        bd.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(17));
        bd.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, BannerUtils.dp2px(14)));
        bd.banner.setIndicatorSelectedColor(mContext.getColor(R.color.color_super));
        // The carousel now has data, so the static fallback image is removed.
        bd.igBanner.setVisibility(View.GONE);
    }

    private void getBanner() {
        showLoading();
        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // views can be touched in the callbacks.
        BaseRequest.getInstance().getApiService().GetBannerApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BannerBean>> response) {
                        hideLoading();
                        List<BannerBean> dataList = response.getResult();
                        // Null or empty results leave the carousel unset and the fallback image
                        // visible. Errors do the same, apart from hiding the loading view.
                        if (dataList != null && dataList.size() > 0)
                            initBanner(dataList);
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                    }
                });
    }

    //激活码
    private void userCard(String code) {
        showLoading();
        // Submits the activation code. Success posts EventActivation(true) on the default EventBus
        // for other subscribers, then closes the card dialog. Failure keeps the dialog open and
        // shows the server's message.
        BaseRequest.getInstance().getApiService().CardApi(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        EventBus.getDefault().post(new EventActivation(true));
                        hideLoading();
                        showToast(getString(R.string.bind_success));
                        cardDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Dismissing and clearing both dialogs keeps their windows from outliving the fragment and
        // drops the references before super.onDestroy runs.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (cardDialog != null) {
            cardDialog.dismiss();
            cardDialog.cancel();
            cardDialog = null;
        }
        super.onDestroy();
    }

}
