/*
 * Runs live two-way speech translation for a phone call with the speech SDK. startTokenRefresh
 * fetches a token and region from the app's API. The first success builds the recognizers and
 * synthesizer through initPhone and calls onTokenSuccess; later successes push the new token into
 * those objects, and every success schedules the next fetch. Call audio from Linphone is written
 * into per-side push streams by sendMineData and sendOtherData, and recognizer events reach the
 * listener through handleTranslationResult. startRecognizer has effect only after the first token
 * success, and stopRecognizer or destroy stop and release everything.
 */
package com.lp.translate.utils.translate;

import android.text.TextUtils;

import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.MicrosoftTokenBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.PhoneLanHistoryBean;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.WavFileWriter;
import com.lp.translate.utils.tc.LanguageUtils;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.linphone.core.Content;
import org.linphone.core.Core;
import org.linphone.core.Factory;

public class PhoneMicrosoftManager {

    private static volatile PhoneMicrosoftManager instance;
    /**
     * Shared pool whose threads block on the SDK's stop futures, so stopRecognizer returns at
     * once.
     */
    private static final ExecutorService s_executorService = Executors.newCachedThreadPool();
    private OnPhoneMicrosoftResultListener listener;
    private PushAudioInputStream minePushStream;
    private TranslationRecognizer mineRecognizer;
    private PushAudioInputStream otherPushStream;
    private TranslationRecognizer otherRecognizer;
    private SpeechSynthesizer speechSynthesizer;
    private ScheduledExecutorService wrTokenScheduler;
    /**
     * Region sent with each token request; emptied by startTokenRefresh, then set to the area the
     * server returns, so refreshes ask for the same region.
     */
    private String region = "";

    public static synchronized PhoneMicrosoftManager getInstance() {
        if (instance == null) {
            instance = new PhoneMicrosoftManager();
        }
        return instance;
    }

    public void setListener(OnPhoneMicrosoftResultListener listener) {
        this.listener = listener;
    }


    /**
     * Local side's call audio; empty frames, and frames arriving before initPhone built the stream
     * or after release, are dropped.
     */
    public void sendMineData(Content content) {
        if (content.getSize() == 0) return;
        byte[] audioData = content.getBuffer();
        if (minePushStream != null) {
            minePushStream.write(audioData);
        }
    }

    public void sendOtherData(Content content) {
        if (content.getSize() == 0) return;
        byte[] audioData = content.getBuffer();
        // Logs the frame length at 32000 bytes per second (16 kHz, 16-bit mono): a 640-byte frame
        // logs 20ms.
        long milliseconds = audioData.length * 1000L / 32000L;
        Logger.e("测试对方", milliseconds + "ms");
        if (otherPushStream != null) {
            otherPushStream.write(audioData);
        }
    }

    /**
     * The recognizers exist only after the first token success, so startRecognizer must wait for
     * onTokenSuccess.
     */
    public void startTokenRefresh() {//请求token更新
        region = "";
        scheduleTokenRefresh(0);
    }

    /**
     * Replaces any pending refresh with one task after delay seconds; a delay of 0 marks the first
     * fetch, which builds the SDK objects instead of updating tokens.
     */
    private void scheduleTokenRefresh(long delay) {//启动轮询更新token
        destroyTokenScheduler();
        wrTokenScheduler = Executors.newSingleThreadScheduledExecutor();
        wrTokenScheduler.schedule(() -> refreshToken(delay == 0), delay, TimeUnit.SECONDS);
    }

    /**
     * A null result or a request error goes to notifyError instead of rescheduling.
     */
    private void refreshToken(boolean isInitialize) {//更新TOKEN
        BaseRequest.getInstance().getApiService().GetWrTokenApi(region)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<MicrosoftTokenBean>() {
                    @Override
                    public void onSuccess(BaseResponse<MicrosoftTokenBean> response) {
                        MicrosoftTokenBean result = response.getResult();
                        if (result != null) {
                            String key = result.getKey();
                            String area = result.getArea();
                            region = area;
                            if (isInitialize) {
                                initPhone(key, area);
                                if (listener != null) {
                                    listener.onTokenSuccess();
                                }
                            } else {
                                refreshRecognizer(key);
                            }
                            // The expiry is taken as seconds until the next fetch, with 0 meaning
                            // 480. Rescheduling here shuts down the scheduler whose task already
                            // ran and creates a new one.
                            long delay = result.getExpires();
                            scheduleTokenRefresh(delay == 0 ? 480 : delay);
                        } else {
                            notifyError(isInitialize);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        notifyError(isInitialize);
                    }
                });
    }

    private void refreshRecognizer(String key) {//使用新token更新识别器
        if (mineRecognizer != null) {
            mineRecognizer.setAuthorizationToken(key);
        }
        if (otherRecognizer != null) {
            otherRecognizer.setAuthorizationToken(key);
        }
        if (speechSynthesizer != null) {
            speechSynthesizer.setAuthorizationToken(key);
        }
    }

