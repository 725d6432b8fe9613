/*
 * Drives cloud speech recognition, translation and synthesis using a token fetched from the app's
 * backend. startTokenRefresh bumps tokenSession and schedules an immediate token request. The
 * first successful response builds the engine for the mode type and reports onTokenSuccess; each
 * later response only pushes the new token into the existing objects and reschedules. Audio enters
 * through sendByteData, results leave through OnMicrosoftListener, and synthesized PCM goes out
 * through OnSpeechSynthesizerListener. startRecognizer must follow onTokenSuccess, because the
 * recognizer fields stay null until then, and stopRecognizer tears everything down and invalidates
 * pending token responses.
 */
package com.lp.translate.utils.tc

import android.text.TextUtils

import com.lp.translate.base.MyApplication
import com.lp.translate.constants.Constant
import com.lp.translate.constants.SpConstants
import com.lp.translate.greendao.HotWordsDao
import com.lp.translate.httpBean.BaseResponse
import com.lp.translate.httpBean.MicrosoftTokenBean
import com.lp.translate.httpUtils.BaseObserver
import com.lp.translate.httpUtils.BaseRequest
import com.lp.translate.model.RecognizerData
import com.lp.translate.utils.Logger
import com.lp.translate.utils.OftenUtils
import com.lp.translate.utils.SpUtils
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult
import com.microsoft.cognitiveservices.speech.CancellationErrorCode
import com.microsoft.cognitiveservices.speech.OutputFormat
import com.microsoft.cognitiveservices.speech.PhraseListGrammar
import com.microsoft.cognitiveservices.speech.ProfanityOption
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.Recognizer
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigInteger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Process-wide singleton: every field below is shared by all callers, so only one recognition mode
 * can be live at a time.
 */
class TcMicrosoftManager {

    companion object {
        @Volatile
        private var instance: TcMicrosoftManager? = null
        /**
         * Shared cached pool that runs the blocking waits in setOnTaskCompletedListener and the
         * headset synthesis calls, off the caller's thread.
         */
        private val s_executorService: ExecutorService = Executors.newCachedThreadPool()
        @JvmStatic
        @Synchronized
        fun getInstance(): TcMicrosoftManager {
            // getInstance is synchronized, so two threads calling it at once still get the same
            // instance.
            if (instance == null) instance = TcMicrosoftManager()
            return instance!!
        }
    }

    interface OnMicrosoftListener {
        /**
         * isStart is the flag the caller passed to startTokenRefresh, handed back unchanged once
         * the engine has been built.
         */
        fun onTokenSuccess(isStart: Boolean)

        /**
         * type is 1 when the first token request fails, so no engine exists, and 2 when a later
         * refresh fails while an engine may already be running.
         */
        fun onError(type: Int)

        fun onRecognizer(data: RecognizerData)
    }

    interface OnSpeechSynthesizerListener {
        fun onAudioData(audioData: ByteArray)

        fun onStart()

        fun onStop()

        fun onComplete()
    }

    private var onMicrosoftListener: OnMicrosoftListener? = null

    fun setOnMicrosoftListener(onMicrosoftListener: OnMicrosoftListener?) {
        this.onMicrosoftListener = onMicrosoftListener
    }

    private var synthesizerListener: OnSpeechSynthesizerListener? = null

    fun setSynthesizerListener(synthesizerListener: OnSpeechSynthesizerListener?) {
        this.synthesizerListener = synthesizerListener
    }

    private var wrTokenScheduler: ScheduledExecutorService? = null
    /**
     * Replaced by each initAudioConfig call and nulled by stopRecognizer; sendByteData writes into
     * whatever stream is current.
     */
    private var dataPushStream: PushAudioInputStream? = null
    private var speechRecognizer: SpeechRecognizer? = null
    private var translationRecognizer: TranslationRecognizer? = null

