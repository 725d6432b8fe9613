/*
 * Shows a live list of transcription entries, each with its text, translation, time, up to four
 * pictures and a label marker. The entries are kept by TranslateDataManager. The host activity
 * must implement TcFragmentListener. It drives the fragment through start, pause, resume, stop and
 * the add methods, which forward to the manager. The manager reports changes back through
 * OnTranslateDataListener, and each callback moves adapter work onto the UI thread. Button clicks
 * go the other way, to the activity listener. A scroll listener keeps shouldAutoScroll up to date,
 * and that flag decides whether incoming row updates pull the list down to the newest entry.
 */
package com.lp.translate.activity.tc.high;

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

public class HighFragment extends ViewBindingFragment<FragmentTranslateBinding> {
    private CommonAdapter<NewTranslateBean> adapter;
    private TcFragmentListener tcFragmentListener;
    /**
     * Starts true so the first updates follow the bottom. The scroll listener clears it when the
     * user leaves the bottom. It is set again when the list rests at the bottom or the
     * jump-to-bottom button is pressed.
     */
    private boolean shouldAutoScroll = true;
    /**
     * Written only by the scroll listener: true while the list is being dragged or is settling,
     * false when idle.
     */
    private boolean isUserScrolling = true;
    private final TranslateDataManager translateDataManager = TranslateDataManager.getInstance();

    @Override
    protected FragmentTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentTranslateBinding.inflate(inflater);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, the field stays null. Every click and
        // label callback below then does nothing, because each one checks for null.
        if (context instanceof TcFragmentListener) {
            tcFragmentListener = (TcFragmentListener) context;
        } else {
            Logger.e("测试数据", "绑定监听失败");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks or manager callbacks arriving after detach do not reach the old
        // activity.
        tcFragmentListener = null;
    }

    @Override
    public void initView() {
        // The start button's look is posted to the view's queue, so it is applied after this
        // method returns.
        updateUi(RecordStatus.NoStart);

        // The adapter must exist before the manager listener is set, because every UI-thread
        // refresh in those callbacks calls adapter methods.
        initAdapter();

        initListener();
        initClick();
    }