    /**
     * Code 2 means the first fetch failed and nothing was built; code 1 means a refresh failed.
     * Polling stops either way until startTokenRefresh runs again.
     */
    private void notifyError(boolean isInitialize) {//错误回调
        if (listener != null) {
            listener.onError(isInitialize ? 2 : 1);
        }
        destroyTokenScheduler();
    }

    public void destroyTokenScheduler() {//关闭轮询Token
        if (wrTokenScheduler != null && !wrTokenScheduler.isShutdown()) {
            wrTokenScheduler.shutdownNow();
            wrTokenScheduler = null;
        }
    }

    /**
     * Language keys come from the saved history, or defaults when none is saved. The local
     * recognizer translates into otherToLanKey and the other party's into mineToLanKey. Modes two
     * and four build both recognizers and the synthesizer, mode three only the other party's
     * recognizer, and any other mode builds nothing, leaving startRecognizer with nothing to
     * start.
     */
    private void initPhone(String key, String region) {//初始化识别配置
        PhoneLanHistoryBean languageHistoryBean = LanguageUtils.getPhoneLanguage(SpConstants.PHONE_LAN);
        String mineToLanKey, mineFromLanKey, otherToLanKey, otherFromLanKey, speechName;
        if (languageHistoryBean != null) {
            mineToLanKey = languageHistoryBean.getMineTlKey();
        } else {
            mineToLanKey = Constant.Audio.DefaultToKeyT;
        }
        if (languageHistoryBean != null) {
            mineFromLanKey = languageHistoryBean.getMineSlKey();
        } else {
            mineFromLanKey = Constant.Audio.DefaultToKey;
        }
        if (languageHistoryBean != null) {
            otherToLanKey = languageHistoryBean.getOtherTlKey();
        } else {
            otherToLanKey = Constant.Audio.DefaultFromKeyT;
        }
        if (languageHistoryBean != null) {
            otherFromLanKey = languageHistoryBean.getOtherSlKey();
        } else {
            otherFromLanKey = Constant.Audio.DefaultFromKey;
        }
        if (languageHistoryBean != null) {
            speechName = languageHistoryBean.getSpeakKey();
        } else {
            speechName = "en-AU-NatashaNeural";
        }

        int phoneMode = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
        if (phoneMode == Constant.PhoneModelTwo || phoneMode == Constant.PhoneModelFour) {
            initMineTranslation(key, region, mineFromLanKey, otherToLanKey);
            initSpeechSynthesizer(key, region, speechName);
            initOtherTranslation(key, region, otherFromLanKey, mineToLanKey);
        } else if (phoneMode == Constant.PhoneModelThree) {
            initOtherTranslation(key, region, otherFromLanKey, mineToLanKey);
        }
    }

    private void initMineTranslation(String key, String region, String mineFromLanKey, String mineToLanKey) {//初始化我说的翻译
        SpeechTranslationConfig speechTranslationConfig = SpeechTranslationConfig.fromAuthorizationToken(key, region);
        speechTranslationConfig.setSpeechRecognitionLanguage(mineFromLanKey);
        speechTranslationConfig.addTargetLanguage(mineToLanKey);
        // The recognizer reads whatever sendMineData writes, so this PCM format has to match the
        // frames Linphone delivers.
        minePushStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(Constant.Audio.AudioSamples, Constant.Audio.AudioBits, Constant.Audio.AudioChannels));
        AudioConfig audioConfig = AudioConfig.fromStreamInput(minePushStream);
        mineRecognizer = new TranslationRecognizer(speechTranslationConfig, audioConfig);

