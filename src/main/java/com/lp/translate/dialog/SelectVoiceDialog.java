/*
 * Shows a centered, cancelable list of voice options for one key and reports the tapped option's
 * name and value to a listener. In onCreate, initView inflates the layout and builds the adapter
 * over the shared list field. Then initDate parses a JSON array read from assets, finds the first
 * VoiceKey whose value equals key, copies its data beans into that same list and refreshes the
 * adapter. Because the adapter and the click handler both read the list directly, the list is
 * filled in place and the adapter must exist before initDate runs.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.databinding.DialogSelectVoiceBinding;
import com.lp.translate.databinding.ItemTextBinding;
import com.lp.translate.model.VoiceKey;
import com.lp.translate.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectVoiceDialog extends Dialog {
    private final Context context;
    private DialogSelectVoiceBinding binding;
    private final String key;
    /**
     * Backing list shared by the adapter and the item-click handler; it is cleared and refilled
     * rather than replaced, so the adapter keeps seeing the same instance.
     */
    private final List<VoiceKey.DataBeansDTO> list = new ArrayList<>();
    private CommonAdapter<VoiceKey.DataBeansDTO> adapter;

    /**
     * key selects which VoiceKey group's entries are shown; if no group's value matches it, the
     * list stays empty and the dialog shows no rows.
     */
    public SelectVoiceDialog(@NonNull Context context, String key) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.key = key;
    }

    public interface OnDialogListener {
        void onClick(String name, String value);
    }

    /**
     * Optional; while it is null, taps on items are ignored.
     */
    private SelectVoiceDialog.OnDialogListener dialogListener;

    public void setDialogListener(SelectVoiceDialog.OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Order matters: initDate calls adapter.notifyDataSetChanged, so the adapter created
        // inside initView must already exist.
        initDate();
    }

    private void initView() {
        binding = DialogSelectVoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initAdapter();

        // Sizes the window to its content and centers it; requireNonNull throws if the dialog has
        // no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<VoiceKey.DataBeansDTO>(context, list) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                ItemTextBinding itemTextBinding = ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(itemTextBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, VoiceKey.DataBeansDTO data) {
                ItemTextBinding binding = (ItemTextBinding) holder.getBinding();

                binding.itemText.setText(data.getName());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recycle.setLayoutManager(linearLayoutManager);
        binding.recycle.setAdapter(adapter);
        // The position indexes the same list the adapter displays, so the name and value passed on
        // belong to the tapped row; the dialog stays open after the callback.
        adapter.setOnItemClickListener((itemPosition, v) -> {
            VoiceKey.DataBeansDTO dataBeansDTO = list.get(itemPosition);
            if (dialogListener != null) {
                dialogListener.onClick(dataBeansDTO.getName(), dataBeansDTO.getValue());
            }
        });
    }

    private void initDate(){
        List<VoiceKey> voiceKeys = JsonUtils.jsonToArrayList(JsonUtils.readJsonFromAssets(context), VoiceKey.class);
        for (VoiceKey voiceKey : voiceKeys) {
            // equals is called on each group's value, so key may be null but each group's value
            // must not be; the break stops at the first match, so later groups with the same value
            // are never shown.
            if (voiceKey.getValue().equals(key)) {
                List<VoiceKey.DataBeansDTO> dataBeans = voiceKey.getDataBeans();
                // Clearing first keeps entries from piling up if this method runs more than once.
                list.clear();
                list.addAll(dataBeans);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
