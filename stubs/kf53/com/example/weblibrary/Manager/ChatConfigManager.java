// Stand-in for the 53KF customer-service chat SDK (com.example.weblibrary, x, y, z; private, not in any registry): an outside host.
// The chat screen's look, applied to the next chat screen that opens.
package com.example.weblibrary.Manager;

import com.example.weblibrary.Bean.TitleTheme;

public class ChatConfigManager {
    int titleBackgroundColor = 0xFFFFFFFF;
    int rightBubbleColor = 0xFF3A7AFE;
    int rightTextColor = 0xFF000000;
    int leftBubbleColor = 0xFFFFFFFF;
    int leftTextColor = 0xFF000000;
    String welcomeText = "";
    boolean applied;

    public ChatConfigManager setStatusBarColor(int color) {
        return this;
    }

    public ChatConfigManager setToolbarVisible(boolean visible) {
        return this;
    }

    public ChatConfigManager setTitleBackImage(int resId) {
        return this;
    }

    public ChatConfigManager setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
        return this;
    }

    public ChatConfigManager setTitleTheme(TitleTheme theme) {
        return this;
    }

    public ChatConfigManager setTitleElevationHeight(int height) {
        return this;
    }

    public ChatConfigManager setSystemTipsBackgroundColor(int color) {
        return this;
    }

    public ChatConfigManager setSystemTipsTextColor(int color) {
        return this;
    }

    public ChatConfigManager setRightChatBubbleBackgroundColor(int color) {
        rightBubbleColor = color;
        return this;
    }

    public ChatConfigManager setRightChatTextColor(int color) {
        rightTextColor = color;
        return this;
    }

    public ChatConfigManager setRightChatBubbleRadius(double radius) {
        return this;
    }

    public ChatConfigManager setLeftChatBubbleBackgroundColor(int color) {
        leftBubbleColor = color;
        return this;
    }

    public ChatConfigManager setLeftChatTextColor(int color) {
        leftTextColor = color;
        return this;
    }

    public ChatConfigManager setLeftChatBubbleRadius(double radius) {
        return this;
    }

    public ChatConfigManager setRefreshingHeaderText(String text) {
        return this;
    }

    public ChatConfigManager setRefreshingNoMoreHeaderText(String text) {
        return this;
    }

    public ChatConfigManager setWelcomeText(String text) {
        welcomeText = text;
        return this;
    }

    public ChatConfigManager setShowTimeInterval(int minutes) {
        return this;
    }

    public ChatConfigManager setRefreshingHeaderTextColor(int color) {
        return this;
    }

    public void apply() {
        applied = true;
    }
}
