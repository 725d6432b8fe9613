/*
 * Shows a centered list of saved quick phrases stored under one key and returns the tapped
 * phrase's getMineLan text to the listener. onCreate inflates the view and gets the DAO, then
 * builds the adapter, then loads the data. The load has to come last, because it uses both the DAO
 * and the adapter.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogRecycleBinding;
import com.lp.translate.databinding.ItemPresetsTextBinding;
import com.lp.translate.greendao.QuickPhrasesDao;
import com.lp.translate.greendaoBean.QuickPhrases;
import com.lp.translate.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectPresetsLanDialog extends Dialog {
    private CommonAdapter<QuickPhrases> adapter;
    private final List<QuickPhrases> quickPhrases = new ArrayList<>();
    private final Context mContext;
    private OnDialogListener dialogListener;
    private QuickPhrasesDao quickPhrasesDao;
    private DialogRecycleBinding binding;
    /**
     * The value that the MineKey column must equal for a phrase to be listed.
     */
    private final String key;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public SelectPresetsLanDialog(Context context, String key) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        this.key = key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DialogRecycleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The DAO is fetched before initLocalData runs, because that query depends on it.
        quickPhrasesDao = MyApplication.getDaoSession().getQuickPhrasesDao();
        initAdapter();
        initLocalData();
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // The width is 90% of the screen width in pixels, truncated to an int, and the height
        // follows the list content.
        params.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QuickPhrases>(mContext, quickPhrases) {
            @Override
            protected SingleViewHolder setComViewHolder(View root, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemPresetsTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, QuickPhrases itemVo) {
                ItemPresetsTextBinding binding = (ItemPresetsTextBinding) holder.getBinding();
                binding.itemText.setText(itemVo.getMineLan());
                // The click is bound to the text view, not the row, so only taps on the text
                // count. The dialog stays open after a tap.
                binding.itemText.setOnClickListener(v -> {
                    // The listener is checked when the tap happens, so it can be set after the
                    // dialog is shown.
                    if (dialogListener != null) {
                        dialogListener.onClick(itemVo.getMineLan());
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.setAdapter(adapter);
    }

    private void initLocalData() {
        // Returns the phrases whose MineKey equals key, newest CreateTime first. Phrases with
        // other keys are never shown.
        List<QuickPhrases> list = quickPhrasesDao.queryBuilder().where(QuickPhrasesDao.Properties.MineKey.eq(key)).orderDesc(QuickPhrasesDao.Properties.CreateTime).build().list();
        quickPhrases.clear();
        // An empty or null result leaves the list empty, and the adapter is still notified so the
        // view shows no rows.
        if (list != null && list.size() > 0) {
            quickPhrases.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnDialogListener {
        void onClick(String content);
    }
}
