/*
 * Lazily creates a single shared instance whose startKf configures the chat screen of the
 * VP53Manager library and then opens it. The colors, texts, bubble shapes and toolbar settings are
 * set on the library's chat config in one chained call that ends with apply(). Only after that is
 * the chat activity started, so the settings are in place before the screen is launched.
 */
package com.lp.translate.utils;

import android.content.Context;

import com.example.weblibrary.Bean.TitleTheme;
import com.example.weblibrary.Manager.VP53Manager;
import com.lp.translate.R;
import com.lp.translate.constants.Constant;

public class Kf53Manager {

    /**
     * volatile makes double-checked locking publish a fully built instance to other threads.
     */
    private static volatile Kf53Manager INSTANCE;

    public static Kf53Manager getInstance() {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (Kf53Manager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Kf53Manager();
                }
            }
        }
        return INSTANCE;
    }


    public void startKf(Context context) {
        // Colors are resolved from app resources with a null theme. Resources.getColor(int, Theme)
        // needs API 23 or higher.
        VP53Manager.getInstance().getChatConfigManager()
                // 状态栏颜色
                .setStatusBarColor(context.getResources().getColor(R.color.white, null))
                // 显示标题工具栏
                .setToolbarVisible(true)
                // 工具栏返回按钮图片
                .setTitleBackImage(R.mipmap.icon_back_white)
                // 头部(titlebar)背景颜色
                .setTitleBackgroundColor(context.getResources().getColor(R.color.white, null))
                // 标题主题
                .setTitleTheme(TitleTheme.black)
                // TITLE阴影效果
                .setTitleElevationHeight(1)
                // 系统消息背景颜色
                .setSystemTipsBackgroundColor(context.getResources().getColor(R.color.white, null))
                // 系统消息文本颜色
                .setSystemTipsTextColor(context.getResources().getColor(R.color.color_super, null))
                // 右方的聊天气泡背景颜色
                .setRightChatBubbleBackgroundColor(context.getResources().getColor(R.color.color_super, null))
                // 右方的文本聊天内容颜色，黑色
                .setRightChatTextColor(0xff000000)
                // 右方的聊天气泡圆角半径
                .setRightChatBubbleRadius(5D)
                // 左边的聊天气泡背景颜色
                .setLeftChatBubbleBackgroundColor(context.getResources().getColor(R.color.white, null))
                // 左方的文本聊天内容颜色，黑色
                .setLeftChatTextColor(0xff000000)
                // 左方的聊天气泡圆角半径
                .setLeftChatBubbleRadius(5D)
                // 下拉刷新提示文案
                .setRefreshingHeaderText("下拉刷新")
                // 下拉刷新没有更多消息时提示文案
                .setRefreshingNoMoreHeaderText("没有更多消息啦")
                // 欢迎语句
                .setWelcomeText("欢迎您的咨询，期待为您服务")
                // 消息显示时间间隔
                .setShowTimeInterval(2)
                // 下拉刷新提示文案颜色
                .setRefreshingHeaderTextColor(context.getResources().getColor(R.color.color_super, null))
                // 应用配置
                .apply();
        // 启动53客服页面
        VP53Manager.getInstance().startChatActivity(
                Constant.Kf53CompanyArg,
                "1",
                "",
                context,
                null,
                // 客服页面finish的回调
                () -> {
                    // The finish callback only logs and does no cleanup.
                    Logger.e("客服系统", "onChatActivityFinished");
                }
        );
    }


}
