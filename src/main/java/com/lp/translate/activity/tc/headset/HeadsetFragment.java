/*
 * Shows a live list of recognised text and translations held by the TranslateDataManager
 * singleton, and passes button taps to the hosting activity through TcFragmentListener. The
 * activity feeds data in through the public methods, which hand it to the manager. The manager
 * answers through the OnTranslateDataListener set in initListener, which refreshes rows on the
 * main thread and may scroll to the newest one. Rows are read straight from the manager's list and
 * are partly rebound by string payloads. A scroll listener tracks whether the list sits at the
 * bottom, and that drives both auto-scroll and the jump-to-bottom button.
 */
package com.lp.translate.activity.tc.headset;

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

public class HeadsetFragment extends ViewBindingFragment<FragmentTranslateBinding> {
    private CommonAdapter<NewTranslateBean> adapter;
    private TcFragmentListener tcFragmentListener;
    /**
     * When true, new text scrolls the list to its row. The scroll listener clears it once the user
     * leaves the bottom, and the jump-to-bottom button sets it again.
     */
    private boolean shouldAutoScroll = true;
    /**
     * True while the list's scroll state is anything but idle; it is written and read only in the
     * scroll listener.
     */
    private boolean isUserScrolling = true;
    private final TranslateDataManager translateDataManager = TranslateDataManager.getInstance();

    @Override
    protected FragmentTranslateBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return FragmentTranslateBinding.inflate(inflater);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement TcFragmentListener; otherwise the listener stays null and every
        // null-checked forward below does nothing.
        if (context instanceof TcFragmentListener) {
            tcFragmentListener = (TcFragmentListener) context;
        } else {
            Logger.e("测试数据", "绑定监听失败");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps or manager callbacks arriving after detach do not reach the old
        // activity.
        tcFragmentListener = null;
    }

    @Override
    public void initView() {
        updateUi(RecordStatus.NoStart);
        // The adapter must exist before initListener registers callbacks, because those callbacks
        // use adapter without a null check.
        initAdapter();
        initListener();
        initClick();
    }

