/*
 * Login screen that hosts four fragments in one container, R.id.fra, and switches between them by
 * hiding the current one and showing the next. All four fragments are created up front in
 * initFragment. EventGoView events from EventBus drive the switches: type -1 closes the screen,
 * and any other type is used as an index into the fragment array. The back key is consumed, so it
 * cannot leave this screen.
 */
package com.lp.translate.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityBaseLoginBinding;
import com.lp.translate.fragment.login.LoginAccountFragment;
import com.lp.translate.fragment.login.LoginEmailFragment;
import com.lp.translate.fragment.login.LoginPhoneFragment;
import com.lp.translate.fragment.login.SelectLoginFragment;
import com.lp.translate.model.EventGoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础登录页面
 */
public class BaseLoginActivity extends ViewBindingActivity<ActivityBaseLoginBinding> {

    /**
     * Fragment管理器
     */
    private Fragment[] mFragments;
    /**
     * Fragment tags, index-aligned with mFragments, used to find a fragment already attached under
     * that tag.
     */
    private String[] tags;
    /**
     * Index of the fragment now shown. It starts at 0, matching the first fragment added in
     * initFragment.
     */
    private int mIndex;

    @Override
    protected ActivityBaseLoginBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityBaseLoginBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        initFragment();
    }

    private void initFragment() {
        SelectLoginFragment selectLoginFragment =SelectLoginFragment.newInstance();//选择登录方式
        mFragments = new Fragment[]{selectLoginFragment, LoginAccountFragment.newInstance(),
                LoginEmailFragment.newInstance(),LoginPhoneFragment.newInstance()};
        tags = new String[]{"fg0", "fg1", "fg2", "fg3"};

        //添加显示第一个fragment
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fra, selectLoginFragment, tags[0])
                .commit();
        // mIndex is already 0, so this call returns at once; the first fragment is shown by the
        // add above.
        setFragment(0);
    }

    /**
     * fragment跳转
     *
     * @param index 不同的index对应不同的Tab页面
     */
    private void setFragment(int index) {
        //如果跟当前位置相同，不做处理
        if (mIndex == index) return;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trx = fm.beginTransaction();
        trx.hide(mFragments[mIndex]);  //隐藏上个Fragment
        // A fragment is added the first time it is shown and only shown on later switches, so each
        // one keeps its state between switches. An index outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        if (!mFragments[index].isAdded() && fm.findFragmentByTag(tags[index]) == null) {
            trx.add(R.id.fra, mFragments[index], tags[index]).show(mFragments[index]);
        } else {
            trx.show(mFragments[index]);
        }
        trx.commit();
        mIndex = index;   //改变索引变量
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }

    //接受页面跳转事件
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventGoView(EventGoView eventGoView) {
        if (eventGoView.isGO()) {
            // Type -1 is the close signal and every other type goes to setFragment. For example,
            // type 2 hides the current fragment and shows the third one, tagged fg2.
            if (eventGoView.getType() == -1) {
                finishThis();
            } else {
                setFragment(eventGoView.getType());
            }
        }
    }
}