    /**
     * top and bottom are built only in dialogue mode and headset only in headset mode; the others
     * stay null.
     */
    private var topSpeechSynthesizer: SpeechSynthesizer? = null
    private var bottomSpeechSynthesizer: SpeechSynthesizer? = null
    private var headsetSpeechSynthesizer: SpeechSynthesizer? = null

    /**
     * Area returned by the last token response and sent back on the next request;
     * startTokenRefresh clears it so a new session starts without one.
     */
    private var region = ""

    /**
     * Set before the push stream is closed, so writers that already hold the stream stop writing
     * to it.
     */
    @Volatile
    private var streamClosed: Boolean = false

    /**
     * Generation counter bumped by startTokenRefresh and stopRecognizer; token callbacks carrying
     * an older value are dropped.
     */
    @Volatile
    private var tokenSession: Int = 0

    /**
     *  推流音频数据
     */
    fun sendByteData(byteArray: ByteArray) {
        // Copied to a local first, so stopRecognizer nulling the field mid-call cannot cause a
        // null dereference here.
        val pushStream = dataPushStream ?: return
        if (streamClosed) return
        try {
            // Any write failure, such as a stream closed concurrently, is swallowed, so the audio
            // chunk is simply lost.
            pushStream.write(byteArray)
        } catch (ignored: Exception) {
        }
    }

    /**
     *  启动定时刷新Token
     */
    fun startTokenRefresh(type: Int, isStart: Boolean) {
        streamClosed = false
        // Bumping the session makes any response still in flight from an earlier start compare
        // unequal and be ignored.
        tokenSession++
        region = ""
        // A delay of 0 is what marks the first request as the initialising one in
        // scheduleTokenRefresh.
        scheduleTokenRefresh(0, type, isStart)
    }

    private fun scheduleTokenRefresh(delay: Long, type: Int, isStart: Boolean) {
        // Each reschedule replaces the executor, so at most one pending refresh exists; calling it
        // from inside onSuccess only shuts down an executor whose task has already run.
        destroyTokenScheduler()
        wrTokenScheduler = Executors.newSingleThreadScheduledExecutor()
        // isInit is derived from the delay: 0 only on the first call, while later delays come from
        // the token's expiry, which is never 0 because of the 480 fallback.
        wrTokenScheduler?.schedule({ refreshToken(type, delay == 0L, isStart) }, delay, TimeUnit.SECONDS)
    }

    private fun refreshToken(type: Int, isInit: Boolean, isStart: Boolean) {
        // Captured when the request is issued; the response is compared against tokenSession again
        // because start or stop may have run meanwhile.
        val session = tokenSession
        BaseRequest.getInstance().apiService.GetWrTokenApi(region).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(object : BaseObserver<MicrosoftTokenBean>() {

                override fun onSuccess(baseResponse: BaseResponse<MicrosoftTokenBean>) {
                    // Responses are observed on the main thread, so the engine setup and
                    // rescheduling below also run there.
                    if (session != tokenSession) return
                    val tokenBean = baseResponse.result
                    if (null != tokenBean) {
                        val token = tokenBean.key ?: ""
                        // Stored so the next refresh asks for a token in the same area.
                        region = tokenBean.area
                        // On the first token the engine is built before onTokenSuccess fires, so a
                        // listener that calls startRecognizer finds it ready.
                        if (isInit) {
                            initRecognizer(type, token, region)
                            onMicrosoftListener?.onTokenSuccess(isStart)
                        } else {
                            refreshRecognizer(type, token)
                        }
                        // Expiry is used as a delay in seconds; 0 falls back to 480, so a response
                        // with expires 600 refreshes after 600 seconds and one with 0 after 480.
                        val tokenExpires = if (tokenBean.expires == 0L) 480L else tokenBean.expires
                        scheduleTokenRefresh(tokenExpires, type, isStart)
                    } else {
                        // A response without a result body is treated like a failed request.
                        notifyError(isInit)
                    }
                }

                override fun onError(error: String) {
                    if (session != tokenSession) return
                    notifyError(isInit)
                }
            })
    }

