/*
 * Shows a scrolling list of translation records with a single start/stop button for recording.
 * Taps on the button go to the host activity through TcCrossFragmentListener once
 * goToActivityLogin() allows it. The public start, addData and stop methods reset the shared
 * TranslateDataManager, feed it results and save its history. The manager's callbacks then refresh
 * or patch rows on the UI thread. The adapter reads rows from the manager's list at every bind, so
 * that list is the only data source for the screen.
 */
package com.lp.translate.activity.tc.cross;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.databinding.FragmentCrossTranslateBinding;
import com.lp.translate.databinding.ItemNewTranslateBinding;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.tc.OnTranslateDataListener;
import com.lp.translate.utils.tc.RecordStatus;
import com.lp.translate.utils.tc.TextStyleUtils;
import com.lp.translate.utils.tc.TranslateDataManager;

import java.math.BigInteger;
import java.util.List;

/**
 * 高级模式
 */
public class HighCrossFragment extends ViewBindingFragment<FragmentCrossTranslateBinding> {

    /**
     * Built in initAdapter; the data-manager callbacks notify it, so it must exist before any
     * callback arrives.
     */
    private CommonAdapter<NewTranslateBean> adapter;
    /**
     * Comes from getInstance(), which the adapter and start/stop also call, so all of them work on
     * the same manager.
     */
    private final TranslateDataManager translateDataManager = TranslateDataManager.getInstance();
    /**
     * Set only when the attaching context implements the interface; otherwise it stays null and
     * button taps do nothing.
     */
    private TcCrossFragmentListener tcCrossFragmentListener;

    @Override
    protected FragmentCrossTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentCrossTranslateBinding.inflate(inflater);
    }

    /**
     * fragment的父类和接口绑定
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement TcCrossFragmentListener is only logged, not rejected, so
        // the fragment still runs without a start/stop handler.
        if (context instanceof TcCrossFragmentListener) {
            tcCrossFragmentListener = (TcCrossFragmentListener) context;
        } else {
            Logger.e("测试数据", "绑定监听失败");
        }
    }

    /**
     * fragment的父类和接口解绑
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a tap after detach cannot reach the old activity.
        tcCrossFragmentListener = null;
    }

    /**
     * The order matters: the adapter must exist before the listener is set, because the callbacks
     * call adapter.notify methods.
     */
    @Override
    public void initView() {
        //初始录制状态
        updateUi(RecordStatus.NoStart);
        //创建适配器
        initAdapter();
        //数据监听
        initListener();
        //初始化点击事件
        initClick();
    }

    /**
     * 数据监听
     */
    private void initListener() {
        // The callbacks post their work to the UI thread, so they may be invoked from a background
        // thread.
        translateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                // A full refresh rebinds every row with an empty payload list, which runs the
                // full-bind branch.
                requireActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int position, String type) {
                requireActivity().runOnUiThread(() -> {
                    // The type string becomes the payload. For example, onScrollBottom(3,
                    // "updateTextAndTranslate") rebinds only row 3's text, translation and time,
                    // then scrolls to row 3.
                    adapter.notifyItemChanged(position, type);
                    OftenUtils.scrollBottom(bd.translateRecycle, position);
                });
            }

            // Label updates are ignored here, which matches the full bind that hides the label and
            // nested list views.
            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> labelBeans, int position, String type) {
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        //开始和停止
        bd.start.setOnClickListener(v -> {
            // Start/stop is forwarded only when goToActivityLogin() returns true.
            if (goToActivityLogin()) {
                // Null before onAttach, after onDetach, or when the host lacks the interface.
                if (tcCrossFragmentListener != null)
                    tcCrossFragmentListener.onStartOrStop();
            }
        });
    }


    /**
     * 创建适配器
     */
    private void initAdapter() {
        //创建适配器
        adapter = new CommonAdapter<NewTranslateBean>(mContext, TranslateDataManager.getInstance().getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                // Reads from the manager's list rather than the adapter's, so the position must be
                // valid in that list.
                NewTranslateBean bean = TranslateDataManager.getInstance().getList().get(position);
                // A partial rebind leaves text size, colour and view visibility as the last full
                // bind set them.
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        // Any other payload string changes nothing in the row, because a non-empty
                        // payload list never falls through to the full bind.
                        if (payload.equals("updateTextAndTranslate")) {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                            binding.itemTranslate.setText(bean.getTranslatedText());
                            binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        }
                    }
                } else {
                    // Full bind: sets the content, applies text styling and hides the label views
                    // that this mode does not use.
                    TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                    binding.itemTranslate.setText(bean.getTranslatedText());
                    binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                    OftenUtils.setTextSizeColor(binding.itemText, binding.itemTranslate, mContext);
                    binding.itemRecycle.setVisibility(View.GONE);
                    binding.itemLabel.setVisibility(View.GONE);
                }
            }
        };
        // Vertical scrolling is reported as always allowed.
        LinearLayoutManager layoutInputManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(layoutInputManager);
        // Disabling the item animator lets the frequent notifyItemChanged calls redraw rows in
        // place without change animations.
        bd.translateRecycle.setAdapter(adapter);
        //关闭条目动画
        bd.translateRecycle.setItemAnimator(null);
    }

    /**
     * 添加数据
     */
    public void addData(BigInteger index, String originalText, String translatedText, long starTime, String sourceCode,
                        String targetCode, long endTime, boolean isFinal) {
        // Passes the result straight to the manager, which then reports the row changes back
        // through the listener set in initListener.
        translateDataManager.addMiddleData(index, originalText, translatedText, starTime, sourceCode, targetCode, endTime, isFinal);
    }

    /**
     * 开始
     */
    public void start(int mode, String uuid) {
        //重置数据
        TranslateDataManager.getInstance().setDefaultData(mode, uuid);
        //更新ui
        updateUi(RecordStatus.Recording);
    }

    /**
     * 停止
     */
    public void stop(long startTime, String sourceCode, String targetCode, long endTime) {
        // The history is saved before the button switches to its stopped look.
        TranslateDataManager.getInstance().saveHistory(startTime, sourceCode, targetCode, endTime);
        // Stop deselects the button, which shows the false-state image.
        updateUi(RecordStatus.Stop);
    }

    /**
     * 更新ui
     */
    private void updateUi(RecordStatus status) {
        // With no view yet or after it is destroyed, the status change is dropped.
        if (getView() != null) {
            // Posting runs the change on the view's thread after pending layout work.
            getView().post(() -> {
                // Only Recording and Resume select the button; NoStart, Pause and Stop clear it,
                // and the image below follows that state.
                switch (status) {
                    case NoStart:
                        bd.start.setSelected(false);
                        break;
                    case Recording:
                    case Resume:
                        bd.start.setSelected(true);
                        break;
                    case Pause:
                    case Stop:
                        bd.start.setSelected(false);
                        break;
                }
                // 录音状态图片
                if (!bd.start.isSelected())
                    GlideUtils.intoRadius(mContext, R.mipmap.function_super_false, bd.start, 0);
                else
                    GlideUtils.intoRadius(mContext, R.mipmap.function_super_true, bd.start, 0);
            });
        }
    }

    @Override
    public void onDestroy() {
        // The shared manager is destroyed together with this fragment, so any other user of
        // getInstance() loses its state at this point.
        tcCrossFragmentListener = null;
        translateDataManager.destroy();
        super.onDestroy();
    }
}