    private void initListener() {
        translateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                // Manager callbacks may arrive off the UI thread, so adapter updates are posted
                // with runOnUiThread. requireActivity() throws if the fragment is no longer
                // attached.
                requireActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int position, String updateMode) {
                requireActivity().runOnUiThread(() -> {
                    // updateMode is passed as the payload. onBindViewHolder matches it against
                    // "updateTextAndTranslate", "updatePic", "updateMark" or "updateLabel" and
                    // refreshes only that part of the row.
                    adapter.notifyItemChanged(position, updateMode);
                    // Follows the new entry only when the user is resting at the bottom; otherwise
                    // the visible position is left alone.
                    if (shouldAutoScroll) {
                        OftenUtils.scrollBottom(bd.translateRecycle, position);
                    }
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> labels, int position, String text) {
                // Called on whatever thread the manager uses, with no UI-thread hop.
                if (tcFragmentListener != null) {
                    tcFragmentListener.showLabel(labels, position, text);
                }
            }
        });
    }

    private void initClick() {
        bd.start.setOnClickListener(view -> {
            // Start, pause and resume share one button; the host only hears about it when
            // goToActivityLogin() returns true.
            if (goToActivityLogin()) {
                if (tcFragmentListener != null) tcFragmentListener.onStartOrPauseOrResumeF();
            }
        });
        bd.igStop.setOnClickListener(view -> {
            if (tcFragmentListener != null) tcFragmentListener.onStopF();
        });
        bd.igRemark.setOnClickListener(view -> {
            if (tcFragmentListener != null) tcFragmentListener.onRemarkF();
        });
        bd.igMark.setOnClickListener(view -> {
            if (tcFragmentListener != null) tcFragmentListener.onMarkF();
        });
        bd.igLabel.setOnClickListener(view -> {
            if (tcFragmentListener != null) tcFragmentListener.onLabelF();
        });
        bd.igbXfc.setOnClickListener(view -> {
            if (tcFragmentListener != null) tcFragmentListener.openXfc();
        });
        bd.igFd.setOnClickListener(view -> {
            if (tcFragmentListener != null) tcFragmentListener.onFdF();
        });
        bd.igbSiBottom.setOnClickListener(view -> {
            bd.igbSiBottom.setVisibility(View.GONE);
            // Jumps to the last index, e.g. position 9 when the manager holds 10 entries. It then
            // turns auto-scroll back on.
            OftenUtils.scrollBottom(bd.translateRecycle, TranslateDataManager.getInstance().getDataSize() - 1);
            shouldAutoScroll = true;
        });
    }

    private void initAdapter() {
        // The adapter is built on the manager's list, and binding reads getList() again by
        // position. Row data therefore comes from the manager's current list at bind time.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, TranslateDataManager.getInstance().getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View mItemView, int viewType, ViewGroup viewGroup) {
                return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                ItemNewTranslateBinding root = (ItemNewTranslateBinding) holder.getBinding();
                NewTranslateBean bean = TranslateDataManager.getInstance().getList().get(position);
                // Non-empty payloads mean a partial update from notifyItemChanged(position,
                // payload). RecyclerView may merge several payloads into one bind, so each one is
                // handled in turn.
                if (!payloads.isEmpty()) { //局部刷新处理（必须）
                    for (Object payload : payloads) {
                        if (payload.equals("updateTextAndTranslate")) {
                            TextStyleUtils.setMarkStyle(root.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), HighFragment.this.mContext);
                            root.itemTranslate.setText(bean.getTranslatedText());
                            root.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        } else if (payload.equals("updatePic")) {
                            // At most the first four paths are shown; with 7 pictures, only the
                            // first 4 reach the two-column grid.
                            List<String> filteredList = bean.getPicList().stream()
                                    .limit(4)
                                    .collect(Collectors.toList());
                            initPicAdapter(filteredList, root.itemRecycle);
                        } else if (payload.equals("updateMark")) {
                            TextStyleUtils.setMarkStyle(root.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), HighFragment.this.mContext);
                        } else if (payload.equals("updateLabel")) {
                            if (bean.getLabelBeanList() == null || bean.getLabelBeanList().isEmpty()) {
                                root.itemLabel.setVisibility(View.GONE);
                            } else {
                                root.itemLabel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else { //初始布局
                    //文本
                    TextStyleUtils.setMarkStyle(root.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), HighFragment.this.mContext);
                    //翻译后文本
                    root.itemTranslate.setText(bean.getTranslatedText());
                    //时间
                    root.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                    //处理字体大小
                    OftenUtils.setTextSizeColor(root.itemText, root.itemTranslate, HighFragment.this.mContext);
                    //图片初始化的时候对数据进行处理
                    List<String> filteredList = bean.getPicList().stream()
                            .limit(4)
                            .collect(Collectors.toList());
                    // A new picture adapter is built on each full bind, so a recycled row never
                    // shows the previous entry's pictures.
                    initPicAdapter(filteredList, root.itemRecycle);
                    //是否显示标签
                    if (bean.getLabelBeanList() == null || bean.getLabelBeanList().isEmpty()) {
                        root.itemLabel.setVisibility(View.GONE);
                    } else {
                        root.itemLabel.setVisibility(View.VISIBLE);
                    }
                    //标签点击
                    root.itemLabel.setOnClickListener(view -> {
                        // The handler captures the position and bean at bind time and passes the
                        // bean's current label list and text.
                        if (tcFragmentListener != null)
                            tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                    });
                    root.itemLin.setOnLongClickListener(view -> {
                        if (tcFragmentListener != null)
                            tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                        // Returning false leaves the long press unconsumed, so the view's default
                        // long-press handling still runs.
                        return false;
                    });

                }
            }
        };
        // Reports vertical scrolling as allowed no matter what.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(linearLayoutManager);
        bd.translateRecycle.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls redraw rows in place without
        // animation.
        bd.translateRecycle.setItemAnimator(null);

        bd.translateRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) bd.translateRecycle.getLayoutManager();
                // findLastVisibleItemPosition() gives RecyclerView.NO_POSITION (-1) when no row is
                // visible.
                int lastVisibleItemPosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                int totalItemCount = adapter != null ? adapter.getItemCount() : 0;
                // With 20 rows, last visible 19 gives 1, so the list is at the bottom; last
                // visible 17 gives 3, so it is not. An empty list gives 0 - (-1) = 1, which also
                // counts as the bottom.
                boolean isAtBottom = (totalItemCount - lastVisibleItemPosition) <= 1;
                isUserScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                // 只有在"最后一项可见"时才允许自动滑动（滑到底则自动滑，否则不动）
                shouldAutoScroll = isAtBottom && !isUserScrolling;
                // The jump-to-bottom button shows whenever the last row is out of view and hides
                // once it is in view.
                bd.igbSiBottom.setVisibility(isAtBottom ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Sets a new adapter and a new two-column layout manager on the row's inner list each time,
     * replacing whatever that list had before.
     */
    private void initPicAdapter(List<String> translatePictures, RecyclerView recyclerView) {
        CommonAdapter<String> picAdapter = new CommonAdapter<String>(mContext, translatePictures) {
            @Override
            protected SingleViewHolder setComViewHolder(View mItemView, int viewType, ViewGroup viewGroup) {
                return new SingleViewHolder(ItemTranslatePicBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, String bean) {
                ItemTranslatePicBinding root = (ItemTranslatePicBinding) holder.getBinding();
                // Loads the file with a corner radius of 4.
                GlideUtils.intoRadiusFile(HighFragment.this.mContext, bean, root.itemIg, 4);
                // In the two-column grid, even positions are the left column and get 2 px of right
                // padding. Odd positions get 2 px of left padding, leaving a 4 px gap between the
                // columns.
                if (position % 2 == 0) {
                    root.itemIg.setPadding(0, 0, 2, 0);
                } else {
                    root.itemIg.setPadding(2, 0, 0, 0);
                }
            }
        };
        // Vertical scrolling is off so the inner grid does not scroll within its row.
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
     * 中间数据
     */
    public void addData(BigInteger startId, String nowData, String translatedText, long realStarTime, String textColor, String startColor, long diffTime, boolean isMark) {
        // Only forwards the data; any list refresh comes back through the manager listener.
        translateDataManager.addMiddleData(startId, nowData, translatedText, realStarTime, textColor, startColor, diffTime, isMark);
    }

    /**
     * 添加图片
     */
    public void addPic(String path) {
        translateDataManager.addPhoto(path);
    }

    /**
     * 标记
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

    public void addLabelData(List<NewTranslateBean.LabelBean> labelList, String addExtra, long addTime, int addType) {
        translateDataManager.addLabelData(labelList, addExtra, addTime, addType);
    }


    /**
     * 开始
     */
    public void start(int tcTranslateId, String record_name) {
        //数据刷新
        TranslateDataManager.getInstance().setDefaultData(tcTranslateId, record_name);

        // The manager's data is reset for the new record before the button switches to its
        // recording look.
        updateUi(RecordStatus.Recording);
    }

    /**
     * 暂停
     */
    public void pause() {
        // Only the button look changes here; no manager call is made.
        updateUi(RecordStatus.Pause);
    }

    /**
     * 继续
     */
    public void resume() {
        updateUi(RecordStatus.Resume);
    }

    /**
     * 结束
     *
     * @param recordTime   录音时长
     * @param dialogueData 对话数据
     * @param userId       userId
     * @param createAt     录音创建时间
     */
    public void stop(long recordTime, String dialogueData, String userId, long createAt) {
        //这里用于存储历史数据
        TranslateDataManager.getInstance().saveHistory(recordTime, dialogueData, userId, createAt);
        //界面处理
        updateUi(RecordStatus.Stop);
    }

    /**
     * 开始 结束 暂停
     *
     * @param recordStatus 当前状态
     */
    private void updateUi(RecordStatus recordStatus) {
        // Does nothing when the view is gone. Otherwise the change is posted to the view, so it
        // runs on the UI thread whichever thread called it.
        if (getView() != null) {
            getView().post(() -> {
                // NoStart, Stop and Pause show the button as not selected; Recording and Resume
                // show it as selected.
                switch (recordStatus) {
                    case NoStart:
                    case Stop:
                    case Pause:
                        bd.start.setSelected(false);
                        break;
                    case Recording:
                    case Resume:
                        bd.start.setSelected(true);
                        break;
                }
                // The icon is chosen from the selected state that was just set, so the image
                // always matches it.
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
        // The listener is cleared and the manager's destroy() runs before super.onDestroy().
        tcFragmentListener = null;
        translateDataManager.destroy();
        super.onDestroy();
    }
}
