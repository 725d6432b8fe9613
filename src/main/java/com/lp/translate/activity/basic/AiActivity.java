/*
 * Chat screen for a streamed AI answer. Sending a question appends a question item and an empty
 * answer item to aiChatBeans, disables input and posts the question to BaseRequestChat's
 * streamChat. The response becomes an Observable of lines on the io scheduler, and on the main
 * thread each line is parsed as a server-sent-events data line and appended to the pending answer.
 * During streaming the list refreshes at most once per UI_REFRESH_INTERVAL, then once more on
 * completion or error, which also re-enables input. onDestroy clears the subscription held in
 * disposables.
 */
package com.lp.translate.activity.basic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityAiBinding;
import com.lp.translate.databinding.ItemAiChatBinding;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestChat;
import com.lp.translate.model.AiChatBean;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.SoftHideKeyBoardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AiActivity extends ViewBindingActivity<ActivityAiBinding> {
    private final List<AiChatBean> aiChatBeans = new ArrayList<>();
    private CommonAdapter<AiChatBean> adapter;
    /**
     * Adapter position of the answer being streamed; it stays -1 until the first send.
     */
    private int currentAnswerPos = -1;
    /**
     * The answer item being filled. It is the same object as aiChatBeans.get(currentAnswerPos), so
     * appending to it changes what the adapter binds.
     */
    private AiChatBean currentAnswerBean;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private static final long UI_REFRESH_INTERVAL = 50; // 50ms
    /**
     * Time of the last list refresh during streaming. Because it starts at 0, the first chunk
     * always refreshes.
     */
    private long lastNotifyTime = 0;

    @Override
    protected ActivityAiBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityAiBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        SoftHideKeyBoardUtil.assistActivity(this);

        initAdapter();

        initClick();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<AiChatBean>(mContext, aiChatBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View v, int viewType, ViewGroup parent) {
                ItemAiChatBinding binding = ItemAiChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                ItemAiChatBinding binding = (ItemAiChatBinding) holder.getBinding();
                bind(binding, aiChatBeans.get(position));
            }

            private void bind(ItemAiChatBinding binding, AiChatBean bean) {
                if (bean.isAnswer()) {
                    binding.linQuestion.setVisibility(View.GONE);
                    binding.linAnswer.setVisibility(View.VISIBLE);
                    binding.tvAnswer.setText(bean.getContent());
                } else {
                    binding.linQuestion.setVisibility(View.VISIBLE);
                    binding.linAnswer.setVisibility(View.GONE);
                    binding.tvQuestion.setText(bean.getContent());
                }
            }
        };

        LinearLayoutManager manager =new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Stacking from the end keeps a short list pinned to the bottom, next to the input.
        manager.setStackFromEnd(true);
        manager.setReverseLayout(false);
        bd.recycleAi.setLayoutManager(manager);
        bd.recycleAi.setAdapter(adapter);
        // Without an item animator, the frequent notifyItemChanged calls during streaming do not
        // cross-fade the item.
        bd.recycleAi.setItemAnimator(null);
    }

    private void initClick() {
        bd.header.headerBack.setOnClickListener(v -> finishThis());
        bd.igbSend.setOnClickListener(v -> {
            String content = bd.edContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.content_null_tips));
                return;
            }
            bd.edContent.setText("");
            int size = aiChatBeans.size();
            AiChatBean questionBean = new AiChatBean("", content, false);
            aiChatBeans.add(questionBean);
            adapter.notifyItemInserted(size);

            // The answer placeholder sits right after the question. With an empty list, the
            // question goes to position 0 and the answer to position 1.
            currentAnswerPos = aiChatBeans.size();
            currentAnswerBean = new AiChatBean("", "", true);
            aiChatBeans.add(currentAnswerBean);
            adapter.notifyItemInserted(currentAnswerPos);

            bd.recycleAi.scrollToPosition(currentAnswerPos);

            //请求接口
            startAi( content);
        });
    }

    private void startAi( String question) {
        // Input stays disabled until the stream completes or fails. Only one answer is then
        // pending at a time, and currentAnswerBean is not replaced mid-stream.
        bd.edContent.setEnabled(false);
        bd.igbSend.setEnabled(false);
        JSONObject params = new JSONObject();
        params.put("userMessage", question);
        Disposable disposable = BaseRequestChat.getInstance().getApiService()
                .streamChat(BaseRequest.toJson(params.toString()))
                .subscribeOn(Schedulers.io())
                .flatMap(BaseRequestChat::streamToObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    String content = parseSseLine(json);
                    if (content == null) return;

                    if (currentAnswerBean == null) return;

                    currentAnswerBean.setContent(currentAnswerBean.getContent() + content);

                    long now = System.currentTimeMillis();
                    // Throttle example: after a refresh at 1000 ms, a chunk at 1030 ms only
                    // appends text because 30 is not over 50, while a chunk at 1060 ms refreshes.
                    // Text from skipped chunks appears at the next refresh or in the completion
                    // handler.
                    if (now - lastNotifyTime > UI_REFRESH_INTERVAL) {
                        lastNotifyTime = now;
                        adapter.notifyItemChanged(currentAnswerPos);
                        bd.recycleAi.scrollToPosition(currentAnswerPos);
                    }
                }, throwable -> {
                    Logger.e("STREAM", "error", throwable);
                    // Replaces any text received so far with the error message.
                    currentAnswerBean.setContent("回答异常");
                    adapter.notifyItemChanged(currentAnswerPos);
                    bd.recycleAi.scrollToPosition(currentAnswerPos);
                    bd.edContent.setEnabled(true);
                    bd.igbSend.setEnabled(true);
                }, () -> {
                    adapter.notifyItemChanged(currentAnswerPos);
                    bd.recycleAi.scrollToPosition(currentAnswerPos);
                    bd.edContent.setEnabled(true);
                    bd.igbSend.setEnabled(true);
                    Logger.d("STREAM", "complete");
                });

        disposables.add(disposable);
    }

    private String parseSseLine(String line) {
        if (TextUtils.isEmpty(line)) return null;

        // 非 data 行忽略
        if (!line.startsWith("data:")) return null;

        // "data: hi " becomes "hi "; only the one space after the colon is removed.
        String data = line.substring("data:".length());
        if (data.startsWith(" ")) data = data.substring(1);

        // 流结束
        if ("[DONE]".equals(data.trim())) {
            // A "data: [DONE]" line, with surrounding spaces ignored by trim, marks the end of the
            // text. Returning null makes the subscriber skip it.
            return null;
        }

        return data;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the subscription, so no stream callback touches the views after
        // destruction.
        disposables.clear();
    }
}
