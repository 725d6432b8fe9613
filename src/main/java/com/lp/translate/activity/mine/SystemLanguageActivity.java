/*
 * Lists the interface languages the app offers and saves the user's choice. initData builds four
 * fixed options keyed 0 to 3 and marks the one matching the stored LANGUAGE_TYPE value. A tap
 * stores the tapped key and restarts MainActivity with task-clearing flags, then finishes this
 * screen. initData fills the adapter created in initView, so the adapter must exist before
 * initData runs.
 */
package com.lp.translate.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityShapeCommonRecycleBinding;
import com.lp.translate.databinding.ItemLanBinding;
import com.lp.translate.model.SystemLanguageBean;
import com.lp.translate.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统语言设置
 */
public class SystemLanguageActivity extends ViewBindingActivity<ActivityShapeCommonRecycleBinding> {
    private CommonAdapter<SystemLanguageBean> adapter;
    /**
     * Final list shared with the adapter; it is changed in place and never reassigned, so the
     * adapter keeps seeing the same rows.
     */
    private final List<SystemLanguageBean> dataList = new ArrayList<>();

    @Override
    protected ActivityShapeCommonRecycleBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityShapeCommonRecycleBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();

        bd.header.headerTitle.setText(getString(R.string.lan_set));
        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<SystemLanguageBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                ItemLanBinding lanBinding = ItemLanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(lanBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, SystemLanguageBean data) {
                ItemLanBinding binding = (ItemLanBinding) holder.getBinding();
                binding.itemText.setText(data.getName());
                // The check mark is hidden explicitly for unselected rows, because recycled item
                // views may still show it from an earlier bind.
                if (data.isSelect()) {
                    binding.itemIg.setVisibility(View.VISIBLE);
                } else {
                    binding.itemIg.setVisibility(View.GONE);
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener((pos, view) -> {
            // Stores the tapped option's key (0 to 3) under LANGUAGE_TYPE before relaunching, so
            // the value is saved before MainActivity starts.
            SpUtils.saveValue(dataList.get(pos).getKey(), SpConstants.LANGUAGE_TYPE);
            Intent intent = new Intent(SystemLanguageActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            showToast(getString(R.string.change_success));
            finishThis();
        });
    }

    @Override
    public void initData() {
        // Cleared first so that running initData again does not append a second set of four
        // options.
        dataList.clear();
        dataList.add(new SystemLanguageBean(getString(R.string.lan_follow_system), 0, false));
        dataList.add(new SystemLanguageBean(getString(R.string.lan_simplified_chinese), 1, false));
        dataList.add(new SystemLanguageBean(getString(R.string.lan_traditional_chinese), 2, false));
        dataList.add(new SystemLanguageBean(getString(R.string.lan_english_type), 3, false));

        // Defaults to 0, the follow-system option, when nothing is stored. A stored value outside
        // 0 to 3 marks no row.
        int key = SpUtils.getValue(SpConstants.LANGUAGE_TYPE, 0);
        for (int i = 0; i < dataList.size(); i++) {
            if (key == dataList.get(i).getKey()) {
                dataList.get(i).setSelect(true);
                // Stops at the first match, so at most one row is marked.
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }
}