        // Recognizing events pass partial text with isLast false; recognized events pass only
        // TranslatedSpeech results as final, so no-match and other reasons are dropped.
        mineRecognizer.recognizing.addEventListener((obj, result) -> handleTranslationResult(result.getResult().getOffset(), result.getResult().getText(), result.getResult().getTranslations(), true, false));
        mineRecognizer.recognized.addEventListener((obj, result) -> {
            if (result.getResult().getReason() == ResultReason.TranslatedSpeech) {
                handleTranslationResult(result.getResult().getOffset(), result.getResult().getText(), result.getResult().getTranslations(), true, true);
            }
        });
    }

    private void initSpeechSynthesizer(String key, String region, String speechName) {//初始化语音合成
        SpeechConfig speechConfig = SpeechConfig.fromAuthorizationToken(key, region);
        speechConfig.setSpeechSynthesisVoiceName(speechName);
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm);
        // A null audio config keeps the synthesized audio in the result instead of playing it, so
        // textToVoice can write it to a file and send it into the call.
        speechSynthesizer = new SpeechSynthesizer(speechConfig, null);
    }

    private void initOtherTranslation(String key, String region, String otherFromLanKey, String otherToLanKey) {//初始化对方翻译
        SpeechTranslationConfig speechTranslationConfig = SpeechTranslationConfig.fromAuthorizationToken(key, region);
        speechTranslationConfig.setSpeechRecognitionLanguage(otherFromLanKey);
        speechTranslationConfig.addTargetLanguage(otherToLanKey);
        // Same setup as the local side, fed by sendOtherData.
        otherPushStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(Constant.Audio.AudioSamples, Constant.Audio.AudioBits, Constant.Audio.AudioChannels));
        AudioConfig audioConfig = AudioConfig.fromStreamInput(otherPushStream);
        otherRecognizer = new TranslationRecognizer(speechTranslationConfig, audioConfig);

        otherRecognizer.recognizing.addEventListener((obj, result) -> handleTranslationResult(result.getResult().getOffset(), result.getResult().getText(), result.getResult().getTranslations(), false, false));
        otherRecognizer.recognized.addEventListener((obj, result) -> {
            if (result.getResult().getReason() == ResultReason.TranslatedSpeech) {
                handleTranslationResult(result.getResult().getOffset(), result.getResult().getText(), result.getResult().getTranslations(), false, true);
            }
        });
    }

    /**
     * Each recognizer has one target language, so the first map value is the translation. Results
     * with empty text, no translations or an empty translation never reach the listener.
     */
    private void handleTranslationResult(BigInteger offset, String message, Map<String, String> translations, boolean isMine, boolean isLast) {
        if (listener != null && !TextUtils.isEmpty(message) && translations != null && !translations.isEmpty()) {
            String firstValue = translations.values().iterator().next();
            if (!TextUtils.isEmpty(firstValue)) {
                listener.onRecognizer(offset, message, firstValue, isMine, isLast);
            }
        }
    }

    public void startRecognizer() {//启动识别
        if (mineRecognizer != null) {
            mineRecognizer.startContinuousRecognitionAsync();
        }
        if (otherRecognizer != null) {
            otherRecognizer.startContinuousRecognitionAsync();
        }
    }

    /**
     * Without release only recognition stops and the objects stay for a later startRecognizer.
     * With release each recognizer, and the synthesizer together with the local one, is closed
     * after its stop completes on the pool; a field is cleared only if it still holds that object,
     * so one built by a newer initPhone meanwhile survives.
     */
    public void stopRecognizer(boolean isRelease) {//停止识别
        if (otherRecognizer != null) {
            TranslationRecognizer oldOther = otherRecognizer;
            setOnTaskCompletedListener(oldOther.stopContinuousRecognitionAsync(), result -> {
                if (isRelease) {
                    oldOther.close();
                    if (otherRecognizer == oldOther) otherRecognizer = null;
                }
            });
        }

        if (mineRecognizer != null) {
            TranslationRecognizer oldMine = mineRecognizer;
            SpeechSynthesizer oldSynthesizer = speechSynthesizer;
            setOnTaskCompletedListener(oldMine.stopContinuousRecognitionAsync(), result -> {
                if (isRelease) {
                    oldMine.close();
                    if (mineRecognizer == oldMine) mineRecognizer = null;
                    if (oldSynthesizer != null) {
                        oldSynthesizer.close();
                        if (speechSynthesizer == oldSynthesizer) speechSynthesizer = null;
                    }
                }
            });
        }

        // Push streams and token polling are released at once, without waiting for the stops to
        // complete.
        if (isRelease) {
            destroyTokenScheduler();
            if (minePushStream != null) {
                minePushStream.close();
                minePushStream = null;
            }
            if (otherPushStream != null) {
                otherPushStream.close();
                otherPushStream = null;
            }
        }
    }

    /**
     * Synthesis blocks, so it runs on a one-off thread; shutdown lets that task finish and then
     * ends the thread. Only completed synthesis is written as a WAV file at path; with a core the
     * file is also played locally and the raw PCM bytes are set as outgoing call audio. Nothing
     * happens before the synthesizer exists.
     */
    public void textToVoice(String text, String path, Core mLinphoneCore, Factory mLinphoneFactory) {//文字转语音
        if (speechSynthesizer != null) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                SpeechSynthesisResult speak = speechSynthesizer.SpeakText(text);
                ResultReason reason = speak.getReason();
                byte[] bytes = speak.getAudioData();
                speak.close();
                if (reason != ResultReason.SynthesizingAudioCompleted) return;
                WavFileWriter.writeWavFile(path, bytes, (int) Constant.Audio.AudioSamples, Constant.Audio.AudioChannels, Constant.Audio.AudioBits);
                if (mLinphoneCore == null) return;
                mLinphoneCore.playLocal(path);
                Content content = mLinphoneFactory.createContent();
                content.setBuffer(bytes, bytes.length);
                mLinphoneCore.setSendOutDataBuffer(content);
            });
            executorService.shutdown();
        }
    }

    /**
     * Full release, then the listener is dropped so late SDK events no longer reach the caller.
     */
    public void destroy() {
        stopRecognizer(true);
        listener = null;
    }

    private interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }

    /**
     * Waits for the SDK future on the shared pool and runs the callback there, not on the main
     * thread. Because the task is a Callable, an exception from get ends it without calling
     * onCompleted.
     */
    private <T> void setOnTaskCompletedListener(Future<T> task, final OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = task.get();
            listener.onCompleted(result);
            return null;
        });
    }
}
