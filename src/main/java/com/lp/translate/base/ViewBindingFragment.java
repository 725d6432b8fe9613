/*
 * Gives fragments the same flow as ViewBindingActivity. The subclass supplies the binding,
 * onCreateView returns its root, and onViewCreated then runs initView and initData, by which time
 * bd and mContext are both set. mContext comes from onAttach, so the toast, loading, navigation
 * and login helpers work only once the fragment is attached. Unlike the activity base, it does not
 * register on the EventBus, and its navigation does not hide a loading that is showing.
 */
package com.lp.translate.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.lp.translate.activity.BaseLoginActivity;
import com.lp.translate.utils.LoadingManager;
import com.lp.translate.utils.UserUtils;

/**
 * Base of the app's fragments: inflates the binding into bd, then calls initView and initData
 * once the view exists.
 */
public abstract class ViewBindingFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView, so it is null until the first view has been created.
     */
    protected VB bd;
    protected Context mContext;

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the helpers below, which build intents and the loading dialog from it; it is
        // null before attach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, because the fragment manager attaches the returned root
        // itself.
        bd = onCreateViewBinding(inflater);
        return bd.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so loading data can rely on views and listeners already
        // being set up.
        initView();
        initData();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoading() {
        LoadingManager.getInstance().show(mContext);
    }

    public void showLoading(String msg) {
        LoadingManager.getInstance().show(mContext, msg);
    }

    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * True when the user is logged in; otherwise the login screen opens and false is returned.
     */
    public boolean goToActivityLogin() {
        if (UserUtils.isLogin()) {
            return true;
        }
        // The caller gets false and should drop the action it was guarding, since the login screen
        // is opening.
        goToActivity(BaseLoginActivity.class);
        return false;
    }
}
