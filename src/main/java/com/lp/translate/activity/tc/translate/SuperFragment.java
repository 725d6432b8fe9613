/*
 * Shows a live list of original and translated text lines held by the shared TranslateDataManager
 * singleton, relays taps on its buttons and rows to the host activity through TcFragmentListener,
 * and switches the start button icon with the recording state. The host calls the public methods
 * such as addData, addPic, markText, addLabel, start and stop, and these mostly delegate to the
 * manager. The manager answers through the OnTranslateDataListener set in initListener, and this
 * fragment then refreshes whole rows or, through string payloads, only parts of a row. Scroll
 * state decides whether new content scrolls the list to the bottom.
 */
package com.lp.translate.activity.tc.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.activity.tc.TcFragmentListener;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.databinding.FragmentTranslateBinding;
import com.lp.translate.databinding.ItemNewTranslateBinding;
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

public class SuperFragment extends ViewBindingFragment<FragmentTranslateBinding> {
    private CommonAdapter<NewTranslateBean> adapter;
    private TcFragmentListener tcFragmentListener;
    /**
     * Starts true and is set true again by the jump-to-bottom button. On every scroll-state change
     * it is recomputed as "at bottom and idle", and onScrollBottom reads it.
     */
    private boolean shouldAutoScroll = true;      // 是否需要自动滚动到底部
    /**
     * Written and read only inside the scroll listener. It is true while the list is being dragged
     * or is settling.
     */
    private boolean isUserScrolling = true;       // 记录用户最后一刻滑动的状况
    /**
     * The singleton is fetched in the constructor, so every instance of this fragment shares one
     * manager and one backing list. onDestroy calls destroy on it.
     */
    private final TranslateDataManager translateDataManager;

    public SuperFragment() {
        translateDataManager = TranslateDataManager.getInstance();
    }

    @Override
    protected FragmentTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentTranslateBinding.inflate(inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TcFragmentListener. If it does not, the failure is only
        // logged, and every forwarding call below does nothing because each one checks for null.
        if (context instanceof TcFragmentListener) {
            tcFragmentListener = (TcFragmentListener) context;
        } else {
            Logger.e("测试数据", "绑定监听失败");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        tcFragmentListener = null;    // 解绑以防内存溢出
    }

    @Override
    public void initView() {
        updateUi(RecordStatus.NoStart); // 更新UI
        // Order matters: initAdapter creates adapter before initListener registers the callbacks
        // that dereference it.
        initAdapter();
        initListener();
        initClick();
    }

    private void initListener() {
        // The two refresh callbacks wrap adapter work in runOnUiThread, so views change on the
        // main thread whichever thread the manager calls from.
        translateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                requireActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int size, String content) {
                requireActivity().runOnUiThread(() -> {

                    // size is used as the adapter position and content as the payload.
                    // onBindViewHolder only knows "updateTextAndTranslate", "updatePic",
                    // "updateMark" and "updateLabel"; any other non-null payload matches no
                    // branch, so that row is not redrawn.
                    adapter.notifyItemChanged(size, content);
                    // New content scrolls into view only if the last scroll-state change left the
                    // list idle at the bottom.
                    if (shouldAutoScroll) {
                        OftenUtils.scrollBottom(bd.translateRecycle, size);
                    }
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> labelBeanList, int size, String content) {
                // Unlike the other two callbacks, this one is not posted to the UI thread; it only
                // forwards the label data to the host.
                if (tcFragmentListener != null) {
                    tcFragmentListener.showLabel(labelBeanList, size, content); // 直接打开标签设置界面
                }
            }
        });
    }

