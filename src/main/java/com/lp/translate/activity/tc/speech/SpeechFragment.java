/*
 * Shows a live list of speech segments held by the shared TranslateDataManager, with up to four
 * pictures and a label marker per row, and passes button taps to the hosting activity through
 * TcFragmentListener. The activity pushes data in through addData, addPic, markText and the label
 * methods, which only delegate to the manager. The manager reports changes back through the
 * listener set in initListener, which refreshes the adapter on the UI thread and may scroll to the
 * newest row. The recycler's scroll listener keeps shouldAutoScroll and the back-to-bottom button
 * in step with where the user is. initView must build the adapter before the listener, because
 * every callback uses it.
 */
package com.lp.translate.activity.tc.speech;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.activity.tc.TcFragmentListener;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.databinding.FragmentTranslateBinding;
import com.lp.translate.databinding.ItemNewSpeechBinding;
import com.lp.translate.databinding.ItemTranslatePicBinding;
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
import java.util.stream.Collectors;

public class SpeechFragment extends ViewBindingFragment<FragmentTranslateBinding> {

    /**
     * Set only when the host context implements TcFragmentListener, and cleared on detach and
     * destroy, so every use checks for null first.
     */
    private TcFragmentListener tcFragmentListener;
    /**
     * Backed directly by the manager's list, so it shows whatever the manager holds once a notify
     * call arrives.
     */
    private CommonAdapter<NewTranslateBean> adapter;
    /**
     * Cleared by the scroll listener when the user leaves the bottom, and restored only by that
     * listener or the back-to-bottom button.
     */
    private boolean shouldAutoScroll = true;  // 标记控制自动滚动
    /**
     * True while the recycler's scroll state is anything but idle; only the scroll listener reads
     * it.
     */
    private boolean isUserScrolling = true;  // 用于判断用户是否正在拖动
    private final TranslateDataManager translateDataManager = TranslateDataManager.getInstance();

    @Override
    protected FragmentTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentTranslateBinding.inflate(inflater);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, the listener stays null and every button
        // below does nothing.
        if (context instanceof TcFragmentListener) {
            tcFragmentListener = (TcFragmentListener) context;
        } else { //绑定监听失败
            Logger.e("测试数据", "绑定监听失败");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps or callbacks after detach do not reach the old activity.
        tcFragmentListener = null;
    }

    @Override
    public void initView() {
        // updateUi first sets the start button to its not-started image; initAdapter must run
        // before initListener because the manager callbacks use adapter.
        updateUi(RecordStatus.NoStart);
        initAdapter();
        initListener();
        initClick();
    }

