/*
 * Runs speech recognition, translation and speech synthesis through the Microsoft Speech SDK, and
 * forwards the recognized and translated text to one listener. startTokenRefresh clears the region
 * and schedules refreshToken with no delay. The first successful fetch builds the SDK objects for
 * the chosen function type, then reports onTokenSuccess. Each later fetch, scheduled after the
 * returned expiry, only pushes the new token into the objects that already exist. The caller then
 * calls startRecognizer, feeds PCM audio through sendByteData, and ends with stopRecognizer. All
 * methods share the recognizer, synthesizer, push-stream and region fields.
 */
package com.lp.translate.utils.tc;

import android.text.TextUtils;

import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.HotWordsDao;
import com.lp.translate.greendaoBean.HotWords;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.MicrosoftTokenBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.PhraseListGrammar;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat;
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
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 微软语音识别
 */
public class TcMicrosoftManager {

    /**
     * Single shared instance, created lazily by getInstance and never reset by this class.
     */
    private static volatile TcMicrosoftManager instance;

    /**
     * Synchronized, so concurrent first calls still create only one manager.
     */
    public static synchronized TcMicrosoftManager getInstance() {
        if (instance == null) {
            instance = new TcMicrosoftManager();
        }
        return instance;
    }

    /**
     * Holds at most one pending token fetch; each scheduling shuts the old executor down and
     * replaces it.
     */
    private ScheduledExecutorService wrTokenScheduler;

    /**
     * Set only for the plain speech modes (voice recognition and normal AI interview); these modes
     * translate nothing.
     */
    private SpeechRecognizer speechRecognizer;

    /**
     * Shared by the super, cross-space, AI interview bilingual, headset and dialogue modes, since
     * at most one mode is initialised per token chain.
     */
    private TranslationRecognizer translationRecognizer;

    /**
     * Dialogue mode only: speaks the text in the top language; stays null when no voice matches
     * that language.
     */
    private SpeechSynthesizer topSpeechSynthesizer;

    /**
     * Dialogue mode only: speaks the text in the bottom language; stays null when no voice matches
     * that language.
     */
    private SpeechSynthesizer bottomSpeechSynthesizer;

    /**
     * Headset mode only: speaks the headset target language.
     */
    private SpeechSynthesizer headsetSpeechSynthesizer;

    private OnMicrosoftListener onMicrosoftListener;
    private OnSpeechSynthesizerListener synthesizerListener;

    /**
     * Replaced each time initAudioConfig builds a recognizer, so it always feeds the most recently
     * built one.
     */
    private PushAudioInputStream dataPushStream;

    /**
     * Empty on the first request of a chain; after that it holds the area the backend returned and
     * is sent back on each refresh.
     */
    private String region = "";


    public void setOnMicrosoftListener(OnMicrosoftListener onMicrosoftListener) {
        this.onMicrosoftListener = onMicrosoftListener;
    }

    public void setSynthesizerListener(OnSpeechSynthesizerListener synthesizerListener) {
        this.synthesizerListener = synthesizerListener;
    }

    /**
     * Data written before initialisation or after stopRecognizer is silently dropped. The bytes
     * must match the PCM sample rate, bit depth and channel count set in initAudioConfig.
     */
    public void sendByteData(byte[] data) {
        if (dataPushStream != null) {
            dataPushStream.write(data);
        }
    }

    //region====================发送token=====================

    //开始定时刷新token
    public void startTokenRefresh(int functionType, boolean isFinish) {
        // Clears the stored area so the first token request sends an empty region and uses
        // whatever area the backend returns.
        region = "";
        // A delay of 0 is what marks the fetch as the initial one that builds the recognizers.
        scheduleTokenRefresh(0, functionType, isFinish);
    }

    // 定时发送token
    private void scheduleTokenRefresh(long delaySeconds, int functionType, boolean isFinish) {
        // Cancels any refresh still pending, so only one chain of refreshes runs.
        destroyTokenScheduler();
        wrTokenScheduler = Executors.newSingleThreadScheduledExecutor();
        // isInit comes from the delay. A first call has delay 0, so isInit is true. A follow-up
        // scheduled with expires 480 has delay 480, so isInit is false and the tokens are only
        // swapped. isFinish is passed on unchanged as isStart.
        wrTokenScheduler.schedule(() -> refreshToken(functionType, delaySeconds == 0, isFinish), delaySeconds, TimeUnit.SECONDS);
    }

