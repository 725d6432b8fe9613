/*
 * Gives one unit of work over the database: its own copy of each table's config, one DAO per
 * table, and a map from entity class to DAO. The constructor takes the master's shared config map,
 * clones each entry, and gives each clone an identity scope of the requested type. It then builds
 * the DAOs on those clones and registers them by entity class, in that order. Callers either take
 * a specific DAO through its getter or use the inherited session-level methods, which find the DAO
 * through the registration map. clear() empties all identity caches at once. Two sessions from one
 * master share the database but not their caches.
 */
package com.lp.translate.greendao;

import com.lp.translate.greendaoBean.AiChatRecord;
import com.lp.translate.greendaoBean.AiMapQueryRecord;
import com.lp.translate.greendaoBean.AiMapRecord;
import com.lp.translate.greendaoBean.AiQueryRecord;
import com.lp.translate.greendaoBean.AiRecord;
import com.lp.translate.greendaoBean.AiResultRecord;
import com.lp.translate.greendaoBean.AiSession;
import com.lp.translate.greendaoBean.AiSessionRecord;
import com.lp.translate.greendaoBean.CloudQueryRecord;
import com.lp.translate.greendaoBean.DialogueRecord;
import com.lp.translate.greendaoBean.DocumentHistory;
import com.lp.translate.greendaoBean.HotWords;
import com.lp.translate.greendaoBean.PhoneRecord;
import com.lp.translate.greendaoBean.QuickPhrases;
import com.lp.translate.greendaoBean.TextTranslateRecord;
import com.lp.translate.greendaoBean.TranslationRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each holds this session's identity scope, so
     * clearing one here leaves other sessions' caches untouched.
     */
    private final DaoConfig aiChatRecordDaoConfig;
    private final DaoConfig aiMapQueryRecordDaoConfig;
    private final DaoConfig aiMapRecordDaoConfig;
    private final DaoConfig aiQueryRecordDaoConfig;
    private final DaoConfig aiRecordDaoConfig;
    private final DaoConfig aiResultRecordDaoConfig;
    private final DaoConfig aiSessionDaoConfig;
    private final DaoConfig aiSessionRecordDaoConfig;
    private final DaoConfig cloudQueryRecordDaoConfig;
    private final DaoConfig dialogueRecordDaoConfig;
    private final DaoConfig documentHistoryDaoConfig;
    private final DaoConfig hotWordsDaoConfig;
    private final DaoConfig phoneRecordDaoConfig;
    private final DaoConfig quickPhrasesDaoConfig;
    private final DaoConfig textTranslateRecordDaoConfig;
    private final DaoConfig translationRecordDaoConfig;

    /**
     * One DAO per table, built once in the constructor and returned by the getters. Every DAO
     * works through this session and its database.
     */
    private final AiChatRecordDao aiChatRecordDao;
    private final AiMapQueryRecordDao aiMapQueryRecordDao;
    private final AiMapRecordDao aiMapRecordDao;
    private final AiQueryRecordDao aiQueryRecordDao;
    private final AiRecordDao aiRecordDao;
    private final AiResultRecordDao aiResultRecordDao;
    private final AiSessionDao aiSessionDao;
    private final AiSessionRecordDao aiSessionRecordDao;
    private final CloudQueryRecordDao cloudQueryRecordDao;
    private final DialogueRecordDao dialogueRecordDao;
    private final DocumentHistoryDao documentHistoryDao;
    private final HotWordsDao hotWordsDao;
    private final PhoneRecordDao phoneRecordDao;
    private final QuickPhrasesDao quickPhrasesDao;
    private final TextTranslateRecordDao textTranslateRecordDao;
    private final TranslationRecordDao translationRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The parent keeps db for the session-wide insert, load and transaction helpers, which
        // route each call through the entity-to-DAO map filled at the end of this constructor.
        super(db);

        // clone() copies the master's config so that the identity scope set next belongs to this
        // session only. Each get assumes DaoMaster registered that DAO class; otherwise get
        // returns null and clone throws NullPointerException. With type Session, initIdentityScope
        // attaches a key-to-object cache; with None it attaches no cache.
        aiChatRecordDaoConfig = daoConfigMap.get(AiChatRecordDao.class).clone();
        aiChatRecordDaoConfig.initIdentityScope(type);

        aiMapQueryRecordDaoConfig = daoConfigMap.get(AiMapQueryRecordDao.class).clone();
        aiMapQueryRecordDaoConfig.initIdentityScope(type);

        aiMapRecordDaoConfig = daoConfigMap.get(AiMapRecordDao.class).clone();
        aiMapRecordDaoConfig.initIdentityScope(type);

        aiQueryRecordDaoConfig = daoConfigMap.get(AiQueryRecordDao.class).clone();
        aiQueryRecordDaoConfig.initIdentityScope(type);

        aiRecordDaoConfig = daoConfigMap.get(AiRecordDao.class).clone();
        aiRecordDaoConfig.initIdentityScope(type);

        aiResultRecordDaoConfig = daoConfigMap.get(AiResultRecordDao.class).clone();
        aiResultRecordDaoConfig.initIdentityScope(type);

        aiSessionDaoConfig = daoConfigMap.get(AiSessionDao.class).clone();
        aiSessionDaoConfig.initIdentityScope(type);

        aiSessionRecordDaoConfig = daoConfigMap.get(AiSessionRecordDao.class).clone();
        aiSessionRecordDaoConfig.initIdentityScope(type);

        cloudQueryRecordDaoConfig = daoConfigMap.get(CloudQueryRecordDao.class).clone();
        cloudQueryRecordDaoConfig.initIdentityScope(type);

        dialogueRecordDaoConfig = daoConfigMap.get(DialogueRecordDao.class).clone();
        dialogueRecordDaoConfig.initIdentityScope(type);

        documentHistoryDaoConfig = daoConfigMap.get(DocumentHistoryDao.class).clone();
        documentHistoryDaoConfig.initIdentityScope(type);

        hotWordsDaoConfig = daoConfigMap.get(HotWordsDao.class).clone();
        hotWordsDaoConfig.initIdentityScope(type);

        phoneRecordDaoConfig = daoConfigMap.get(PhoneRecordDao.class).clone();
        phoneRecordDaoConfig.initIdentityScope(type);

        quickPhrasesDaoConfig = daoConfigMap.get(QuickPhrasesDao.class).clone();
        quickPhrasesDaoConfig.initIdentityScope(type);

        textTranslateRecordDaoConfig = daoConfigMap.get(TextTranslateRecordDao.class).clone();
        textTranslateRecordDaoConfig.initIdentityScope(type);

        translationRecordDaoConfig = daoConfigMap.get(TranslationRecordDao.class).clone();
        translationRecordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is scoped, because a DAO takes its identity
        // scope from its config when it is constructed. Passing this lets each DAO reach its
        // session.
        aiChatRecordDao = new AiChatRecordDao(aiChatRecordDaoConfig, this);
        aiMapQueryRecordDao = new AiMapQueryRecordDao(aiMapQueryRecordDaoConfig, this);
        aiMapRecordDao = new AiMapRecordDao(aiMapRecordDaoConfig, this);
        aiQueryRecordDao = new AiQueryRecordDao(aiQueryRecordDaoConfig, this);
        aiRecordDao = new AiRecordDao(aiRecordDaoConfig, this);
        aiResultRecordDao = new AiResultRecordDao(aiResultRecordDaoConfig, this);
        aiSessionDao = new AiSessionDao(aiSessionDaoConfig, this);
        aiSessionRecordDao = new AiSessionRecordDao(aiSessionRecordDaoConfig, this);
        cloudQueryRecordDao = new CloudQueryRecordDao(cloudQueryRecordDaoConfig, this);
        dialogueRecordDao = new DialogueRecordDao(dialogueRecordDaoConfig, this);
        documentHistoryDao = new DocumentHistoryDao(documentHistoryDaoConfig, this);
        hotWordsDao = new HotWordsDao(hotWordsDaoConfig, this);
        phoneRecordDao = new PhoneRecordDao(phoneRecordDaoConfig, this);
        quickPhrasesDao = new QuickPhrasesDao(quickPhrasesDaoConfig, this);
        textTranslateRecordDao = new TextTranslateRecordDao(textTranslateRecordDaoConfig, this);
        translationRecordDao = new TranslationRecordDao(translationRecordDaoConfig, this);

        // Maps each entity class to its DAO so that session-level calls such as insert(entity)
        // find the DAO from the entity's class. An entity class not listed here has no DAO in this
        // session.
        registerDao(AiChatRecord.class, aiChatRecordDao);
        registerDao(AiMapQueryRecord.class, aiMapQueryRecordDao);
        registerDao(AiMapRecord.class, aiMapRecordDao);
        registerDao(AiQueryRecord.class, aiQueryRecordDao);
        registerDao(AiRecord.class, aiRecordDao);
        registerDao(AiResultRecord.class, aiResultRecordDao);
        registerDao(AiSession.class, aiSessionDao);
        registerDao(AiSessionRecord.class, aiSessionRecordDao);
        registerDao(CloudQueryRecord.class, cloudQueryRecordDao);
        registerDao(DialogueRecord.class, dialogueRecordDao);
        registerDao(DocumentHistory.class, documentHistoryDao);
        registerDao(HotWords.class, hotWordsDao);
        registerDao(PhoneRecord.class, phoneRecordDao);
        registerDao(QuickPhrases.class, quickPhrasesDao);
        registerDao(TextTranslateRecord.class, textTranslateRecordDao);
        registerDao(TranslationRecord.class, translationRecordDao);
    }
    
    public void clear() {
        // Empties every identity-scope cache, so later loads read rows from the database again
        // instead of returning cached objects. Entities already held by callers keep their current
        // field values. With scope None there is nothing to clear.
        aiChatRecordDaoConfig.clearIdentityScope();
        aiMapQueryRecordDaoConfig.clearIdentityScope();
        aiMapRecordDaoConfig.clearIdentityScope();
        aiQueryRecordDaoConfig.clearIdentityScope();
        aiRecordDaoConfig.clearIdentityScope();
        aiResultRecordDaoConfig.clearIdentityScope();
        aiSessionDaoConfig.clearIdentityScope();
        aiSessionRecordDaoConfig.clearIdentityScope();
        cloudQueryRecordDaoConfig.clearIdentityScope();
        dialogueRecordDaoConfig.clearIdentityScope();
        documentHistoryDaoConfig.clearIdentityScope();
        hotWordsDaoConfig.clearIdentityScope();
        phoneRecordDaoConfig.clearIdentityScope();
        quickPhrasesDaoConfig.clearIdentityScope();
        textTranslateRecordDaoConfig.clearIdentityScope();
        translationRecordDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of this session.
     */
    public AiChatRecordDao getAiChatRecordDao() {
        return aiChatRecordDao;
    }

    public AiMapQueryRecordDao getAiMapQueryRecordDao() {
        return aiMapQueryRecordDao;
    }

    public AiMapRecordDao getAiMapRecordDao() {
        return aiMapRecordDao;
    }

    public AiQueryRecordDao getAiQueryRecordDao() {
        return aiQueryRecordDao;
    }

    public AiRecordDao getAiRecordDao() {
        return aiRecordDao;
    }

    public AiResultRecordDao getAiResultRecordDao() {
        return aiResultRecordDao;
    }

    public AiSessionDao getAiSessionDao() {
        return aiSessionDao;
    }

    public AiSessionRecordDao getAiSessionRecordDao() {
        return aiSessionRecordDao;
    }

    public CloudQueryRecordDao getCloudQueryRecordDao() {
        return cloudQueryRecordDao;
    }

    public DialogueRecordDao getDialogueRecordDao() {
        return dialogueRecordDao;
    }

    public DocumentHistoryDao getDocumentHistoryDao() {
        return documentHistoryDao;
    }

    public HotWordsDao getHotWordsDao() {
        return hotWordsDao;
    }

    public PhoneRecordDao getPhoneRecordDao() {
        return phoneRecordDao;
    }

    public QuickPhrasesDao getQuickPhrasesDao() {
        return quickPhrasesDao;
    }

    public TextTranslateRecordDao getTextTranslateRecordDao() {
        return textTranslateRecordDao;
    }

    public TranslationRecordDao getTranslationRecordDao() {
        return translationRecordDao;
    }

}
