/*
 * Shows a screen with a fixed list of nine sample translator entries and a row of seven language
 * tabs, with buttons to contact customer service and to go back. initView builds the adapter and
 * wires every click listener, and initData then fills the shared list and refreshes the adapter,
 * so initView has to run first or the refresh finds no adapter. Tapping a tab only restyles the
 * tab row through setTopView, leaving the list unchanged. Each row shows a name, a rounded
 * picture, and a status text with a background drawable.
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.activity.mine.BaseContactActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityHumanTranslationBinding;
import com.lp.translate.databinding.ItemHumanBinding;
import com.lp.translate.model.HumanBean;
import com.lp.translate.utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose root view comes from ActivityHumanTranslationBinding and whose views are reached
 * through the inherited bd field.
 */
public class HumanTranslationActivity extends ViewBindingActivity<ActivityHumanTranslationBinding> {
    /**
     * List shared with the adapter, which was built with this same instance; initData refills it
     * in place with clear and add rather than assigning a new list.
     */
    private final List<HumanBean> dataList = new ArrayList<>();
    /**
     * Stays null until initAdapter runs from initView, so initData must not run before that.
     */
    private CommonAdapter<HumanBean> adapter;

    @Override
    protected ActivityHumanTranslationBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityHumanTranslationBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // Runs before any data is loaded so that the adapter already exists when initData calls
        // notifyDataSetChanged.
        initAdapter();
        // Starts with the "all" tab highlighted; nothing else in the class sets an initial tab.
        setTopView(1);
        // Each tab passes a fixed index to setTopView: all is 1, Chinese 2, English 3, Russian 4,
        // Japanese 5, Korean 6, French 7.
        bd.lanAll.setOnClickListener(view -> {
            setTopView(1);
        });
        bd.lanChinese.setOnClickListener(view -> {
            setTopView(2);
        });
        bd.lanEnglish.setOnClickListener(view -> {
            setTopView(3);
        });
        bd.lanRussian.setOnClickListener(view -> {
            setTopView(4);
        });
        bd.lanJapanese.setOnClickListener(view -> {
            setTopView(5);
        });
        bd.lanKorean.setOnClickListener(view -> {
            setTopView(6);
        });
        bd.lanFrench.setOnClickListener(view -> {
            setTopView(7);
        });
        bd.oneClickCall.setOnClickListener(view -> {
            // The contact screen receives its header text as a string extra under the key "title".
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.contact_customer));
            goToActivity(BaseContactActivity.class, bundle);
        });
        bd.headerBack.setOnClickListener(view -> {
            finishThis();
        });
    }

    private void initAdapter() {
        // Anonymous CommonAdapter subclass: setComViewHolder creates each row from
        // ItemHumanBinding, and onBindItem fills that row from one HumanBean.
        adapter = new CommonAdapter<HumanBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int i, ViewGroup viewGroup) {
                // Inflating against the parent with attachToRoot false lets the row's layout
                // parameters resolve while leaving it to RecyclerView to attach the view.
                ItemHumanBinding binding = ItemHumanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, HumanBean itemData) {
                // This cast holds only because setComViewHolder builds every holder from an
                // ItemHumanBinding; a different binding type there would throw ClassCastException
                // here.
                ItemHumanBinding itemBinding = (ItemHumanBinding) holder.getBinding();
                itemBinding.itemName.setText(itemData.getName());
                // The 25 is passed straight through to GlideUtils as its last argument, alongside
                // the bean's image resource and the target view.
                GlideUtils.intoRadius(HumanTranslationActivity.this.mContext, itemData.getImage(), itemBinding.itemHead, 25);
                itemBinding.itemState.setText(itemData.getState());
                // getBackground holds a drawable resource ID, which getResources().getDrawable
                // turns into the drawable set behind the status text.
                itemBinding.itemState.setBackground(getResources().getDrawable(itemData.getBackground()));
            }
        };
        // A LinearLayoutManager built from only a context lays the rows out in a single vertical
        // list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated initData call from adding the nine entries a second
        // time.
        dataList.clear();
        // Each status string always goes with the same drawable: reservation with shape_fbaa33_4,
        // idle with shape_0fe38d_4, and in_service with shape_3347fb_4.
        dataList.add(new HumanBean(R.mipmap.human_1, "Aria", getString(R.string.reservation), R.drawable.shape_fbaa33_4));
        dataList.add(new HumanBean(R.mipmap.human_2, "Bexley", getString(R.string.idle), R.drawable.shape_0fe38d_4));
        dataList.add(new HumanBean(R.mipmap.human_3, "小禾", getString(R.string.in_service), R.drawable.shape_3347fb_4));
        dataList.add(new HumanBean(R.mipmap.human_4, "Corwin", getString(R.string.idle), R.drawable.shape_0fe38d_4));
        dataList.add(new HumanBean(R.mipmap.human_5, "Dessa", getString(R.string.reservation), R.drawable.shape_fbaa33_4));
        dataList.add(new HumanBean(R.mipmap.human_6, "朵朵", getString(R.string.idle), R.drawable.shape_0fe38d_4));
        dataList.add(new HumanBean(R.mipmap.human_7, "Elowen", getString(R.string.idle), R.drawable.shape_0fe38d_4));
        dataList.add(new HumanBean(R.mipmap.human_8, "Fabian", getString(R.string.idle), R.drawable.shape_0fe38d_4));
        dataList.add(new HumanBean(R.mipmap.human_9, "Greta", getString(R.string.idle), R.drawable.shape_0fe38d_4));
        // Refreshes every row at once; this throws a NullPointerException if initAdapter has not
        // yet assigned the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks exactly one of the seven tabs selected at 16sp and sets the other six unselected at
     * 14sp; for example, index 4 selects lanRussian and enlarges it while all, Chinese, English,
     * Japanese, Korean and French return to normal. It touches only the tab views and does not
     * change dataList.
     */
    private void setTopView(int index) {
        // An index outside 1 to 7 matches no case, so every tab keeps its current state.
        switch (index) {
            // Every case sets all seven tabs, because the tab selected before this call is not
            // tracked and could be any of them.
            case 1:
                bd.lanAll.setSelected(true);
                bd.lanChinese.setSelected(false);
                bd.lanEnglish.setSelected(false);
                bd.lanRussian.setSelected(false);
                bd.lanJapanese.setSelected(false);
                bd.lanKorean.setSelected(false);
                bd.lanFrench.setSelected(false);
                // The selected tab gets 16sp and the rest 14sp, in scale-independent pixels so the
                // sizes follow the user's font scale.
                bd.lanAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.lanChinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanRussian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanJapanese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanKorean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanFrench.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 2:
                bd.lanAll.setSelected(false);
                bd.lanChinese.setSelected(true);
                bd.lanEnglish.setSelected(false);
                bd.lanRussian.setSelected(false);
                bd.lanJapanese.setSelected(false);
                bd.lanKorean.setSelected(false);
                bd.lanFrench.setSelected(false);
                bd.lanAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanChinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.lanEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanRussian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanJapanese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanKorean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanFrench.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 3:
                bd.lanAll.setSelected(false);
                bd.lanChinese.setSelected(false);
                bd.lanEnglish.setSelected(true);
                bd.lanRussian.setSelected(false);
                bd.lanJapanese.setSelected(false);
                bd.lanKorean.setSelected(false);
                bd.lanFrench.setSelected(false);
                bd.lanAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanChinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.lanRussian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanJapanese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanKorean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanFrench.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 4:
                bd.lanAll.setSelected(false);
                bd.lanChinese.setSelected(false);
                bd.lanEnglish.setSelected(false);
                bd.lanRussian.setSelected(true);
                bd.lanJapanese.setSelected(false);
                bd.lanKorean.setSelected(false);
                bd.lanFrench.setSelected(false);
                bd.lanAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanChinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanRussian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.lanJapanese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanKorean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanFrench.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 5:
                bd.lanAll.setSelected(false);
                bd.lanChinese.setSelected(false);
                bd.lanEnglish.setSelected(false);
                bd.lanRussian.setSelected(false);
                bd.lanJapanese.setSelected(true);
                bd.lanKorean.setSelected(false);
                bd.lanFrench.setSelected(false);
                bd.lanAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanChinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanRussian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanJapanese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.lanKorean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanFrench.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 6:
                bd.lanAll.setSelected(false);
                bd.lanChinese.setSelected(false);
                bd.lanEnglish.setSelected(false);
                bd.lanRussian.setSelected(false);
                bd.lanJapanese.setSelected(false);
                bd.lanKorean.setSelected(true);
                bd.lanFrench.setSelected(false);
                bd.lanAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanChinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanRussian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanJapanese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanKorean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.lanFrench.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 7:
                bd.lanAll.setSelected(false);
                bd.lanChinese.setSelected(false);
                bd.lanEnglish.setSelected(false);
                bd.lanRussian.setSelected(false);
                bd.lanJapanese.setSelected(false);
                bd.lanKorean.setSelected(false);
                bd.lanFrench.setSelected(true);
                bd.lanAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanChinese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanRussian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanJapanese.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanKorean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                bd.lanFrench.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
        }
    }

}