    private void initListener() {
        translateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                // Work is posted to the UI thread so the adapter changes run on the main thread,
                // whatever thread the manager calls from.
                requireActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int position, String text) {
                requireActivity().runOnUiThread(() -> {
                    // The text is passed as a payload, and onBindViewHolder matches it against
                    // four fixed keys. For example, "updatePic" rebinds only the picture grid,
                    // while a string matching none of the keys leaves the row unchanged.
                    adapter.notifyItemChanged(position, text);
                    if (shouldAutoScroll) {
                        // The list follows the newest row only while the user sits idle at the
                        // bottom or has pressed the jump button.
                        OftenUtils.scrollBottom(bd.translateRecycle, position);
                    }
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> bean, int position, String text) {
                if (tcFragmentListener != null) {
                    tcFragmentListener.showLabel(bean, position, text);
                }
            }
        });
    }

    private void initClick() {
        bd.start.setOnClickListener(view -> {
            // A start tap is forwarded only when goToActivityLogin() returns true and a host
            // listener is attached.
            if (goToActivityLogin() && tcFragmentListener != null) {
                tcFragmentListener.onStartOrPauseOrResumeF();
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
            bd.igbSiBottom.setVisibility(View.GONE);
            OftenUtils.scrollBottom(bd.translateRecycle, TranslateDataManager.getInstance().getDataSize() - 1);
            // Jumping to the last row turns auto-scroll back on, so later updates keep following
            // the bottom.
            shouldAutoScroll = true;
        });
    }

    private void initAdapter() {
        // The adapter is built on the manager's own list, so the manager's changes show up once a
        // notify call is made.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, TranslateDataManager.getInstance().getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View rootView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                // The row reads its bean from the manager's list by position instead of from the
                // adapter's item.
                NewTranslateBean bean = TranslateDataManager.getInstance().getList().get(position);
                // A partial bind updates only the parts named by the payloads, then returns. This
                // skips the text-size setup and the click listeners, which stay as set by the last
                // full bind.
                if (!payloads.isEmpty()) {
                    // payloads 参数中包含了 notifyItemChanged 方法传递的数据
                    for (Object object : payloads) {
                        if (object.equals("updateTextAndTranslate")) {
                            // payloads 中包含 "updateTextAndTranslate" 字符串，需要去刷新文字和翻译部分
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                            binding.itemTranslate.setText(bean.getTranslatedText());
                            binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        } else if (object.equals("updatePic")) {
                            // Only the first four picture paths are shown. For example, six
                            // pictures give a 2x2 grid of the first four.
                            List<String> list = bean.getPicList().stream().limit(4).collect(Collectors.toList());
                            // Each call builds a new nested adapter for the row's grid.
                            initPicAdapter(list, binding.itemRecycle);
                        } else if (object.equals("updateMark")) {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                        } else if (object.equals("updateLabel")) {
                            if (null != bean.getLabelBeanList() && !bean.getLabelBeanList().isEmpty()) {
                                binding.itemLabel.setVisibility(View.VISIBLE);
                            } else {
                                binding.itemLabel.setVisibility(View.GONE);
                            }
                        }
                    }
                    return;
                }
                TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                binding.itemTranslate.setText(bean.getTranslatedText());
                binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                OftenUtils.setTextSizeColor(binding.itemText, binding.itemTranslate, mContext);
                List<String> list = bean.getPicList().stream().limit(4).collect(Collectors.toList());
                initPicAdapter(list, binding.itemRecycle);
                if (null != bean.getLabelBeanList() && !bean.getLabelBeanList().isEmpty()) {
                    binding.itemLabel.setVisibility(View.VISIBLE);
                } else {
                    binding.itemLabel.setVisibility(View.GONE);
                }
                // The label tap and the long press both capture this bind's bean and position, and
                // send them to the host's label view.
                binding.itemLabel.setOnClickListener(view -> {
                    if (tcFragmentListener != null) {
                        tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                    }
                });
                binding.itemLin.setOnLongClickListener(view -> {
                    if (tcFragmentListener != null) {
                        tcFragmentListener.showLabel(bean.getLabelBeanList(), position, bean.getText());
                    }
                    // Returning false leaves the long click unconsumed.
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
        // With no item animator, the frequent payload updates redraw in place without change
        // animations.
        bd.translateRecycle.setItemAnimator(null);
        bd.translateRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取当前内容信息
                LinearLayoutManager layoutManager = (LinearLayoutManager) bd.translateRecycle.getLayoutManager();
                int lastVisibleItemPosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                int itemCount = adapter != null ? adapter.getItemCount() : 0;
                // 是否在底部。
                boolean atBottom = itemCount - lastVisibleItemPosition <= 1;
                isUserScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                // Auto-scroll stays off during any drag or fling, and is on only after the list
                // settles at the bottom.
                shouldAutoScroll = atBottom && !isUserScrolling;
                // The jump-to-bottom button shows only while the list is scrolled up from the end.
                bd.igbSiBottom.setVisibility(atBottom ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Fills a row's nested two-column grid with up to four images loaded with rounded corners.
     */
    private void initPicAdapter(List<String> list, RecyclerView recyclerView) {
        CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, list) {
            @Override
            protected SingleViewHolder setComViewHolder(View rootView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTranslatePicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(@NonNull SingleViewHolder holder, int position, String s) {
                ItemTranslatePicBinding binding = (ItemTranslatePicBinding) holder.getBinding();
                GlideUtils.intoRadiusFile(mContext, s, binding.itemIg, 4);
                // Even positions sit in the left column and get 2px right padding, while odd
                // positions get 2px left padding, which leaves a 4px gap between columns.
                if (position % 2 == 0) {
                    binding.itemIg.setPadding(0, 0, 2, 0);
                } else {
                    binding.itemIg.setPadding(2, 0, 0, 0);
                }
            }
        };
        // Vertical scrolling is turned off so the nested grid does not compete with the outer list
        // for scroll gestures.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    public void addData(BigInteger bigInteger, String picFilePath, String removeString, long startTime, String text, String translatedText, long endTime, boolean sendM) {
        // Arguments go to the manager unchanged; the on-screen list updates through the manager's
        // listener callbacks.
        translateDataManager.addMiddleData(bigInteger, picFilePath, removeString, startTime, text, translatedText, endTime, sendM);
    }

    public void addPic(String picPath) {
        translateDataManager.addPhoto(picPath);
    }

    public void markText() {
        translateDataManager.markText();
    }

    public void addLabel() {
        translateDataManager.addLabel();
    }

    public void addLabelData(List<NewTranslateBean.LabelBean> labelBeanList, String text, long id, int id2) {
        translateDataManager.addLabelData(labelBeanList, text, id, id2);
    }

    public void start(int userId, String userNickname) {
        // The manager gets the user's default data before the button switches to its recording
        // look.
        TranslateDataManager.getInstance().setDefaultData(userId, userNickname);
        updateUi(RecordStatus.Recording);
    }

    public void pause() {
        updateUi(RecordStatus.Pause);
    }

    public void resume() {
        updateUi(RecordStatus.Resume);
    }

    public void stop(long roomId, String userNickName, String myAvatar, long startRecordTime) {
        // History is saved through the manager before the button returns to its idle look.
        TranslateDataManager.getInstance().saveHistory(roomId, userNickName, myAvatar, startRecordTime);
        updateUi(RecordStatus.Stop);
    }

    private void updateUi(RecordStatus status) {
        // If the fragment has no view yet, or has lost it, the status change is dropped rather
        // than queued.
        if (getView() == null) return;
        // Posting runs the switch on the view's main-thread queue, whatever thread calls it.
        getView().post(() -> {
            switch (status) {
                case Recording:
                case Resume:
                    bd.start.setSelected(true);
                    break;
                case Stop:
                case Pause:
                case NoStart:
                    bd.start.setSelected(false);
                    break;
            }
            // The icon follows the selected flag set just above: Recording and Resume show the
            // "true" image, and all other states show the "false" image.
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
        // The manager is torn down along with the fragment, so the data and listener it holds for
        // this screen are released.
        translateDataManager.destroy();
        super.onDestroy();
    }
}
