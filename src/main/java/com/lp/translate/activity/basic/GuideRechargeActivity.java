/*
 * Two-page onboarding screen in a horizontal ViewPager2, with a circle indicator kept in step
 * through a page-change callback. The next button's label doubles as state. On the first page it
 * reads next_guide and advances the pager; on the second it reads start_guide, opens the member
 * page with recharge type Type55 and closes the screen. Skip closes without opening that page, and
 * the back key is consumed. Each time the screen is set up, it records the current time and an
 * IS_SHOW flag through SpUtils.
 */
package com.lp.translate.activity.basic;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.base.ViewPager2Adapter;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityGuideRechargeBinding;
import com.lp.translate.fragment.guide.Guide1Fragment;
import com.lp.translate.fragment.guide.Guide2Fragment;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.view.ScaleCircleNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页
 */

public class GuideRechargeActivity extends ViewBindingActivity<ActivityGuideRechargeBinding> {
    private final List<Fragment> fragmentList = new ArrayList<>();
    @Override
    protected ActivityGuideRechargeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityGuideRechargeBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);

        initViewPage();

        initIndicator();

        initClick();

        SpUtils.saveValue(DateUtils.getNowTimeDate(),SpConstants.NOW_TIME);
        SpUtils.saveValue(true,SpConstants.IS_SHOW);
    }

    private void initViewPage() {
        // Clearing first keeps the list at exactly two fragments if setup runs again. The
        // indicator reads its circle count from this list.
        fragmentList.clear();
        Guide1Fragment guide1Fragment = new Guide1Fragment();
        Guide2Fragment guide2Fragment = new Guide2Fragment();
        fragmentList.add(guide1Fragment);
        fragmentList.add(guide2Fragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(adapter);
        // 方法解释：viewPage2预加载item条目数
        bd.vpContent.setOffscreenPageLimit(adapter.getItemCount());
    }

    private void initIndicator(){
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(fragmentList.size());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.DKGRAY);
        scaleCircleNavigator.setCircleClickListener(index -> bd.vpContent.setCurrentItem(index));
        bd.midTitle.setNavigator(scaleCircleNavigator);
        // Forwards each pager event to the indicator, so its circles follow swipes as well as
        // clicks.
        bd.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                bd.midTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                bd.midTitle.onPageSelected(position);
                // Only page 0 shows next_guide, and the click handler below reads this text to
                // decide what the button does.
                if(position==0){
                    bd.tvNext.setText(getString(R.string.next_guide));
                }else {
                    bd.tvNext.setText(getString(R.string.start_guide));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                bd.midTitle.onPageScrollStateChanged(state);
            }
        });
    }
    
    private void initClick() {
        bd.tvSkip.setOnClickListener(v -> {
            finishThis();
        });
        
        bd.tvNext.setOnClickListener(v -> {
            if (bd.tvNext.getText().toString().equals(getString(R.string.next_guide))) {
                // From page 0 this moves to page 1 with a smooth scroll.
                int tabPosition = bd.vpContent.getCurrentItem()+1;
                bd.vpContent.setCurrentItem(tabPosition,true);
            } else {
                OftenUtils.goToMember(this,0,Constant.RechargeType.Type55);
                finishThis();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