    // 发token
    private void refreshToken(int functionType, boolean isInit, boolean isStart) {
        // The request runs on an io thread and its callbacks run on the Android main thread, so
        // listener calls and the rescheduling below happen on the main thread.
        BaseRequest.getInstance()
                .getApiService()
                .GetWrTokenApi(region)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<MicrosoftTokenBean>() {
                    @Override
                    public void onSuccess(BaseResponse<MicrosoftTokenBean> result) {
                        MicrosoftTokenBean content = result.getResult();
                        if (content != null) {
                            String key = content.getKey();
                            String area = content.getArea();
                            // Stored so the next refresh asks for a token in the same area.
                            region = area;
                            // Only the first fetch builds SDK objects. An unknown functionType
                            // builds nothing, yet onTokenSuccess still fires.
                            if (isInit) {
                                initRecognizer(functionType, key, area);
                                if (onMicrosoftListener != null)
                                    onMicrosoftListener.onTokenSuccess(isStart);
                            } else {
                                refreshRecognizer(functionType, key);
                            }
                            long expires = content.getExpires();
                            // An expiry of 0 is treated as unset and falls back to 480 seconds, so
                            // the delay is never 0 again and later fetches never re-enter the init
                            // branch.
                            if (expires == 0) {
                                expires = 480;
                            }
                            // Each success schedules the next fetch, which keeps the chain alive
                            // until notifyError, destroyTokenScheduler or stopRecognizer ends it.
                            scheduleTokenRefresh(expires, functionType, isStart);
                        } else {
                            // A response with no result counts as failure, just like a network
                            // error.
                            notifyError(isInit);
                        }
                    }

                    @Override
                    public void onError(String e) {
                        notifyError(isInit);
                    }
                });
    }
    //endregion

    //region====================初始化=====================
    private void initRecognizer(int functionType, String key, String area) {
        // Maps each function type to a builder and to the stored-language key that builder reads
        // the from/to languages from.
        if (functionType == Constant.SuperType) {//特翻
            initTranslation(key, area, SpConstants.WR_SUPER);
        } else if (functionType == Constant.VoiceDisType) {//语音识别
            initSpeech(key, area, SpConstants.VOICE_LAN);
        } else if (functionType == Constant.HeadsetType) {//耳机
            initHeadset(key, area, SpConstants.HEADSET_LAN);
        } else if (functionType == Constant.AiInterviewNormalType) {//AI面试 普通模式
            initSpeech(key, area, SpConstants.AI_INTERVIEW);
        } else if (functionType == Constant.AiInterviewDoubleType) {//AI面试 双语模式
            initTranslation(key, area, SpConstants.AI_INTERVIEW);
        } else if (functionType == Constant.DialogueType) {//双语谈话
            initBilingual(key, area, SpConstants.DIALOGUE_LAN);
        } else if (functionType == Constant.SuperCrossType) {//全空间
            initTranslation(key, area, SpConstants.WR_CROSS_SUPER);
        }
    }

    //更新token
    private void refreshRecognizer(int functionType, String key) {
        // The groups here must match the objects initRecognizer built for the same type; a null
        // object is skipped instead of being created.
        if (functionType == Constant.SuperType || functionType == Constant.AiInterviewDoubleType || functionType == Constant.SuperCrossType) {//特翻或AI面试/全空间 双语模式
            if (translationRecognizer != null)
                translationRecognizer.setAuthorizationToken(key);
        } else if (functionType == Constant.VoiceDisType || functionType == Constant.AiInterviewNormalType) {//语音识别或Ai模式
            if (speechRecognizer != null)
                speechRecognizer.setAuthorizationToken(key);
        } else if (functionType == Constant.HeadsetType) {//耳机
            if (translationRecognizer != null)
                translationRecognizer.setAuthorizationToken(key);
            if (headsetSpeechSynthesizer != null)
                headsetSpeechSynthesizer.setAuthorizationToken(key);
        } else if (functionType == Constant.DialogueType) {//双语谈话
            if (translationRecognizer != null)
                translationRecognizer.setAuthorizationToken(key);
            if (topSpeechSynthesizer != null)
                topSpeechSynthesizer.setAuthorizationToken(key);
            if (bottomSpeechSynthesizer != null)
                bottomSpeechSynthesizer.setAuthorizationToken(key);
        }
    }

    /**
     * Ends the refresh chain. Code 1 is sent when the first fetch failed and code 2 when a later
     * refresh failed.
     */
    private void notifyError(boolean isInit) {
        destroyTokenScheduler();
        if (onMicrosoftListener != null)
            onMicrosoftListener.onError(isInit ? 1 : 2);
    }

    /**
     * shutdownNow drops a refresh that has not run yet. Setting the field to null lets a later
     * scheduling start cleanly.
     */
    public void destroyTokenScheduler() {
        if (wrTokenScheduler != null && !wrTokenScheduler.isShutdown()) {
            wrTokenScheduler.shutdownNow();
            wrTokenScheduler = null;
        }
    }

    /**
     * Assigns a fresh push stream as a side effect, so sendByteData writes to the recognizer built
     * by this call.
     */
    private AudioConfig initAudioConfig() {
        dataPushStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(
                Constant.Audio.AudioSamples, Constant.Audio.AudioBits, Constant.Audio.AudioChannels));
        return AudioConfig.fromStreamInput(dataPushStream);
    }

    //语音识别/AI面试普通模式
    private void initSpeech(String key, String area, String type) {
        // The recognition language comes from the saved settings for this mode's type key.
        String from = LanguageUtils.getFromOriginalKey(type);
        SpeechConfig speechConfig = SpeechConfig.fromAuthorizationToken(key, area);
        speechConfig.setSpeechRecognitionLanguage(from);
        speechRecognizer = new SpeechRecognizer(speechConfig, initAudioConfig());
        // The hot-word phrase list is attached right after the recognizer is built and before
        // recognition starts.
        addPhrase(from, speechRecognizer);
        // Partial hypotheses are forwarded with isComplete false and final results with true; both
        // carry the SDK offset of the utterance.
        speechRecognizer.recognizing.addEventListener((o, speechRecognitionEventArgs) ->
                handleSpeechResult(speechRecognitionEventArgs.getResult().getOffset(), speechRecognitionEventArgs.getResult().getText(), false));
        speechRecognizer.recognized.addEventListener((o, speechRecognitionEventArgs) ->
                handleSpeechResult(speechRecognitionEventArgs.getResult().getOffset(), speechRecognitionEventArgs.getResult().getText(), true));
        // Cancellation is only logged; the listener is not told, so the caller sees recognition
        // simply stop.
        speechRecognizer.canceled.addEventListener((o, speechRecognitionCanceledEventArgs) -> {
            //取消识别的一些原因
            Logger.e("测试", speechRecognitionCanceledEventArgs.getResult().getReason().name());
            Logger.e("测试", speechRecognitionCanceledEventArgs.getErrorCode() + "");
            Logger.e("测试", speechRecognitionCanceledEventArgs.getErrorDetails());
        });
    }

    //特翻/AI面试双语模式
    private void initTranslation(String key, String area, String type) {
        // Falls back to the default from and to keys when no language pair is saved for this type.
        LanHistoryBean bean = LanguageUtils.getLanguage(type);
        String from = bean != null ? bean.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
        String to = bean != null ? bean.getToTranslationKey() : Constant.Audio.DefaultToKeyT;
        SpeechTranslationConfig translationConfig = SpeechTranslationConfig.fromAuthorizationToken(key, area);
        translationConfig.setSpeechRecognitionLanguage(from);
        translationConfig.addTargetLanguage(to);
        translationRecognizer = new TranslationRecognizer(translationConfig, initAudioConfig());
        addPhrase(from, translationRecognizer);
        translationRecognizer.recognizing.addEventListener((o, translationRecognitionEventArgs) ->
                handleTranslationResult(translationRecognitionEventArgs.getResult().getOffset(), translationRecognitionEventArgs.getResult().getText(), translationRecognitionEventArgs.getResult().getTranslations(), false));
        // Only finals with reason TranslatedSpeech are passed on; other final reasons are dropped.
        translationRecognizer.recognized.addEventListener((o, translationRecognitionEventArgs) -> {
            if (translationRecognitionEventArgs.getResult().getReason() == ResultReason.TranslatedSpeech)
                handleTranslationResult(translationRecognitionEventArgs.getResult().getOffset(), translationRecognitionEventArgs.getResult().getText(), translationRecognitionEventArgs.getResult().getTranslations(), true);
        });
    }

    /**
     * Does nothing unless the pro feature is usable. It loads the current user's hot words for
     * this language key, adds each to the recognizer's phrase list, and weights the list at 2.0.
     * An empty result adds no grammar at all.
     */
    private void addPhrase(String from, Recognizer recognizer) {
        if (!OftenUtils.isCanUseFunction(Constant.ProType))
            return;
        List<HotWords> list = MyApplication.getDaoSession()
                .getHotWordsDao()
                .queryBuilder()
                .where(HotWordsDao.Properties.UserId.eq(SpUtils.getValue(SpConstants.USER_ID, ""))
                        , HotWordsDao.Properties.Key.eq(from))
                .list();
        if (list != null && !list.isEmpty()) {
            PhraseListGrammar phraseListGrammar = PhraseListGrammar.fromRecognizer(recognizer);
            for (HotWords words : list) {
                phraseListGrammar.addPhrase(words.getContent());
            }
            phraseListGrammar.setWeight(2.0);
        }
    }

    //耳机
    private void initHeadset(String key, String area, String type) {
        // Same recognizer setup as initTranslation, plus a synthesizer for the target language so
        // the translation can be spoken into the headset.
        LanHistoryBean bean = LanguageUtils.getLanguage(type);
        String from = bean != null ? bean.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
        String to = bean != null ? bean.getToTranslationKey() : Constant.Audio.DefaultToKeyT;
        // The synthesizer is built first and may be null if no voice exists for the target
        // language; the recognizer is built either way.
        headsetSpeechSynthesizer = initSpeechSynthesizer(to, key, area);
        SpeechTranslationConfig translationConfig = SpeechTranslationConfig.fromAuthorizationToken(key, area);
        translationConfig.setSpeechRecognitionLanguage(from);
        translationConfig.addTargetLanguage(to);
        translationRecognizer = new TranslationRecognizer(translationConfig, initAudioConfig());
        addPhrase(from, translationRecognizer);
        translationRecognizer.recognizing.addEventListener((o, translationRecognitionEventArgs) ->
                handleTranslationResult(translationRecognitionEventArgs.getResult().getOffset(), translationRecognitionEventArgs.getResult().getText(), translationRecognitionEventArgs.getResult().getTranslations(), false));
        translationRecognizer.recognized.addEventListener((o, translationRecognitionEventArgs) -> {
            if (translationRecognitionEventArgs.getResult().getReason() == ResultReason.TranslatedSpeech)
                handleTranslationResult(translationRecognitionEventArgs.getResult().getOffset(), translationRecognitionEventArgs.getResult().getText(), translationRecognitionEventArgs.getResult().getTranslations(), true);
        });
    }

    //双语谈话
    private void initBilingual(String key, String area, String type) {
        // toTop and toBottom are the two sides' languages. There is no fixed source language: both
        // are translation targets, and the spoken language is detected.
        LanHistoryBean bean = LanguageUtils.getLanguage(type);
        String toTop = bean != null ? bean.getFromTranslationKey() : Constant.Audio.DefaultFromKeyT;
        String toBottom = bean != null ? bean.getToTranslationKey() : Constant.Audio.DefaultToKeyT;
        // Both synthesizers are built before the endpoint, so an invalid URI leaves them set while
        // translationRecognizer is not assigned here.
        try {
            topSpeechSynthesizer = initSpeechSynthesizer(toTop, key, area);
            bottomSpeechSynthesizer = initSpeechSynthesizer(toBottom, key, area);
            // The endpoint host is built from the area that came with the token, so a null or odd
            // area changes the address.
            SpeechTranslationConfig translationConfig = SpeechTranslationConfig.fromEndpoint(
                    new URI("wss://" + area + ".stt.speech.microsoft.com/speech/universal/v2"));
            // The endpoint-based config is built without a token, so the token must be set on it
            // explicitly.
            translationConfig.setAuthorizationToken(key);
            // Open-range detection lets the service pick the spoken language, so either side can
            // talk.
            AutoDetectSourceLanguageConfig autoDetectSourceLanguageConfig = AutoDetectSourceLanguageConfig.fromOpenRange();
            translationConfig.addTargetLanguage(toTop);
            translationConfig.addTargetLanguage(toBottom);
            translationRecognizer = new TranslationRecognizer(translationConfig, autoDetectSourceLanguageConfig, initAudioConfig());
            // Each result's translation map is read by the two target keys, with a missing key
            // giving "". The top-language text is passed as inputText and the bottom-language text
            // as translateText.
            translationRecognizer.recognizing.addEventListener((o, translationRecognitionEventArgs) ->
                    handleBilingualResult(translationRecognitionEventArgs.getResult().getOffset(), translationRecognitionEventArgs.getResult().getTranslations().getOrDefault(toTop, ""), translationRecognitionEventArgs.getResult().getTranslations().getOrDefault(toBottom, ""), false));
            translationRecognizer.recognized.addEventListener((o, translationRecognitionEventArgs) ->
                    handleBilingualResult(translationRecognitionEventArgs.getResult().getOffset(), translationRecognitionEventArgs.getResult().getTranslations().getOrDefault(toTop, ""), translationRecognitionEventArgs.getResult().getTranslations().getOrDefault(toBottom, ""), true));
        } catch (URISyntaxException e) {
            //地址无效时不创建识别器
        }
    }

    //初始化语音合成
    private SpeechSynthesizer initSpeechSynthesizer(String object, String key, String area) {
        // The voice name comes from the language key. If the lookup returns an empty string, the
        // method returns null before building a synthesizer, so every caller must null-check it.
        SpeechConfig speechSynthesisConfig = SpeechConfig.fromAuthorizationToken(key, area);
        String voiceKey = LanguageUtils.getVoiceKey(object);
        if (voiceKey.isEmpty()) {
            return null;
        }
        speechSynthesisConfig.setSpeechSynthesisVoiceName(voiceKey);
        // Raw 16 kHz 16-bit mono PCM output, played on the device's default speaker.
        speechSynthesisConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm);
        AudioConfig audioOutputConfig = AudioConfig.fromDefaultSpeakerOutput();
        SpeechSynthesizer speechSynthesizer = new SpeechSynthesizer(speechSynthesisConfig, audioOutputConfig);
        // synthesizerListener is read when each synthesis finishes, so a listener set or cleared
        // later still takes effect.
        speechSynthesizer.SynthesisCompleted.addEventListener((o, synthesisEventArgs) -> {
            if (synthesizerListener != null) {
                synthesizerListener.SynthesisCompleted();
            }
        });
        return speechSynthesizer;
    }
    //endregion

    //region====================识别回调=====================

    /**
     * 语音识别
     */
    private void handleSpeechResult(BigInteger offset, String text, boolean isComplete) {
        // Empty partials or finals, such as silence, are dropped before reaching the listener.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (onMicrosoftListener != null) {
            // An empty string is passed as translateText because plain recognition has no
            // translation.
            onMicrosoftListener.onRecognizer(offset, text, "", isComplete);
        }
    }

    /**
     * 翻译回调
     */
    private void handleTranslationResult(BigInteger offset, String text, Map<String, String> translationResult, boolean isComplete) {
        // The listener is checked first, so results are discarded once destroyListener has run.
        if (onMicrosoftListener == null) {
            return;
        }
        if (TextUtils.isEmpty(text) || translationResult == null || translationResult.isEmpty()) {
            return;
        }

        // Takes the first map value. These modes add exactly one target language, so that value is
        // the translation into it.
        String translate = translationResult.values().iterator().next();
        if (!TextUtils.isEmpty(translate)) {
            onMicrosoftListener.onRecognizer(offset, text, translate, isComplete);
        }
    }

    /**
     * 双语回调
     */
    private void handleBilingualResult(BigInteger offset, String inputText, String translateText, boolean isComplete) {
        // Both sides must be non-empty. A partial with only one translation ready is skipped.
        if (onMicrosoftListener != null && !TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(translateText)) {
            onMicrosoftListener.onRecognizer(offset, inputText, translateText, isComplete);
        }
    }
    //endregion

    /**
     * 开始识别
     */
    public void startRecognizer() {
        // Starts whichever recognizers exist. Called before the first token fetch succeeds, it
        // does nothing.
        if (speechRecognizer != null) {
            speechRecognizer.startContinuousRecognitionAsync();
        }

        if (translationRecognizer != null) {
            translationRecognizer.startContinuousRecognitionAsync();
        }
    }

    //结束识别
    public void stopRecognizer() {
        if (speechRecognizer != null) {
            // A local copy lets the completion callback close exactly this instance. It clears the
            // field only if no newer recognizer has replaced it meanwhile.
            SpeechRecognizer recognizer = speechRecognizer;
            setOnTaskCompletedListener(recognizer.stopContinuousRecognitionAsync(), x -> {
                recognizer.close();
                if (speechRecognizer == recognizer) {
                    speechRecognizer = null;
                }
            });
        }
        if (translationRecognizer != null) {
            // Closing the recognizer and all three synthesizers waits on a background pool thread
            // until the stop task completes.
            setOnTaskCompletedListener(translationRecognizer.stopContinuousRecognitionAsync(), x -> {
                translationRecognizer.close();
                translationRecognizer = null;
                if (topSpeechSynthesizer != null) {
                    topSpeechSynthesizer.close();
                    topSpeechSynthesizer = null;
                }
                if (bottomSpeechSynthesizer != null) {
                    bottomSpeechSynthesizer.close();
                    bottomSpeechSynthesizer = null;
                }
                if (headsetSpeechSynthesizer != null) {
                    headsetSpeechSynthesizer.close();
                    headsetSpeechSynthesizer = null;
                }
            });
        }
        // Unlike the closes above, the token chain is stopped and the push stream closed at once,
        // without waiting for the asynchronous stops.
        destroyTokenScheduler();
        if (dataPushStream != null) {
            dataPushStream.close();
            dataPushStream = null;
        }
    }

    //销毁listener
    public void destroyListener() {
        // Recognition and synthesis events that arrive after this point are silently ignored.
        onMicrosoftListener = null;
        synthesizerListener = null;
    }

    /**
     * 合成播放其他文本
     */
    public void speakingText(String text, boolean isTop) {
        // isTop selects the top synthesizer, otherwise the bottom one. If the chosen one is null
        // (no voice, or stopped), nothing is spoken.
        if (isTop) {
            if (topSpeechSynthesizer != null) {
                topSpeechSynthesizer.StartSpeakingTextAsync(text);
            }
        } else {
            if (bottomSpeechSynthesizer != null) {
                bottomSpeechSynthesizer.StartSpeakingTextAsync(text);
            }
        }
    }

    /**
     * 停止播放合成文本
     */
    public void stopSpeakingText() {
        // Stops playback on both dialogue synthesizers. The headset synthesizer is not stopped
        // here.
        if (topSpeechSynthesizer != null) {
            topSpeechSynthesizer.StopSpeakingAsync();
        }
        if (bottomSpeechSynthesizer != null) {
            bottomSpeechSynthesizer.StopSpeakingAsync();
        }
    }

    //耳机播放
    public void headsetSpeakingText(String text) {
        // Null when no voice matched the headset target language or after stopRecognizer has run.
        if (headsetSpeechSynthesizer != null) {
            // The synthesis call is started off the caller's thread on the shared cached pool.
            s_executorService.execute(() -> headsetSpeechSynthesizer.StartSpeakingTextAsync(text));
        }
    }

    /**
     * Receives token status, errors and recognition results, on whichever thread raised them.
     */
    public interface OnMicrosoftListener {

        /**
         * isFinish is the flag the caller passed to startTokenRefresh, returned unchanged once the
         * first token arrives and the recognizers are built.
         */
        void onTokenSuccess(boolean isFinish);

        void onError(int type);//1请求失败，2token刷新失败

        /**
         * translateText is empty in the plain speech modes. isComplete is false for partial
         * hypotheses and true for finals.
         */
        void onRecognizer(BigInteger offset, String inputText, String translateText, boolean isComplete);
    }


    /**
     * Called once per finished synthesis on any of the synthesizers, with no hint of which one.
     */
    public interface OnSpeechSynthesizerListener {
        void SynthesisCompleted();
    }

    //region task 回调接口
    private interface OnTaskCompletedListener<T> {
        /**
         * Receives the value of the awaited Future.
         */
        void onCompleted(T taskResult);
    }

    //在后台线程等待异步任务完成后回调
    private static final ExecutorService s_executorService;

    static {
        // A cached pool shared by all callers. Each waiting task holds one thread, and idle
        // threads are reused.
        s_executorService = Executors.newCachedThreadPool();
    }

    /**
     * Blocks a pool thread on task.get() and then calls the listener on that thread. If get
     * throws, the exception stays in the discarded Future from submit and the listener never runs.
     */
    private  <T> void setOnTaskCompletedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = task.get();
            listener.onCompleted(result);
            return null;
        });
    }
    //endregion
}
