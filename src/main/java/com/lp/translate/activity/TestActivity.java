/*
 * Test screen that shows a full-screen floating window through EasyFloat with tag "cs"; the window
 * is visible at all times and cannot be dragged. Tapping the window's frame decodes a stored
 * Base64 string into a bitmap, adds it as an image sized to the landscape screen, and turns the
 * frame red. The window is dismissed by its tag when the activity is destroyed.
 */
package com.lp.translate.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityTestBinding;
import com.lp.translate.databinding.ScreenTagBinding;
import com.lp.translate.model.EventRefreshUser;
import com.lp.translate.utils.Base64BitmapUtil;
import com.lp.translate.utils.SpUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测试界面
 */

public class TestActivity extends ViewBindingActivity<ActivityTestBinding> {
    private ScreenTagBinding binding;

    @Override
    protected ActivityTestBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTestBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);

        startImageTag();
    }

    private void startImageTag() {
        EasyFloat.with(MyApplication.getInstance())// 此处必须使用ApplicationContext进行初始化
                .setDragEnable(false)
                .setTag("cs")
                .setMatchParent(true,true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setImmersionStatusBar(true)
                .setAnimator(null)
                .setLayout(R.layout.screen_tag, view -> {
                    // binding is set only once the float layout is inflated, and show() depends on
                    // it. The click that calls show() is registered here, so binding is always set
                    // by the time show() runs.
                    binding = ScreenTagBinding.bind(view);
                    binding.fra.setOnClickListener(view1 -> {
                        show();
                    });

                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // The window was built with the application context and outlives the activity unless it is
        // dismissed here by the same tag.
        EasyFloat.dismiss("cs");
        super.onDestroy();
    }

    private void show() {
        DisplayMetrics realData = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(realData);
        // Taking the larger side as width and the smaller as height gives the landscape size
        // whatever the rotation; a 1080×2400 display gives 2400×1080.
        int screenW = Math.max(realData.widthPixels, realData.heightPixels);
        int screenH = Math.min(realData.widthPixels, realData.heightPixels);

        ImageView ivTest = new ImageView(mContext);
        // Reads the string stored under SpConstants.ALI_TOKEN, with an empty default, and decodes
        // it as Base64 image data.
        ivTest.setImageBitmap(Base64BitmapUtil.base64ToBitmap(SpUtils.getValue(SpConstants.ALI_TOKEN,"")));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenW, screenH);
        ivTest.setLayoutParams(lp);
        ivTest.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivTest.setAdjustViewBounds(true);
        // Each tap adds another ImageView on top of the earlier ones.
        binding.fra.addView(ivTest);
        binding.fra.setBackgroundColor(Color.RED);

    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventRefreshUser(EventRefreshUser eventRefreshUser) {
        if (eventRefreshUser.isRefresh()){

        }

    }
}