    private void initListener() {
        // The manager may call back from another thread, so the refresh callbacks hop to the UI
        // thread; requireActivity throws if the fragment is no longer attached.
        translateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                requireActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int pos, String text) {
                requireActivity().runOnUiThread(() -> {
                    // The text argument becomes the payload, so it must equal one of the keys
                    // handled in onBindViewHolder, such as updateTextAndTranslate, for only that
                    // part of the row to redraw.
                    adapter.notifyItemChanged(pos, text);  // 传递到payload
                    // Follow new rows only while the user rests at the bottom; otherwise the list
                    // stays where they scrolled it.
                    if (shouldAutoScroll) {
                        OftenUtils.scrollBottom(bd.translateRecycle, pos);
                    }
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> labelBeanList, int adapterPos, String text) {
                // Unlike the other callbacks, this one runs on the caller's thread and goes
                // straight to the host.
                if (tcFragmentListener != null) {
                    tcFragmentListener.showLabel(labelBeanList, adapterPos, text);
                }
            }
        });
    }

    private void initClick() {
        //开始
        bd.start.setOnClickListener(v -> {
            // Start reaches the host only when goToActivityLogin returns true.
            if (goToActivityLogin()) {
                if (tcFragmentListener != null) {
                    tcFragmentListener.onStartOrPauseOrResumeF();
                }
            }
        });
        bd.igStop.setOnClickListener(v -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onStopF();
            }
        });

        bd.igRemark.setOnClickListener(v -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onRemarkF();
            }
        });

        bd.igMark.setOnClickListener(v -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onMarkF();
            }
        });

        bd.igLabel.setOnClickListener(v -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onLabelF();
            }
        });

        bd.igbXfc.setOnClickListener(v -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.openXfc();
            }
        });

        bd.igFd.setOnClickListener(v -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onFdF();
            }
        });

        // Hides itself, jumps to the last index (size minus one) and turns auto-scroll back on, so
        // later updates follow the bottom again.
        bd.igbSiBottom.setOnClickListener(v -> {
            bd.igbSiBottom.setVisibility(View.GONE);
            OftenUtils.scrollBottom(bd.translateRecycle, TranslateDataManager.getInstance().getDataSize() - 1);
            shouldAutoScroll = true;
        });
    }

    private void initAdapter() {
        // Full bind for a fresh row, partial bind for a payload; each row reads its bean from the
        // manager's list at its position.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, TranslateDataManager.getInstance().getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemNewSpeechBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                ItemNewSpeechBinding binding = (ItemNewSpeechBinding) holder.getBinding();
                NewTranslateBean bean = TranslateDataManager.getInstance().getList().get(position);
                // A partial bind redraws only the part each key names and returns early, so the
                // click handlers from the last full bind stay in place.
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        if (payload.equals("updateTextAndTranslate")) {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                            binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        } else if (payload.equals("updatePic")) {
                            // At most the first four pictures are shown; with six pictures, only
                            // the first four fill the two-column grid.
                            List<String> smallPicList = bean.getPicList().stream().limit(4).collect(Collectors.toList());
                            initPicAdapter(smallPicList, binding.itemRecycle);
                        } else if (payload.equals("updateMark")) {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                        } else if (payload.equals("updateLabel")) {
                            if (bean.getLabelBeanList() != null && !bean.getLabelBeanList().isEmpty()) {
                                binding.itemLabel.setVisibility(View.VISIBLE);
                            } else {
                                binding.itemLabel.setVisibility(View.GONE);
                            }
                        }
                    }
                    return;
                }
                // A full bind sets the text style, time, text size and colour, pictures and label
                // marker, then attaches the click handlers.
                TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                OftenUtils.setTextSizeColor(binding.itemText, mContext);
                List<String> smallPicList = bean.getPicList().stream().limit(4).collect(Collectors.toList());
                initPicAdapter(smallPicList, binding.itemRecycle);
                if (bean.getLabelBeanList() != null && !bean.getLabelBeanList().isEmpty()) {
                    binding.itemLabel.setVisibility(View.VISIBLE);
                } else {
                    binding.itemLabel.setVisibility(View.GONE);
                }
                // Both handlers capture position and bean at this bind, and only a later full bind
                // replaces them.
                binding.itemLabel.setOnClickListener(v -> {
                    if (tcFragmentListener != null) {
                        tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                    }
                });
                binding.itemLin.setOnLongClickListener(v -> {
                    if (tcFragmentListener != null) {
                        tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                    }
                    // Returning false leaves the long press unconsumed, so other handlers on the
                    // view may still receive it.
                    return false;
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(layoutManager);
        bd.translateRecycle.setAdapter(adapter);
        // No item animator, so the frequent notifyItemChanged calls during recording redraw rows
        // without change animations.
        bd.translateRecycle.setItemAnimator(null);
        bd.translateRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 获取当前最后一个可见的item位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) bd.translateRecycle.getLayoutManager();
                // With 10 rows and row 9 last visible, 10 minus 9 is 1, so the list counts as at
                // the bottom; with row 8 last visible, the difference is 2 and it does not. An
                // empty list gives NO_POSITION, which is -1, so 0 minus -1 is 1 and it also counts
                // as at the bottom.
                int lastVisibleItemPos = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                int totalItemCount = adapter != null ? adapter.getItemCount() : 0;

                // 判断是否到了最后
                boolean isAtBottom = (totalItemCount - lastVisibleItemPos) <= 1;

                // 更新用户滚动状态
                isUserScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;

                // 如果到底部且用户没在滚动，就可以自动滚动
                shouldAutoScroll = !isAtBottom || isUserScrolling ? false : true;

                // 更新回到底部按钮显示状态
                bd.igbSiBottom.setVisibility(isAtBottom ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new picture adapter on every bind, in a two-column grid that cannot scroll, so all
     * shown pictures are laid out inside the row.
     */
    private void initPicAdapter(List<String> picList, RecyclerView recyclerView) {
        CommonAdapter<String> picAdapter = new CommonAdapter<String>(mContext, picList) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTranslatePicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(@NonNull SingleViewHolder holder, int position, String item) {
                ItemTranslatePicBinding binding = (ItemTranslatePicBinding) holder.getBinding();
                GlideUtils.intoRadiusFile(mContext, item, binding.itemIg, 4);
                // Even positions sit in the left column and odd ones in the right; the 2-pixel
                // inner paddings add up to a 4-pixel gap between the columns.
                if (position % 2 == 0) {
                    binding.itemIg.setPadding(0, 0, 2, 0);
                } else {
                    binding.itemIg.setPadding(2, 0, 0, 0);
                }
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(picAdapter);
        recyclerView.setItemAnimator(null);
    }

    /**
     * 添加准确的数据
     */
    public void addData(BigInteger communicationId, String text, String textType, long time, String srcFD, String srcFDName, long srcFDId, boolean isFD) {
        // Only delegates; the row appears through the manager's onRefreshAll or onScrollBottom
        // callbacks.
        translateDataManager.addMiddleData(communicationId, text, textType, time, srcFD, srcFDName, srcFDId, isFD);
    }

    /**
     * 添加图片
     */
    public void addPic(String file) {
        // Attaches the picture through the manager, which signals the row redraw through its
        // callbacks.
        translateDataManager.addPhoto(file);
    }

    /**
     * 标记
     */
    public void markText() {
        // The mark is applied by the manager and redrawn through its callbacks.
        translateDataManager.markText();
    }

    //添加标注
    public void addLabel() {
        translateDataManager.addLabel();
    }

    /**
     * 添加标注数据
     */
    public void addLabelData(List<NewTranslateBean.LabelBean> labelBeans, String communicationId, long startTime, int type) {
        translateDataManager.addLabelData(labelBeans, communicationId, startTime, type);
    }

    /**
     * 开始录音
     */
    public void start(int recordLanguage, String recordName) {
        // Sets the manager's default data for the new recording, then shows the start button as
        // selected.
        TranslateDataManager.getInstance().setDefaultData(recordLanguage, recordName);
        updateUi(RecordStatus.Recording);
    }

    /**
     * 暂停录音
     */
    public void pause() {
        // Pause shows the start button as not selected, the same as Stop.
        updateUi(RecordStatus.Pause);
    }

    /**
     * 恢复录音
     */
    public void resume() {
        // Resume shows the start button as selected, the same as Recording.
        updateUi(RecordStatus.Resume);
    }

    /**
     * 停止录音
     */
    public void stop(long endTime, String userId, String chatUUID, long chatId) {
        // History is saved through the manager before the button shows the stopped state.
        TranslateDataManager.getInstance().saveHistory(endTime, userId, chatUUID, chatId);
        updateUi(RecordStatus.Stop);
    }

    /**
     * Does nothing before the view exists; posting to the view's queue runs the change on the main
     * thread after the current work.
     */
    private void updateUi(RecordStatus recordStatus) { //更新按钮等
        if (getView() != null) {
            getView().post(() -> {
                switch (recordStatus) {
                    case NoStart:
                    case Stop:
                    case Pause:
                        bd.start.setSelected(false);
                        break;
                    case Resume:
                    case Recording:
                        bd.start.setSelected(true);
                        break;
                }
                // The image follows the selected state: NoStart, Stop and Pause show the false
                // image, and Resume and Recording show the true image.
                if (!bd.start.isSelected()) {
                    GlideUtils.intoRadius(mContext, R.mipmap.function_super_false, bd.start, 0);
                } else {
                    GlideUtils.intoRadius(mContext, R.mipmap.function_super_true, bd.start, 0);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        tcFragmentListener = null;
        // Calls destroy on the shared manager before the base class teardown, after the host
        // listener has been dropped.
        translateDataManager.destroy();
        super.onDestroy();
    }
}