    /**
     *  初始化引擎
     */
    private fun initRecognizer(type: Int, token: String, region: String) {
        // Maps each mode type to an engine builder and the stored-language key it reads; a type
        // not listed builds nothing, yet onTokenSuccess still fires.
        if (type == Constant.SuperType) {
            initTranslation(token, region, SpConstants.WR_SUPER)
        } else if (type == Constant.VoiceDisType) {
            initSpeech(token, region, SpConstants.VOICE_LAN)
        } else if (type == Constant.HeadsetType) {
            initHeadset(token, region, SpConstants.HEADSET_LAN)
        } else if (type == Constant.AiInterviewNormalType) {
            initSpeech(token, region, SpConstants.AI_INTERVIEW)
        } else if (type == Constant.AiInterviewDoubleType) {
            initTranslation(token, region, SpConstants.AI_INTERVIEW)
        } else if (type == Constant.DialogueType) {
            initBilingual(token, region, SpConstants.DIALOGUE_LAN)
        } else if (type == Constant.SuperCrossType) {
            initTranslation(token, region, SpConstants.WR_CROSS_SUPER)
        } else if (type == Constant.SuperProType) {
            initTranslation(token, region, SpConstants.WR_SUPER_AI)
        } else if (type == Constant.VideoType || type == Constant.VoiceType) {
            initTranslation(token, region, SpConstants.AUDIO_VIDEO_LAN)
        }
    }

    private fun refreshRecognizer(type: Int, token: String) {
        // Must mirror initRecognizer: each type updates the objects its builder created, including
        // the synthesizers used in headset and dialogue modes.
        if (type == Constant.SuperType || type == Constant.AiInterviewDoubleType || type == Constant.SuperCrossType || type == Constant.SuperProType || type == Constant.VideoType || type == Constant.VoiceType) {
            translationRecognizer?.authorizationToken = token
        } else if (type == Constant.VoiceDisType || type == Constant.AiInterviewNormalType) {
            speechRecognizer?.authorizationToken = token
        } else if (type == Constant.HeadsetType) {
            translationRecognizer?.authorizationToken = token
            headsetSpeechSynthesizer?.authorizationToken = token
        } else if (type == Constant.DialogueType) {
            translationRecognizer?.authorizationToken = token
            topSpeechSynthesizer?.authorizationToken = token
            bottomSpeechSynthesizer?.authorizationToken = token
        }
    }

    private fun notifyError(isInit: Boolean) {
        destroyTokenScheduler()
        // Cancels further refreshes before reporting, so a failed refresh is not retried
        // automatically.
        onMicrosoftListener?.onError(if (isInit) 1 else 2)
    }

    fun destroyTokenScheduler() {
        // Only a live executor is shut down and nulled; scheduleTokenRefresh creates a new one
        // regardless.
        if (wrTokenScheduler != null && !wrTokenScheduler?.isShutdown!!) {
            wrTokenScheduler?.shutdownNow()
            wrTokenScheduler = null
        }
    }

    private fun initAudioConfig(): AudioConfig {
        val format = AudioStreamFormat.getWaveFormatPCM(Constant.Audio.AudioSamples, Constant.Audio.AudioBits, Constant.Audio.AudioChannels)
        // Each engine build creates a fresh push stream in the PCM format set by the
        // Constant.Audio values, and sendByteData feeds it.
        dataPushStream = AudioInputStream.createPushStream(format)
        return AudioConfig.fromStreamInput(dataPushStream!!)
    }

