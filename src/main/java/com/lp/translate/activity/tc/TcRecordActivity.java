/*
 * Base activity for recording screens that gates starting a microphone service on permission and
 * on the activity being resumed. startMicrophoneRecording builds a start action. It runs the
 * action now when voice permission is granted; otherwise it shows an explanatory dialog whose
 * confirm button requests the permission and then runs it. While paused, runWhenResumed parks the
 * action in pendingRecording, and onPostResume replays it.
 */
package com.lp.translate.activity.tc;

import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.tc.service.MicrophoneForegroundService;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.utils.tc.PermissionManager;

import java.util.function.Consumer;
import java.util.function.Supplier;

public abstract class TcRecordActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> {
    private TipsDialog microphonePermissionDialog;
    private Runnable pendingRecording;
    private boolean resumed;

    /**
     * serviceProvider is read only when the action runs, so a service bound after this call is
     * still found.
     */
    protected final <S extends MicrophoneForegroundService> void startMicrophoneRecording(
            Supplier<S> serviceProvider,
            @StringRes int textRes,
            Consumer<S> recordAction
    ) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Runnable startRecording = () -> {
            S service = serviceProvider.get();
            // ensureMicrophoneForeground must succeed before recordAction runs; a null or failed
            // service shows a toast instead.
            if (service != null && service.ensureMicrophoneForeground(this)) {
                recordAction.accept(service);
            } else {
                showToast(getString(R.string.start_service_fail));
            }
        };
        if (XXPermissions.isGranted(this, PermissionManager.voicePer)) {
            runWhenResumed(startRecording);
            return;
        }

        TipsDialog dialog = new TipsDialog(this, getString(textRes), getString(R.string.go_open));
        microphonePermissionDialog = dialog;
        dialog.setOnDismissListener(dialogInterface -> {
            // The identity check keeps an older dialog's dismissal from clearing the reference to
            // a newer one.
            if (microphonePermissionDialog == dialog) {
                microphonePermissionDialog = null;
            }
        });
        dialog.setDialogListener(() -> {
            dialog.dismiss();
            PermissionManager.getInstance().applyPer(
                    this,
                    PermissionManager.voicePer,
                    () -> runWhenResumed(startRecording)
            );
        });
        dialog.show();
    }

    private void runWhenResumed(Runnable startRecording) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (resumed) {
            startRecording.run();
            return;
        }
        // Only the latest pending action is kept; an earlier one is replaced.
        pendingRecording = startRecording;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        resumed = true;
        // The action is taken and cleared first, and runWhenResumed then rechecks finishing and
        // destroyed state before running it.
        Runnable startRecording = pendingRecording;
        pendingRecording = null;
        if (startRecording != null) {
            runWhenResumed(startRecording);
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super so requests arriving from now on are parked until the next
        // onPostResume.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        pendingRecording = null;
        if (microphonePermissionDialog != null) {
            microphonePermissionDialog.dismiss();
        }
        super.onDestroy();
    }
}
