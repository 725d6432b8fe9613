/*
 * Shows a live list of recognized text and translations, which the host activity fills while a
 * recording runs, and forwards the fragment's button taps back to that activity through
 * TcFragmentListener. The data and the list it exposes live in the AiTranslateDataManager
 * singleton: the host's calls (addData, addPic, markText, addLabel, stop) are handed straight to
 * it. The manager answers through the OnTranslateDataListener set in initListener, which triggers
 * full or per-row partial refreshes on the UI thread. Scroll state decides whether new rows pull
 * the list to the bottom or show the jump-to-bottom button instead. initView must run in its
 * order: button state, adapter, data callbacks, clicks.
 */
package com.lp.translate.activity.tc.superPro;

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
import com.lp.translate.utils.tc.AiTranslateDataManager;
import com.lp.translate.utils.tc.OnTranslateDataListener;
import com.lp.translate.utils.tc.RecordStatus;
import com.lp.translate.utils.tc.TextStyleUtils;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

public class AiSuperFragment extends ViewBindingFragment<FragmentTranslateBinding> {

    private TcFragmentListener tcFragmentListener;
    private CommonAdapter<NewTranslateBean> adapter;

    /**
     * Starts true so incoming rows follow the bottom until the user scrolls away; the scroll
     * listener and the jump-to-bottom button change it.
     */
    private boolean shouldAutoScroll = true;
    /**
     * True while the list is dragging or settling; it only feeds the shouldAutoScroll calculation.
     */
    private boolean isUserScrolling = true;

    private final AiTranslateDataManager aiTranslateDataManager;

    public AiSuperFragment() {
        // The same manager instance backs the adapter's list and receives every data call, so the
        // adapter and the manager always see one list.
        this.aiTranslateDataManager = AiTranslateDataManager.getInstance();
    }

    @Override
    protected FragmentTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentTranslateBinding.inflate(inflater);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement TcFragmentListener; otherwise the field stays null and
        // every forwarding tap below does nothing beyond this log.
        if (context instanceof TcFragmentListener) {
            tcFragmentListener = (TcFragmentListener) context;
        } else {
            Logger.e("测试数据", "绑定监听失败");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        tcFragmentListener = null;
    }

    @Override
    public void initView() {
        // updateUi posts to the root view, which exists by the time initView runs, so the start
        // button begins in the not-recording look.
        updateUi(RecordStatus.NoStart);
        initAdapter();
        initListener();
        initClick();
    }

