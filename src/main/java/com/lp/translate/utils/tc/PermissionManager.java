/*
 * Requests runtime permissions through XXPermissions and reports success to a single callback.
 * Both applyPer overloads give the same outcomes, for one permission or for several. onAgree runs
 * only when every requested permission is granted. A partial grant or a permanent denial shows a
 * toast instead, and an ordinary denial does nothing at all. The shared instance is created lazily
 * with double-checked locking. The permission names are public static fields that callers pass in.
 */
package com.lp.translate.utils.tc;

import android.Manifest;
import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;

import java.util.List;

public class PermissionManager {

    public static String managePer = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    public static String writePer = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String voicePer = Manifest.permission.RECORD_AUDIO;
    public static String bluetoothPer = Manifest.permission.BLUETOOTH_CONNECT;
    public static String cameraPer = Manifest.permission.CAMERA;

    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile PermissionManager instance;

    public static PermissionManager getInstance() {
        if (null == instance) {
            synchronized (PermissionManager.class) {
                if (null == instance) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public void applyPer(final Context context, String per, OnPermissionListener onPermissionListener) {
        XXPermissions.with(context)
                .permission(per)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted, so a
                        // partial grant never reaches onAgree.
                        if (all) {
                            onPermissionListener.onAgree();
                        }else {
                            ToastUtils.show(context.getString(R.string.agree_use_tips));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was denied permanently and the system dialog
                        // will not show again. A plain denial is silent, and the listener gets no
                        // call.
                        if (never) {
                            ToastUtils.show(context.getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    /**
     * Applies the same outcome rules as the single-permission overload to the whole array.
     */
    public void applyPer(final Context context, String[] pers, OnPermissionListener onPermissionListener) {
        XXPermissions.with(context)
                .permission(pers)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            onPermissionListener.onAgree();
                        }else {
                            ToastUtils.show(context.getString(R.string.agree_use_tips));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.show(context.getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    /**
     * Only success is reported; there is no callback for denial.
     */
    public interface OnPermissionListener {
        void onAgree();
    }
}
