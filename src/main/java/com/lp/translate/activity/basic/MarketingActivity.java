/*
 * Shows a static promotional page made of two vertical lists: nine description lines read from
 * string resources, and eight fixed user comments, each with an avatar, a name and a text.
 * initView creates both adapters before it fills the lists they share with the activity, and then
 * tells the adapters to refresh. The start button opens the member page only for a logged-in user,
 * and closes this screen either way. Each time initView runs, it also saves the current time and a
 * true flag to shared preferences.
 */
package com.lp.translate.activity.basic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityMarketingBinding;
import com.lp.translate.databinding.ItemCommentBinding;
import com.lp.translate.databinding.ItemMarketDescBinding;
import com.lp.translate.model.MarketingComment;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;
import com.lp.translate.utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketingActivity extends ViewBindingActivity<ActivityMarketingBinding> {

    private CommonAdapter<String> adapterDesc;
    /**
     * Final, so the adapter and initDescData always work on the same list instance; refilling it
     * in place is what the adapter sees after a notify.
     */
    private final List<String> listDesc = new ArrayList<>();
    /**
     * Rows are bound from listComment, which initDescData fills only after this adapter exists.
     */
    private CommonAdapter<MarketingComment> adapterComment;
    private final List<MarketingComment> listComment = new ArrayList<>();


    @Override
    protected ActivityMarketingBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMarketingBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        //界面 适配器 赋值
        initAdapter();
        //初始化 数据描述
        initDescData();
        //初始化 开始体验
        bd.start.setOnClickListener(view ->{
            // A user who is not logged in gets no member page; the screen just closes.
            if (UserUtils.isLogin()) {
                OftenUtils.goToMember(this, 0, Constant.RechargeType.Type52);
            }
            // Runs on both branches, so this screen is gone once the member page is opened.
            finishThis();
        });
        //返回
        bd.headerBack.setOnClickListener(view -> finishThis());

        // Written on every initView call, not only the first, so the stored time is the latest
        // time the page was shown.
        SpUtils.saveValue(DateUtils.getNowTimeDate(), SpConstants.NOW_TIME);
        SpUtils.saveValue(true, SpConstants.IS_SHOW);
    }

    private void initAdapter(){
        adapterDesc = new CommonAdapter<String>(mContext, listDesc) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                ItemMarketDescBinding rowBinding = ItemMarketDescBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(rowBinding);
            }
            @Override
            public void onBindItem(SingleViewHolder holder, int position, String data) {
                // The cast holds because setComViewHolder above always builds the holder from an
                // ItemMarketDescBinding.
                ItemMarketDescBinding itemMarketDescBinding = (ItemMarketDescBinding) holder.getBinding();
                itemMarketDescBinding.itemDesc.setText(data);
            }
        };
        // Turning off vertical scrolling means this list never scrolls by itself; its rows are
        // laid out as a fixed block.
        LinearLayoutManager layoutManagerDesc = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleDesc.setLayoutManager(layoutManagerDesc);
        bd.recycleDesc.setAdapter(adapterDesc);

        adapterComment = new CommonAdapter<MarketingComment>(mContext, listComment) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                ItemCommentBinding rowBinding = ItemCommentBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(rowBinding);
            }
            @Override
            public void onBindItem(SingleViewHolder holder, int position, MarketingComment data) {
                ItemCommentBinding itemCommentBinding = (ItemCommentBinding) holder.getBinding();
                // getIcHead is a mipmap resource id from initDescData, drawn with a corner radius
                // of 25.
                GlideUtils.intoRadius(MarketingActivity.this.mContext, data.getIcHead(), itemCommentBinding.itemHead, 25);
                itemCommentBinding.itemName.setText(data.getName());
                itemCommentBinding.itemDesc.setText(data.getDesc());
            }
        };
        // Same non-scrolling layout as the description list, for the same reason.
        LinearLayoutManager layoutManagerComment = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleComment.setLayoutManager(layoutManagerComment);
        bd.recycleComment.setAdapter(adapterComment);
    }

    private void initDescData(){
        // Clearing first keeps a second call from doubling the entries; afterward the list holds
        // exactly the nine strings added below.
        listDesc.clear();
        listDesc.add(getString(R.string.mark_tips1));
        listDesc.add(getString(R.string.mark_tips2));
        listDesc.add(getString(R.string.mark_tips3));
        listDesc.add(getString(R.string.mark_tips4));
        listDesc.add(getString(R.string.mark_tips5));
        listDesc.add(getString(R.string.mark_tips6));
        listDesc.add(getString(R.string.mark_tips7));
        listDesc.add(getString(R.string.mark_tips8));
        listDesc.add(getString(R.string.mark_tips9));

        // Eight fixed comments, each an avatar resource, a display name and a text, in the order
        // they will appear.
        listComment.clear();
        listComment.add(new MarketingComment(R.mipmap.icon_head1,
                "路人甲", "到账非常快，翻译的也很准确，拯救留学生雨水火之中！！！！"));
        listComment.add(new MarketingComment(R.mipmap.icon_head2,
                "KIWI", "已经回购很多次了，用来面试和会议真的很好用！"));
        listComment.add(new MarketingComment(R.mipmap.icon_head3,
                "柠檬茶", "客服很耐心，软件操作也很简单，线下课翻译的也很准确，不错"));
        listComment.add(new MarketingComment(R.mipmap.icon_head4,
                "MOMO", "讲课的老师有印度口音也可以识别的很准确，爱了爱了"));
        listComment.add(new MarketingComment(R.mipmap.icon_head5,
                "云", "用了一下，对留学生党来说太方便了，真的能无延迟翻译网课和线下课，nice"));
        listComment.add(new MarketingComment(R.mipmap.icon_head6,
                "小鹿", "同学推荐的，套餐价格对学生的真的很划算，已经是多次回购了，而且软件客服也很有耐心"));
        listComment.add(new MarketingComment(R.mipmap.icon_head7,
                "星河", "全靠它解决了全英授课的痛苦，专业名词和不等人语速我真的会自闭，这个软件真的是我救星，真心值得推荐。"));
        listComment.add(new MarketingComment(R.mipmap.icon_head8,
                "远山", "跟客户视频会议用的，翻译的比较准确，而且还会自动保存记录，省了我很多事情，很不错"));


        //刷新界面
        adapterDesc.notifyDataSetChanged();
        // Both lists were replaced as a whole, so a full refresh is used instead of per-item
        // insert notices.
        adapterComment.notifyDataSetChanged();
    }

}