    private void initListener() {
        aiTranslateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                // Manager callbacks may arrive off the main thread, so adapter work is posted to
                // it; requireActivity throws IllegalStateException if the fragment is detached
                // when a callback comes in.
                requireActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int oldSize, String id) {
                requireActivity().runOnUiThread(() -> {

                    // oldSize is used as the row position and id as the payload, which
                    // onBindViewHolder compares with its four update keys, so only the matching
                    // part of the row is redrawn.
                    adapter.notifyItemChanged(oldSize, id);

                    if (shouldAutoScroll) {
                        // Follows the new row only while the last idle scroll state left the list
                        // at the bottom; otherwise the user's position is kept.
                        OftenUtils.scrollBottom(bd.translateRecycle,oldSize);
                    }
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> list, int pos, String time) {
                if (tcFragmentListener != null) {
                    tcFragmentListener.showLabel(list, pos, time);
                }
            }
        });
    }

    private void initClick() {

        bd.start.setOnClickListener(v -> {
            // Recording is only started, paused or resumed when goToActivityLogin returns true;
            // the other buttons skip that check.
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


        bd.igbSiBottom.setOnClickListener(v -> {
            bd.igbSiBottom.setVisibility(View.GONE);
            // Scrolls to the last index, e.g. 12 rows gives position 11, and turns auto-follow
            // back on at once instead of waiting for the scroll listener.
            OftenUtils.scrollBottom(bd.translateRecycle, aiTranslateDataManager.getDataSize() - 1);
            shouldAutoScroll = true;
        });

    }

    private void initAdapter() {
        // The adapter is given the manager's list, and binding reads rows from getList() by
        // position, so rows and the manager's data stay in step.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, aiTranslateDataManager.getList()) {

            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {

                ItemNewTranslateBinding view = ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);

                return new SingleViewHolder(view);
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                ItemNewTranslateBinding view = (ItemNewTranslateBinding) holder.getBinding();

                NewTranslateBean bean = aiTranslateDataManager.getList().get(position);

                // Empty payloads mean a full bind of a new or recycled row; non-empty ones come
                // from notifyItemChanged with a payload and update only the named parts.
                if (payloads.isEmpty()) {
                    //正常创建
                    TextStyleUtils.setMarkStyle(view.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(),
                            mContext);
                    view.itemTranslate.setText(bean.getTranslatedText());

                    view.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));

                    OftenUtils.setTextSizeColor(view.itemText, view.itemTranslate, mContext);

                    // At most four pictures are shown: a row with 6 pictures shows its first 4 in
                    // the two-column grid built by initPicAdapter.
                    List<String> picList = bean.getPicList().stream()
                            .limit(4)
                            .collect(Collectors.toList());

                    initPicAdapter(picList, view.itemRecycle);

                    if (bean.getLabelBeanList() != null && !bean.getLabelBeanList().isEmpty()) {
                        view.itemLabel.setVisibility(View.VISIBLE);
                    } else {
                        view.itemLabel.setVisibility(View.GONE);
                    }

                    // These listeners are only set on a full bind, so the position and bean they
                    // capture are those of the last full bind; partial refreshes leave them as
                    // they are.
                    view.itemLabel.setOnClickListener(v -> {
                        if (tcFragmentListener != null) {
                            tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                        }
                    });

                    view.itemLin.setOnLongClickListener(v -> {
                        if (tcFragmentListener != null) {
                            tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                        }
                        // Returning false leaves the long click unconsumed after the label view is
                        // requested.
                        return false;
                    });

                } else {
                    //部分刷新
                    for (Object payload : payloads) {
                        // Each payload redraws only its part of the row; a payload matching none
                        // of the four keys changes nothing.
                        if (payload.equals("updateTextAndTranslate")) {
                            TextStyleUtils.setMarkStyle(view.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(),
                                    mContext);
                            view.itemTranslate.setText(bean.getTranslatedText());
                            view.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        } else if (payload.equals("updatePic")) {
                            List<String> picList = bean.getPicList().stream()
                                    .limit(4)
                                    .collect(Collectors.toList());

                            initPicAdapter(picList, view.itemRecycle);
                        } else if (payload.equals("updateMark")) {
                            TextStyleUtils.setMarkStyle(view.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(),
                                    mContext);
                        } else if (payload.equals("updateLabel")) {
                            if (bean.getLabelBeanList() != null && !bean.getLabelBeanList().isEmpty()) {
                                view.itemLabel.setVisibility(View.VISIBLE);
                            } else {
                                view.itemLabel.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        bd.translateRecycle.setLayoutManager(manager);
        bd.translateRecycle.setAdapter(adapter);

        //防止局部刷新的时候播放动画
        bd.translateRecycle.setItemAnimator(null);

        bd.translateRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Scroll position is read only when the scroll state changes, so auto-follow is
                // decided when a drag or fling begins or ends, not on every scrolled pixel.
                LinearLayoutManager layoutManager = (LinearLayoutManager) bd.translateRecycle.getLayoutManager();

                int lastVisPos = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;

                int itemCount = adapter != null ? adapter.getItemCount() : 0;

                // Counts as bottom when the last visible row is the last or only one short of it:
                // 20 rows with row 19 visible gives 1 (bottom), row 18 gives 2 (not). An empty
                // list reports position -1, so 0 - (-1) = 1 also counts as bottom.
                boolean isAtBottom = (itemCount - lastVisPos) <= 1;

                isUserScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;

                // Auto-follow is on only when scrolling has stopped at the bottom; any drag or
                // fling turns it off until the list settles at the bottom again.
                shouldAutoScroll = isAtBottom && !isUserScrolling;

                // The jump-to-bottom button is shown whenever the list has stopped away from the
                // bottom, giving the user the way back to auto-follow.
                bd.igbSiBottom.setVisibility(isAtBottom ? View.GONE : View.VISIBLE);

            }

        });
    }

    private void initPicAdapter(List<String> picList, RecyclerView itemRecycle) {
        // A fresh inner adapter and layout manager are built on every full bind and every
        // "updatePic" refresh, replacing whatever the recycled row held.
        CommonAdapter adapter = new CommonAdapter<String>(mContext, picList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {

                ItemTranslatePicBinding view = ItemTranslatePicBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);

                return new SingleViewHolder(view);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, String bean) {
                ItemTranslatePicBinding view = (ItemTranslatePicBinding) holder.getBinding();

                GlideUtils.intoRadiusFile(mContext, bean, view.itemIg, 4);

                // With two spans, even positions fall in the left column and odd ones in the
                // right; 2 px of inner padding on each side leaves a 4 px gap between the columns.
                if (position % 2 == 0) {
                    view.itemIg.setPadding(0, 0, 2, 0);
                } else {
                    view.itemIg.setPadding(2, 0, 0, 0);
                }

            }
        };

        // The inner picture grid reports that it can't scroll vertically, so it never takes
        // vertical scrolling for itself.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemRecycle.setLayoutManager(manager);
        itemRecycle.setAdapter(adapter);
        //防止外层刷新的时候，刷新图片，导致闪一下
        itemRecycle.setItemAnimator(null);
    }

    /**
     * 录制过程中的实时消息
     */
    public void addData(BigInteger id, String text, String translate, long time, String lang, String type, long markLength, boolean isFinish) {
        // Only forwards to the manager; any list change comes back through the listener set in
        // initListener.
        aiTranslateDataManager.addMiddleData(id, text, translate, time, lang, type, markLength, isFinish);
    }

    /**
     * 添加图片
     */
    public void addPic(String url) {
        aiTranslateDataManager.addPhoto(url);
    }

    /**
     * 标记
     */
    public void markText() {
        aiTranslateDataManager.markText();
    }

    /**
     * 添加标签成功
     */
    public void addLabel() {
        aiTranslateDataManager.addLabel();
    }

    /**
     * 看别人的标签
     */
    public void addLabelData(List<NewTranslateBean.LabelBean> listBean, String sources, long time, int adapter) {
        aiTranslateDataManager.addLabelData(listBean, sources, time, adapter);
    }

    /**
     * 开始
     */
    public void start(int way, String lang) {
        // The manager's defaults for this way and language are set before the button switches to
        // recording.
        aiTranslateDataManager.setDefaultData(way, lang);
        updateUi(RecordStatus.Recording);
    }

    /**
     * 暂停
     */
    public void pause() {
        updateUi(RecordStatus.Pause);
    }

    /**
     * 恢复
     */
    public void resume() {
        updateUi(RecordStatus.Resume);
    }

    /**
     * 保留结束的数据
     */
    public void stop(long listId, String st, String tr, long countId) {
        // History is saved through the manager before the button returns to the not-recording
        // look.
        aiTranslateDataManager.saveHistory(listId, st, tr, countId);
        updateUi(RecordStatus.Stop);
    }

    /**
     * 更新UI
     */
    private void updateUi(RecordStatus type) {
        // Before the view exists or after it is gone, the status change is dropped; nothing stores
        // it, so the button keeps its old look.
        if (getView() == null) {
            return;
        }

        // Posting to the view runs the update on the UI thread, so host calls such as start or
        // stop may come from any thread.
        getView().post(() -> {

            switch (type) {
                case NoStart:
                case Stop:
                case Pause:
                    //停止、暂停和未开始，按钮显示未开启
                    bd.start.setSelected(false);
                    break;
                case Recording:
                case Resume:
                    //录制中，恢复中，按钮显示开启
                    bd.start.setSelected(true);
                    break;
            }

            // The icon follows the button's selected state set above, so the selected flag and the
            // picture shown always agree.
            if (!bd.start.isSelected()) {
                GlideUtils.intoRadius(mContext, R.mipmap.function_super_false, bd.start, 0);
            } else {
                GlideUtils.intoRadius(mContext, R.mipmap.function_super_true, bd.start, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        tcFragmentListener = null;
        // Releases the manager taken in the constructor before the fragment's own teardown runs.
        aiTranslateDataManager.destroy();
        super.onDestroy();
    }


}
