/*
 * Lists the hot words saved for the current user and opens AddWordsActivity to add or edit them.
 * initView sets up the header and binds the adapter to dataBeans. onResume queries the greenDAO
 * table again each time the screen comes back, so words added or edited on the other screen show
 * up. Each word's nowTime is used as its key, both for deletion and as the id handed to the edit
 * screen.
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityHotWordsBinding;
import com.lp.translate.databinding.ItemHotWordsBinding;
import com.lp.translate.greendao.HotWordsDao;
import com.lp.translate.greendaoBean.HotWords;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HotWordsActivity extends ViewBindingActivity<ActivityHotWordsBinding> {
    private HotWordsDao hotWordsDao;
    /**
     * Shared with the adapter and refilled in place in onResume.
     */
    private final List<HotWords> dataBeans = new ArrayList<>();
    private CommonAdapter<HotWords> adapter;

    @Override
    protected ActivityHotWordsBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityHotWordsBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.hot_word_set));
        // Loads the add icon into the header's right image with a corner radius of 0.
        GlideUtils.intoRadius(mContext, R.mipmap.icon_add_words, bd.header.igRight, 0);

        bd.header.igRight.setVisibility(View.VISIBLE);
        bd.header.tvRight.setText(getString(R.string.add));
        hotWordsDao = MyApplication.getDaoSession().getHotWordsDao();
        initAdapter();

        // Opens AddWordsActivity with no extras, unlike the per-row edit action, which passes
        // isEdit and the word's fields.
        bd.header.headerRight.setOnClickListener(v -> {
            goToActivity(AddWordsActivity.class);
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<HotWords>(mContext, dataBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemHotWordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int i, HotWords item) {
                ItemHotWordsBinding binding = (ItemHotWordsBinding) holder.getBinding();

                binding.itemName.setText(item.getContent());
                // The label joins the language string, a full-width colon and the word's name.
                binding.itemLan.setText(getString(R.string.f3_language) + "：" + item.getName());

                binding.itemModify.setOnClickListener(v -> {
                    // The edit screen receives the word's fields plus its nowTime under the key
                    // id, the same value deleteByKey treats as the primary key.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isEdit", true);//是否是编辑
                    bundle.putLong("id", item.getNowTime());
                    bundle.putString("name", item.getName());
                    bundle.putString("key", item.getKey());
                    bundle.putString("content", item.getContent());
                    goToActivity(AddWordsActivity.class, bundle);
                });

                binding.itemDelete.setOnClickListener(v -> {
                    // Deletes the database row by nowTime, then drops the list entry at the
                    // position i captured when this item was bound.
                    hotWordsDao.deleteByKey(item.getNowTime());
                    dataBeans.remove(i);
                    adapter.notifyDataSetChanged();
                });
            }
        };

        // Vertical scrolling is always reported as allowed.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only words whose UserId equals the stored user id are shown, newest first.
        String userId = SpUtils.getValue(SpConstants.USER_ID, "");
        List<HotWords> list = hotWordsDao
                .queryBuilder()
                .where(HotWordsDao.Properties.UserId.eq(userId))
                .orderDesc(HotWordsDao.Properties.NowTime).list();
        // When the query finds nothing, the method returns before clearing, so whatever dataBeans
        // already holds stays on screen.
        if (list == null || list.isEmpty()) return;
        dataBeans.clear();
        dataBeans.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