    /**
     *  初始化 语音识别
     */
    private fun initSpeech(token: String, region: String, key: String) {
        // The language code from the stored key is both the recognition language and the hot-word
        // lookup key.
        val model = LanguageUtils.getFromOriginalKey(key)
        val speechConfig = SpeechConfig.fromAuthorizationToken(token, region)
        speechConfig.setSpeechRecognitionLanguage(model)
        speechRecognizer = SpeechRecognizer(speechConfig, initAudioConfig())
        addPhrase(model, speechRecognizer!!)
        // Partial and final results share one handler and differ only by the finalResult flag.
        speechRecognizer?.recognizing?.addEventListener { _, event -> handleSpeechResult(event.result.offset, event.result.text, false) }
        speechRecognizer?.recognized?.addEventListener { _, event -> handleSpeechResult(event.result.offset, event.result.text, true) }
        // Cancellation here is only logged; no error reaches the listener.
        speechRecognizer?.canceled?.addEventListener { _, event ->
            Logger.e("测试", "" + event.result.reason.name)
            Logger.e("测试", "" + event.errorCode)
            Logger.e("测试", event.errorDetails)
        }
    }

    /**
     *  初始化 翻译语音识别
     */
    private fun initTranslation(token: String, region: String, key: String) {
        val type = LanguageUtils.getLanguage(key)
        val fromModel: String
        val toModel: String
        // The audio/video key reverses direction: recognition uses the type's to-side code and
        // translation goes into its from-side code, each with its own default.
        if (key == SpConstants.AUDIO_VIDEO_LAN) {
            fromModel = type?.toOriginalKey ?: Constant.Audio.DefaultToKey
            toModel = type?.fromTranslationKey ?: Constant.Audio.DefaultFromKeyT
        } else {
            fromModel = type?.fromOriginalKey ?: Constant.Audio.DefaultFromKey
            toModel = type?.toTranslationKey ?: Constant.Audio.DefaultToKeyT
        }
        Logger.e("MicrosoftAsrImpl", "SourceLanguage：" + fromModel + "TargetLanguage: " + toModel)
        val translationConfig = SpeechTranslationConfig.fromAuthorizationToken(token, region)
        translationConfig.speechRecognitionLanguage = fromModel
        translationConfig.addTargetLanguage(toModel)
        translationRecognizer = TranslationRecognizer(translationConfig, initAudioConfig())
        // Hot words are looked up by the recognition language code, so they match only when the
        // spoken language matches.
        addPhrase(fromModel, translationRecognizer!!)
        translationRecognizer?.recognizing?.addEventListener { _, event -> handleTranslationResult(event.result.offset, event.result.text, event.result.translations, false) }
        // Final results are forwarded only when the reason is TranslatedSpeech; other final
        // reasons produce no callback.
        translationRecognizer?.recognized?.addEventListener { _, event ->
            if (event.result.reason == ResultReason.TranslatedSpeech) {
                handleTranslationResult(event.result.offset, event.result.text, event.result.translations, true)
            }
        }
        translationRecognizer?.canceled?.addEventListener { _, event -> handleError(event.errorCode) }
    }

    /**
     *  添加热词
     */
    private fun addPhrase(key: String, recognizer: Recognizer) {
        // Hot words apply only when the pro feature is available, and they are read from the local
        // database for the current user and language key.
        if (OftenUtils.isCanUseFunction(Constant.ProType)) {
            val hotWordsDao = MyApplication.getDaoSession().hotWordsDao
            val userId = SpUtils.getValue(SpConstants.USER_ID, "")
            val queryBuilder =
                hotWordsDao.queryBuilder().where(HotWordsDao.Properties.UserId.eq(userId), HotWordsDao.Properties.Key.eq(key)).list()
            if (queryBuilder != null && queryBuilder.isNotEmpty()) {
                val phraseListGrammar = PhraseListGrammar.fromRecognizer(recognizer)
                queryBuilder.forEach {
                    phraseListGrammar.addPhrase(it.content)
                }
                // The weight is set once after all phrases are added; with no stored phrases, no
                // grammar is attached.
                phraseListGrammar.setWeight(2.0)
            }
        }
    }

