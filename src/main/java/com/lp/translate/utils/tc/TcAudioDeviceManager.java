/*
 * Chooses the microphone source for recording and controls Bluetooth SCO through the system
 * AudioManager. getAudioSource logs every input device, then scans them in order. It returns the
 * first headset microphone it finds as a pair of MediaRecorder source and device type, and falls
 * back to the built-in mic. Choosing a Bluetooth SCO device also starts SCO; stopBluetoothSco
 * turns it off again. hasBluetoothMic only reports whether an SCO input is present.
 */
package com.lp.translate.utils.tc;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;

import com.lp.translate.base.MyApplication;
import com.lp.translate.utils.Logger;

public class TcAudioDeviceManager {

    private static final String TAG = "TcAudioDevice";

    /**
     * Returns {audioSource, deviceType}: index 0 is a MediaRecorder.AudioSource value and index 1
     * is an AudioDeviceInfo type. With no headset input the result is {VOICE_RECOGNITION,
     * TYPE_BUILTIN_MIC}.
     */
    public static int[] getAudioSource() {

        Context context = MyApplication.getInstance();
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);

        printInputDevices(audioManager);

        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);

        int audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        int deviceType = AudioDeviceInfo.TYPE_BUILTIN_MIC;

        // 取第一个找到的耳机麦，找不到则用手机麦
        for (AudioDeviceInfo device : devices) {
            int type = device.getType();
            // The loop stops at the first headset in list order, whatever its kind. For example,
            // inputs [built-in, wired headset, Bluetooth SCO] select the wired headset, because
            // the loop breaks there before reaching the SCO device.
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                Logger.e(TAG, "选择: 蓝牙耳机麦");
                // Bluetooth uses VOICE_COMMUNICATION instead of VOICE_RECOGNITION. SCO is started
                // here so the headset mic is routed before recording begins.
                audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                deviceType = AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
                startBluetoothSco();
                break;
            } else if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                Logger.e(TAG,  "选择: 有线耳机麦");
                audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
                deviceType = AudioDeviceInfo.TYPE_WIRED_HEADSET;
                break;
            } else if (type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                Logger.e(TAG,  "选择: USB耳机麦");
                // USB耳机
                audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
                deviceType = AudioDeviceInfo.TYPE_USB_HEADSET;
                break;
            }
        }
        // deviceType still holds its starting value only when no headset matched.
        if(deviceType == AudioDeviceInfo.TYPE_BUILTIN_MIC){
            Logger.e(TAG, "选择: 手机麦");
        }
        return new int[]{audioSource, deviceType};
    }

    private static void printInputDevices(AudioManager audioManager) {
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        for (AudioDeviceInfo device : devices) {
            CharSequence productName = device.getProductName();
            int type = device.getType();
            Logger.e(TAG,  "输入设备:" + productName + " type=" + type);
        }
    }

    /**
     * getAudioSource calls this when it picks an SCO mic. Each early return leaves the SCO state
     * as it was.
     */
    public static void startBluetoothSco() {
        Context context = MyApplication.getInstance();
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);

        if (audioManager == null) {
            return;
        }
        // 检查是否已经处于 SCO 模式
        if (audioManager.isBluetoothScoOn()) {
            return; // 已打开
        }
        // 检查设备是否支持 SCO
        if (!audioManager.isBluetoothScoAvailableOffCall()) {
            Logger.e(TAG, "设备不支持 Bluetooth SCO");
            return;
        }
        // 开启 SCO
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        Logger.e(TAG, "Bluetooth SCO 开启");
    }

    public static void stopBluetoothSco() {
        Context context = MyApplication.getInstance();
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);

        if (audioManager == null) {
            return;
        }
        // Stops SCO without checking whether this class started it.
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        Logger.e(TAG, "Bluetooth SCO关闭");
    }

    /**
     * Unlike getAudioSource, this only checks for an SCO input and starts nothing.
     */
    public static boolean hasBluetoothMic() {
        Context context = MyApplication.getInstance();
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);

        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        for (AudioDeviceInfo device : devices) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }
}
