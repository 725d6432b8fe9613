package com.lp.translate.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.lp.translate.activity.BaseLoginActivity;
import com.lp.translate.utils.LoadingManager;
import com.lp.translate.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens: inflates the binding into bd, then calls initView and initData.
 * A screen with @Subscribe methods is registered on the EventBus while it exists.
 */
public abstract class ViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB bd;
    protected Context mContext;

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);

    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        bd = onCreateViewBinding(getLayoutInflater());
        setContentView(bd.getRoot());
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != ViewBindingActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Click handler of screens that listen to their views themselves; none by default.
     */
    public void onClick(View v) {
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    public void showLoading(String msg) {
        LoadingManager.getInstance().show(this, msg);
    }

    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    public void finishThis() {
        finish();
    }

    public void goToActivity(Class<?> cls) {
        goToActivity(cls, null);
    }

    public void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A loading that this screen shows ends as it opens another, whose screen covers it.
        hideLoading();
        startActivity(intent);
    }

    /**
     * True when the user is logged in, so the action may go on; otherwise the login screen opens
     * and false is returned.
     */
    public boolean goToActivityLogin() {
        if (UserUtils.isLogin()) {
            return true;
        }
        goToActivity(BaseLoginActivity.class);
        return false;
    }

    /**
     * Lays the content under a transparent status bar.
     */
    public static void fullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