    /**
     *  初始化 耳机翻译
     */
    private fun initHeadset(token: String, region: String, key: String) {
        // Like initTranslation but also builds the synthesizer that voices the target language for
        // headsetSpeakingText.
        val type = LanguageUtils.getLanguage(key)
        val fromModel = type?.fromOriginalKey ?: Constant.Audio.DefaultFromKey
        val toModel = type?.toTranslationKey ?: Constant.Audio.DefaultToKeyT
        headsetSpeechSynthesizer = initSpeechSynthesizer(toModel, token, region)
        val translationConfig = SpeechTranslationConfig.fromAuthorizationToken(token, region)
        translationConfig.speechRecognitionLanguage = fromModel
        translationConfig.addTargetLanguage(toModel)
        translationRecognizer = TranslationRecognizer(translationConfig, initAudioConfig())
        addPhrase(fromModel, translationRecognizer!!)
        translationRecognizer?.recognizing?.addEventListener { _, event -> handleTranslationResult(event.result.offset, event.result.text, event.result.translations, false) }
        translationRecognizer?.recognized?.addEventListener { _, event ->
            if (event.result.reason == ResultReason.TranslatedSpeech) {
                handleTranslationResult(event.result.offset, event.result.text, event.result.translations, true)
            }
        }
    }

    /**
     *  初始化 双人对话 识别引擎
     */
    private fun initBilingual(token: String, region: String, key: String) {
        val type = LanguageUtils.getLanguage(key)
        // fromModel holds the type's to-side code and toModel its from-side code; both are added
        // as targets, so every result carries text in both languages.
        val fromModel = type?.toOriginalKey ?: Constant.Audio.DefaultToKey
        val toModel = type?.fromOriginalKey ?: Constant.Audio.DefaultFromKey
        Logger.e("MicrosoftAsrImpl", "SourceLanguage：" + fromModel + "TargetLanguage: " + toModel)
        val topLan = type?.toTranslationKey ?: Constant.Audio.DefaultToKeyT
        val bottomLan = type?.fromTranslationKey ?: Constant.Audio.DefaultFromKeyT
        topSpeechSynthesizer = initSpeechSynthesizer(topLan, token, region)
        bottomSpeechSynthesizer = initSpeechSynthesizer(bottomLan, token, region)
        val translationConfig = SpeechTranslationConfig.fromAuthorizationToken(token, region)
        translationConfig.speechRecognitionLanguage = fromModel
        translationConfig.addTargetLanguage(toModel)
        translationConfig.addTargetLanguage(fromModel)
        translationConfig.setProperty("SpeechServiceResponse_PostProcessingOption", "TrueText")
        translationConfig.setProperty(PropertyId.SpeechServiceConnection_LanguageIdMode, "Continuous")
        // Continuous language identification switches between the two codes while speaking, and
        // AutoDetectSourceLanguageResult reports which one was heard.
        val autoDetectSourceLanguageConfig = AutoDetectSourceLanguageConfig.fromLanguages(arrayListOf(fromModel, toModel))
        translationConfig.outputFormat = OutputFormat.Detailed
        translationConfig.setProfanity(ProfanityOption.Raw)
        translationRecognizer = TranslationRecognizer(translationConfig, autoDetectSourceLanguageConfig, initAudioConfig())
        translationRecognizer?.recognizing?.addEventListener { _, event ->
            val recognizedTranslations = event.result.translations
            val detectedLanguageResult = AutoDetectSourceLanguageResult.fromResult(event.result)
            val fromText: String
            val toText: String
            val lan: String
            // With codes A in fromModel and B in toModel, speech detected as B gives text
            // translations[B], translation translations[A] and lan A; anything else, including no
            // detection, gives translations[A], translations[B] and lan B.
            if (toModel == (detectedLanguageResult.language ?: fromModel)) {
                fromText = recognizedTranslations[toModel] ?: ""
                toText = recognizedTranslations[fromModel] ?: ""
                lan = fromModel
            } else {
                fromText = recognizedTranslations[fromModel] ?: ""
                toText = recognizedTranslations[toModel] ?: ""
                lan = toModel
            }
            handleBilingualResult(event.result.offset, fromText, toText, false, lan)
        }
        translationRecognizer?.recognized?.addEventListener { _, event ->
            if (event.result.reason == ResultReason.TranslatedSpeech) {
                val detectedLanguageResult = AutoDetectSourceLanguageResult.fromResult(event.result)
                val detectedVoice = detectedLanguageResult.language ?: fromModel
                val fromText: String
                val toText: String
                val lan: String
                // Yields the same pairing as the partial handler: detected A (or none) sends text
                // in A, translation in B and lan B; otherwise the pair is reversed and lan is A.
                if (detectedVoice == fromModel) {
                    fromText = event.result.translations[fromModel] ?: ""
                    toText = event.result.translations[toModel] ?: ""
                    lan = toModel
                } else {
                    fromText = event.result.translations[toModel] ?: ""
                    toText = event.result.translations[fromModel] ?: ""
                    lan = fromModel
                }
                handleBilingualResult(event.result.offset, fromText, toText, true, lan)
            }
        }
    }

