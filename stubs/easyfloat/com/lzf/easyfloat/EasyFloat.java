// Stand-in for EasyFloat (com.lzf.easyfloat, not served here): a floating window is the layout
// inflated into a frame that is added to the WindowManager as an overlay, kept by its tag until
// dismissed; it hides while a screen of its filter is in front.
package com.lzf.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, View> shown = new HashMap<>();
    private static final Map<String, android.app.Application.ActivityLifecycleCallbacks> filters = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isShow(String tag) {
        return shown.containsKey(tag == null ? DEFAULT_TAG : tag);
    }

    public static void dismiss(String tag) {
        View view = shown.remove(tag == null ? DEFAULT_TAG : tag);
        android.app.Application.ActivityLifecycleCallbacks filter = filters.remove(tag == null ? DEFAULT_TAG : tag);
        if (view != null) {
            ((android.app.Application) view.getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(filter);
            WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeViewImmediate(view);
        }
    }

    public static final class Builder {
        private final Context context;
        private String tag = DEFAULT_TAG;
        private int layoutId;
        private OnInvokeView invokeView;
        private boolean matchWidth;
        private boolean matchHeight;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private final java.util.Set<Class<?>> filter = new java.util.HashSet<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            // Ignored: the window cannot be dragged in this stub, whereas EasyFloat lets the user
            // drag it when this is enabled.
            return this;
        }

        public Builder setMatchParent(boolean width, boolean height) {
            matchWidth = width;
            matchHeight = height;
            return this;
        }

        public Builder setShowPattern(ShowPattern pattern) {
            // Ignored: every window here is a TYPE_APPLICATION_OVERLAY system window, while
            // EasyFloat's CURRENT_ACTIVITY pattern attaches it to the current activity only.
            return this;
        }

        public Builder setSidePattern(SidePattern pattern) {
            // Ignored: the window does not snap to a screen edge after a drag, unlike in
            // EasyFloat.
            return this;
        }

        public Builder setImmersionStatusBar(boolean immersion) {
            // Ignored here, while EasyFloat lets the window extend under the status bar.
            return this;
        }

        public Builder setAnimator(OnFloatAnimator animator) {
            // Ignored: windows appear and leave without EasyFloat's enter and exit animations.
            return this;
        }

        public Builder setGravity(int gravity) {
            return setGravity(gravity, 0, 0);
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setFilter(Class<?>... classes) {
            filter.addAll(java.util.Arrays.asList(classes));
            return this;
        }

        public void show() {
            if (shown.containsKey(tag)) {
                return;
            }
            android.widget.FrameLayout window = new android.widget.FrameLayout(context);
            View view = LayoutInflater.from(context).inflate(layoutId, window, false);
            window.addView(view);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    matchWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    matchHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            lp.gravity = gravity;
            lp.x = offsetX;
            lp.y = offsetY;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(window, lp);
            shown.put(tag, window);
            android.app.Application.ActivityLifecycleCallbacks hide = new android.app.Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(android.app.Activity activity) {
                    window.setVisibility(filter.contains(activity.getClass()) ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {
                }

                @Override
                public void onActivityStarted(android.app.Activity activity) {
                }

                @Override
                public void onActivityPaused(android.app.Activity activity) {
                }

                @Override
                public void onActivityStopped(android.app.Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {
                }

                @Override
                public void onActivityDestroyed(android.app.Activity activity) {
                }
            };
            filters.put(tag, hide);
            ((android.app.Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(hide);
            if (filter.contains(context.getClass())) window.setVisibility(View.GONE);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }
    }
}
