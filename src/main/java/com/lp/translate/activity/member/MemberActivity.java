/*
 * Shows a two-tab member screen that switches one container between a package fragment and a point
 * fragment. initView builds both fragments but attaches only the first, then selects the tab named
 * by the "type" extra. setIndexSelected keeps the tab highlights in step with mIndex. It hides the
 * current fragment and then shows the chosen one, attaching it on first use, so each fragment
 * keeps its state across switches.
 */
package com.lp.translate.activity.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityMemberBinding;
import com.lp.translate.fragment.member.PackageFragment;
import com.lp.translate.fragment.member.PointFragment;

public class MemberActivity extends ViewBindingActivity<ActivityMemberBinding> {

    /**
     * Fragments and their tags share indices: 0 is the package tab, 1 the point tab.
     */
    private Fragment[] mFragments;
    private String[] tags;
    /**
     * Index of the fragment now shown; it starts at 0, matching the fragment attached in
     * initFragment.
     */
    private int mIndex;


    @Override
    protected ActivityMemberBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMemberBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initFragment();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, so a bundle without "type" opens the first
            // tab.
            int index = bundle.getInt("type");
            setIndexSelected(index);
        } else {
            setIndexSelected(0);
        }

        boolean isMark = getIntent().getBooleanExtra("isMark",false);
        if(isMark){
            bd.igClose.setVisibility(View.VISIBLE);
            bd.headerClose.setOnClickListener(view -> finishThis());
            bd.igBack.setVisibility(View.GONE);
        }else {
            bd.igClose.setVisibility(View.GONE);
            bd.igBack.setVisibility(View.VISIBLE);
            bd.headerBack.setOnClickListener(view -> finishThis());
        }

        bd.tvPackage.setOnClickListener(view -> setIndexSelected(0));
        bd.tvPoint.setOnClickListener(view -> setIndexSelected(1));
    }


    private void initFragment() {
        Fragment mg1 = new PackageFragment<>(this);
        Fragment mg2 = new PointFragment<>(this);
        mFragments = new Fragment[]{mg1, mg2};
        tags = new String[]{"mg1", "mg2"};
        // Only the first fragment is attached here; setIndexSelected adds the second on first use.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, mFragments[0], tags[0]).commit();
    }


    private void setIndexSelected(int index) {
        if (index == 0) {
            bd.tvPackage.setSelected(true);
            bd.tvPoint.setSelected(false);
        } else if (index == 1) {
            bd.tvPackage.setSelected(false);
            bd.tvPoint.setSelected(true);
        }
        // Highlights are refreshed before this early return, so reselecting the current tab, or
        // the initial call with 0, changes no fragment.
        if (mIndex == index) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏
        fragmentTransaction.hide(mFragments[mIndex]);
        // The tag lookup keeps a fragment from being added twice when the manager already holds
        // one under that tag but this instance is not added.
        if (!mFragments[index].isAdded() && fragmentManager.findFragmentByTag(tags[index]) == null) {
            fragmentTransaction.add(R.id.fragment, mFragments[index], tags[index]);
            fragmentTransaction.show(mFragments[index]);
        } else {
            fragmentTransaction.show(mFragments[index]);
        }
        fragmentTransaction.commit();
        mIndex = index;
    }
}