    private fun initSpeechSynthesizer(voiceName: String, token: String, region: String): SpeechSynthesizer? {
        val speechConfig = SpeechConfig.fromAuthorizationToken(token, region)
        val realName = LanguageUtils.getVoiceKey(voiceName)
        // Without a voice mapping no synthesizer is built; the matching field stays null and speak
        // calls for it do nothing.
        if (realName.isEmpty()) return null
        speechConfig.speechSynthesisVoiceName = realName
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm)
        // With no audio output config, the synthesized 16 kHz 16-bit mono PCM reaches the app only
        // through the Synthesizing events below.
        val speechSynthesizer = SpeechSynthesizer(speechConfig, null)
        speechSynthesizer.Synthesizing.addEventListener { _, speechSynthesisEventArgs ->
            val audioData = speechSynthesisEventArgs.result.audioData
            // Empty or null chunks are skipped so listeners receive only real audio.
            if (audioData != null && audioData.isNotEmpty()) {
                synthesizerListener?.onAudioData(audioData)
            }
        }
        speechSynthesizer.SynthesisCompleted.addEventListener { _, _ ->
            synthesizerListener?.onComplete()
        }
        return speechSynthesizer
    }

    /**
     *  识别错误信息处理
     */
    private fun handleError(error: CancellationErrorCode) {
        when (error) {
            CancellationErrorCode.AuthenticationFailure, CancellationErrorCode.ConnectionFailure, CancellationErrorCode.ServiceTimeout, CancellationErrorCode.ServiceError, CancellationErrorCode.ServiceUnavailable -> {
            }

            else -> {
            }
        }
    }

    private fun handleSpeechResult(offset: BigInteger, text: String, finalResult: Boolean) {
        // Speech-only mode sends just the recognized text, with an empty translation and language;
        // empty text is dropped.
        if (!TextUtils.isEmpty(text) && onMicrosoftListener != null) {
            val data = RecognizerData(offset, text, "", finalResult, 0, "")
            onMicrosoftListener!!.onRecognizer(data)
        }
    }

    private fun handleTranslationResult(offset: BigInteger, text: String, translations: Map<String, String>, finalResult: Boolean) {
        if (onMicrosoftListener == null || TextUtils.isEmpty(text) || translations.isEmpty()) return
        // Only one target language is added in translation and headset modes, so the first map
        // value is that language's translation.
        val iterator = translations.values.iterator()
        val value = iterator.next()
        if (TextUtils.isEmpty(value)) return
        val data = RecognizerData(offset, text, value, finalResult, 0, "")
        onMicrosoftListener!!.onRecognizer(data)
    }

    /**
     *  双人翻译结果回掉
     */
    private fun handleBilingualResult(offset: BigInteger, text: String, translations: String, finalResult: Boolean, lan: String) {
        // Dropped unless both texts are non-empty; lan is the language of the translation text,
        // chosen in the bilingual handlers.
        if (onMicrosoftListener == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(translations)) return
        val data = RecognizerData(offset, text, translations, finalResult, 0, lan)
        onMicrosoftListener!!.onRecognizer(data)
    }

    /**
     *  启动微软 语音
     */
    fun startRecognizer() {
        // Reopens the stream flag, then starts whichever recognizer was built; with none built yet
        // this is a no-op.
        streamClosed = false
        speechRecognizer?.startContinuousRecognitionAsync()
        translationRecognizer?.startContinuousRecognitionAsync()
    }

    /**
     *  停止微软 语音
     */
    fun stopRecognizer() {
        // Invalidates any token response still in flight so it cannot rebuild an engine after the
        // stop.
        tokenSession++
        speechRecognizer?.let { recognizer ->
            speechRecognizer = null
            // Fields are nulled before the asynchronous stop finishes, so a new session can build
            // fresh objects; closing waits on a pool thread for the stop to complete.
            setOnTaskCompletedListener(recognizer.stopContinuousRecognitionAsync()) {
                recognizer.close()
            }
        }
        // The synthesizers are closed only in this branch, which covers headset and dialogue modes
        // because both use the translation recognizer.
        translationRecognizer?.let { recognizer ->
            val top = topSpeechSynthesizer
            val bottom = bottomSpeechSynthesizer
            val headset = headsetSpeechSynthesizer
            translationRecognizer = null
            topSpeechSynthesizer = null
            bottomSpeechSynthesizer = null
            headsetSpeechSynthesizer = null
            setOnTaskCompletedListener(recognizer.stopContinuousRecognitionAsync()) {
                recognizer.close()
                top?.close()
                bottom?.close()
                headset?.close()
            }
        }
        destroyTokenScheduler()
        // streamClosed is raised before close so sendByteData stops writing, and the stream is
        // nulled so later writes return early.
        dataPushStream?.let {
            streamClosed = true
            it.close()
            dataPushStream = null
        }
    }

    fun destroyListener() {
        onMicrosoftListener = null
        synthesizerListener = null
    }

    /**
     *  语言合成
     */
    fun speakingText(text: String, type: Boolean) {
        // true picks the top synthesizer, which voices the type's to-side translation code, and
        // false picks the bottom one for the from-side code.
        val synthesizer = if (type) topSpeechSynthesizer else bottomSpeechSynthesizer
        synthesizer?.let {
            it.StartSpeakingTextAsync(text)
            synthesizerListener?.onStart()
        }
    }

    fun stopSpeakingText() {
        // Stops only the two dialogue synthesizers; onStop is reported even when neither exists.
        topSpeechSynthesizer?.StopSpeakingAsync()
        bottomSpeechSynthesizer?.StopSpeakingAsync()
        synthesizerListener?.onStop()
    }

    fun headsetSpeakingText(text: String) {
        headsetSpeechSynthesizer?.let { synthesizer ->
            s_executorService.execute { synthesizer.StartSpeakingTextAsync(text) }
            synthesizerListener?.onStart()
        }
    }

    private fun <T> setOnTaskCompletedListener(task: Future<T>, listener: OnTaskCompletedListener<T>) {
        // task.get blocks a pool thread until the SDK operation ends, then passes its result to
        // the listener; if the task throws, the listener never runs.
        s_executorService.submit { listener.onCompleted(task.get()) }
    }

    /**
     * Fun interface, so callers can pass the completion action as a trailing lambda.
     */
    private fun interface OnTaskCompletedListener<T> {
        fun onCompleted(taskResult: T)
    }
}
