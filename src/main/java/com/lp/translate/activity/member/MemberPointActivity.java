/*
 * Shows a points page: it marks the title as selected, places a PointFragment into the
 * R.id.fragment container, and closes the activity when the header back button is pressed.
 */
package com.lp.translate.activity.member;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityMemberPointBinding;
import com.lp.translate.fragment.member.PointFragment;

public class MemberPointActivity extends ViewBindingActivity<ActivityMemberPointBinding> {

    @Override
    protected ActivityMemberPointBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMemberPointBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Puts the title view into its selected state when the page opens.
        bd.tvName.setSelected(true);
        // replace() is used, so a fragment restored into R.id.fragment is swapped for this one. The
        // activity is passed to the fragment's constructor.
        PointFragment pointFragment = new PointFragment<>(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, pointFragment);
        fragmentTransaction.commit();
        bd.headerBack.setOnClickListener(view -> finishThis());
    }
}