    private void initClick() {
        bd.start.setOnClickListener(view -> {
            // goToActivityLogin comes from the base class, and the start/pause/resume request is
            // forwarded only when it returns true.
            if (goToActivityLogin()) {
                if (tcFragmentListener != null) {
                    tcFragmentListener.onStartOrPauseOrResumeF();
                }
            }
        });
        bd.igStop.setOnClickListener(view -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onStopF();
            }
        });
        bd.igRemark.setOnClickListener(view -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onRemarkF();
            }
        });
        bd.igMark.setOnClickListener(view -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onMarkF();
            }
        });
        bd.igLabel.setOnClickListener(view -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onLabelF();
            }
        });
        bd.igbXfc.setOnClickListener(view -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.openXfc();
            }
        });
        bd.igFd.setOnClickListener(view -> {
            if (tcFragmentListener != null) {
                tcFragmentListener.onFdF();
            }
        });
        bd.igbSiBottom.setOnClickListener(view -> {
            // Hides the button, jumps to the last index (size minus one) and turns auto-scroll
            // back on until the next scroll-state change recomputes it.
            bd.igbSiBottom.setVisibility(View.GONE);
            OftenUtils.scrollBottom(bd.translateRecycle, translateDataManager.getDataSize() - 1); // 立即跳转到底部
            shouldAutoScroll = true;    // 开启自动跳转功能
        });
    }

    private void initAdapter() {
        // The adapter wraps the manager's list, so adapter positions are indices into that same
        // list.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, translateDataManager.getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemNewTranslateBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payloads) {
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                // The bean is read from the manager's list by position, not from an adapter-held
                // copy.
                NewTranslateBean bean = translateDataManager.getList().get(position);
                // A non-empty payload list means a partial update: each known payload redraws only
                // its part of the row, and text size and colour, click listeners and untouched
                // parts keep their earlier values.
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        if (payload.equals("updateTextAndTranslate")) {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(),
                                    bean.getTextType(), bean.getMarkLength(), mContext);    // 原文
                            binding.itemTranslate.setText(bean.getTranslatedText()); // 译文
                            binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));

                        } else if (payload.equals("updatePic")) {
                            // Only the first four pictures are shown, and each bind builds a fresh
                            // nested adapter for them.
                            List<String> pics = bean.getPicList().stream().limit(4).collect(Collectors.toList());
                            initPicAdapter(pics, binding.itemRecycle);

                        } else if (payload.equals("updateMark")) {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(),
                                    bean.getTextType(), bean.getMarkLength(), mContext);    // 原文
                        } else if (payload.equals("updateLabel")) {
                            // The label badge is visible only when the label list is non-null and
                            // non-empty.
                            if (bean.getLabelBeanList() != null && !bean.getLabelBeanList().isEmpty()) {
                                binding.itemLabel.setVisibility(View.VISIBLE);
                            } else {
                                binding.itemLabel.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Full bind: sets the text, styles, pictures, label badge and both listeners
                    // from scratch.
                    TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(),
                            bean.getTextType(), bean.getMarkLength(), mContext);    // 原文
                    binding.itemTranslate.setText(bean.getTranslatedText()); // 译文
                    binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                    OftenUtils.setTextSizeColor(binding.itemText, binding.itemTranslate, mContext);    // 设置统一样式
                    List<String> pics = bean.getPicList().stream().limit(4).collect(Collectors.toList());
                    initPicAdapter(pics, binding.itemRecycle);
                    if (bean.getLabelBeanList() != null && !bean.getLabelBeanList().isEmpty()) {
                        binding.itemLabel.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemLabel.setVisibility(View.GONE);
                    }
                    // The listeners capture position at full-bind time. Partial updates do not
                    // replace them, so they keep the position from the last full bind.
                    binding.itemLabel.setOnClickListener(view -> {
                        if (tcFragmentListener != null) {
                            tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText()); // 直接打开标签设置界面
                        }
                    });
                    binding.itemLin.setOnLongClickListener(view -> {
                        if (tcFragmentListener != null) {
                            tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText()); // 直接打开标签设置界面
                        }
                        // Returning false leaves the long press unconsumed after the label screen
                        // is requested.
                        return false;
                    });
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(linearLayoutManager);// 设置RecycleView样式为线性样式
        bd.translateRecycle.setAdapter(adapter);
        bd.translateRecycle.setItemAnimator(null);     // 消除闪烁
        bd.translateRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {// 添加滚动监听
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取最后一个可见项的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) bd.translateRecycle.getLayoutManager();
                // Stays 0 when no layout manager is set. findLastVisibleItemPosition returns -1
                // when nothing is visible.
                int lastVisiblePosition = 0;
                if (layoutManager != null) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                int itemCount = 0;// 获取列表的总项目数量
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                }
                // 判断是否到达底部
                boolean isAtBottom = (itemCount - lastVisiblePosition) <= 1;
                isUserScrolling = (newState != RecyclerView.SCROLL_STATE_IDLE);// 如果滚动处于非静止状态，表示用户正在滚动
                // Any drag or fling turns auto-scroll off. It comes back only when scrolling stops
                // at the bottom or the jump button is tapped.
                shouldAutoScroll = isAtBottom && !isUserScrolling;
                // 如果到达底部，隐藏按钮；否则显示按钮
                bd.igbSiBottom.setVisibility(isAtBottom ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initPicAdapter(List<String> arrayList, RecyclerView recyclerView) {
        CommonAdapter<String> adapterPic = new CommonAdapter<String>(mContext, arrayList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTranslatePicBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, String item) {
                ItemTranslatePicBinding pb = (ItemTranslatePicBinding) holder.getBinding();
                GlideUtils.intoRadiusFile(mContext, item, pb.itemIg, 4); // 使用Glide加载图片
                // In the two-column grid, even positions (left column) get 2 px of right padding
                // and odd positions get 2 px of left padding, leaving a 4 px gap between the
                // pictures.
                if (position % 2 == 0) {
                    pb.itemIg.setPadding(0, 0, 2, 0);
                } else {
                    pb.itemIg.setPadding(2, 0, 0, 0);
                }
            }
        };
        // The nested grid never scrolls on its own, so vertical gestures inside a row go to the
        // outer list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapterPic);
        recyclerView.setItemAnimator(null);     // 消除闪烁
    }

    /**
     * 添加文案数据
     *
     * @param id         id
     * @param text       原文
     * @param textType   原文类型
     * @param startTime  开始时间
     * @param trans      译文
     * @param transType  译文类型
     * @param scrollSize 数据位置
     * @param saveDb     是否保存到数据库
     */
    public void addData(BigInteger id, String text, String textType, long startTime, String trans, String transType, long scrollSize, boolean saveDb) {
        // All arguments are passed to the manager unchanged; this method does no UI work itself.
        translateDataManager.addMiddleData(id, text, textType, startTime, trans, transType, scrollSize, saveDb);
    }

    /**
     * 添加图片
     */
    public void addPic(String picVideoPath) {
        translateDataManager.addPhoto(picVideoPath);
    }

    /**
     * 标记文本
     */
    public void markText() {
        translateDataManager.markText();
    }

    /**
     * 添加标签
     */
    public void addLabel() {
        translateDataManager.addLabel();
    }

    /**
     * 添加标签类型数据
     *
     * @param labels 标签数据
     * @param text   文本
     * @param ms     时间
     * @param size   数据位置
     */
    public void addLabelData(List<NewTranslateBean.LabelBean> labels, String text, long ms, int size) {
        translateDataManager.addLabelData(labels, text, ms, size);
    }

    // 以下是录制状态控制的==========================

    /**
     * 开始
     */
    public void start(int diId, String disName) {
        // The manager's default data is set from diId and disName before the button shows the
        // recording state.
        translateDataManager.setDefaultData(diId, disName);
        updateUi(RecordStatus.Recording);
    }

    /**
     * 暂停
     */
    public void pause() {
        updateUi(RecordStatus.Pause);
    }

    /**
     * 继续
     */
    public void resume() {
        updateUi(RecordStatus.Resume);
    }

    /**
     * 停止
     */
    public void stop(long startTime, String text, String trans, long ms) {
        // History is saved through the manager before the button switches to the stopped state.
        translateDataManager.saveHistory(startTime, text, trans, ms);
        updateUi(RecordStatus.Stop);
    }

    /**
     * 辅助方法：根据录制状态更新UI
     *
     * @param type 录制状态
     */
    private void updateUi(RecordStatus type) {
        // Does nothing before the view exists or after it is gone. post runs the change on the
        // main thread after the current work.
        if (getView() != null) {
            getView().post(() -> {
                switch (type) {
                    case Recording:
                    case Resume: {
                        bd.start.setSelected(true);
                        break;
                    }
                    case NoStart:
                    case Pause:
                    case Stop: {
                        bd.start.setSelected(false);
                        break;
                    }
                }
                // The icon follows the selection state set just above; a status outside the switch
                // keeps the previous selection and icon.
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
        tcFragmentListener = null;  // 解绑以防内存溢出
        // The shared manager is destroyed along with this fragment after the host listener is
        // cleared, and super.onDestroy runs last.
        translateDataManager.destroy();
        super.onDestroy();
    }
}
