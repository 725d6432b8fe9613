/*
 * Lets a user add a hot word, or edit one passed in through the intent, and stores it per user and
 * per language through greenDAO. initView picks the language from saved settings or from intent
 * extras. Tapping the language row opens LanguageActivity, and the chosen language comes back
 * through onEventSelectLan. Saving runs addWords, which checks the input and looks for duplicates
 * before writing. After saving, add mode shows a dialog that clears the field, while edit mode
 * closes the screen.
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityAddWordsBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.HotWordsDao;
import com.lp.translate.greendaoBean.HotWords;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.tc.LanguageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加热词
 */
public class AddWordsActivity extends ViewBindingActivity<ActivityAddWordsBinding> {

    private TipsDialog tipsDialog;
    private HotWordsDao hotWordsDao;

    /**
     * Record id: taken from the intent when editing, otherwise set to the current time just before
     * saving.
     */
    private long id;
    /**
     * Display name and key of the word's language; the key is saved with the word and is part of
     * the duplicate check.
     */
    private String fromName, fromKey;
    private boolean isEdit;

    @Override
    protected ActivityAddWordsBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAddWordsBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.add_hot_word));
        hotWordsDao = MyApplication.getDaoSession().getHotWordsDao();
        // When no language is saved for this screen, the English name and the default from-key are
        // used.
        LanHistoryBean history = LanguageUtils.getLanguage(SpConstants.WR_SUPER);
        fromName = history != null ? history.getFromName() : getString(R.string.english);
        fromKey = history != null ? history.getFromOriginalKey() : Constant.Audio.DefaultFromKey;

        // Edit mode replaces the title, text, language and id with intent extras; the id defaults
        // to 0 when that extra is absent.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            bd.header.headerTitle.setText(getString(R.string.edit_hot_word));
            String content = getIntent().getStringExtra("content");
            bd.edContent.setText(content);
            fromName = getIntent().getStringExtra("name");
            fromKey = getIntent().getStringExtra("key");
            id = getIntent().getLongExtra("id", 0);
            bd.tvAdd.setText(getString(R.string.modify));
        }
        bd.tvName.setText(fromName);

        bd.linName.setOnClickListener(v -> {
            // isFrom is set to true here; onEventSelectLan applies only events whose isFrom is
            // true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            bundle.putInt("type", 4);
            goToActivity(LanguageActivity.class, bundle);
        });

        bd.tvAdd.setOnClickListener(v -> {
            // addWords runs only when goToActivityLogin() returns true.
            if (goToActivityLogin()) addWords();
        });

        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void addWords() {
        String content = bd.edContent.getText().toString();
        // Only an empty string is rejected; whitespace-only text passes, since TextUtils.isEmpty
        // checks length alone.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.hint_hot_words));
            return;
        }
        // The user id falls back to an empty string. The query matches user, content and language
        // key together, so the same text under another language is allowed.
        String userId = SpUtils.getValue(SpConstants.USER_ID, "");
        if (hotWordsDao.queryBuilder().where(HotWordsDao.Properties.UserId.eq(userId),
                HotWordsDao.Properties.Content.eq(content),
                HotWordsDao.Properties.Key.eq(fromKey)).count() > 0) {
            showToast(getString(R.string.hot_words_exists));
            return;
        }
        // A new record gets the current time as its id; an edited record keeps the id it came
        // with.
        if (!isEdit) id = DateUtils.getNowTime();
        HotWords hotWord = new HotWords(id, content, fromName, fromKey, userId);
        // greenDAO's insertOrReplace writes the row and replaces any existing row with the same
        // key.
        hotWordsDao.insertOrReplace(hotWord);
        if (!isEdit) {
            tipsDialog = new TipsDialog(mContext, getString(R.string.add_hot_word_success), getString(R.string.add));
            // Confirming the dialog clears the text for another entry and leaves the screen open.
            tipsDialog.setDialogListener(() -> {
                bd.edContent.setText("");
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        } else {
            showToast(getString(R.string.modifying_success));
            finishThis();
        }
    }

    /**
     * Dismisses and drops the dialog when the activity is destroyed, so the dialog does not
     * outlive it.
     */
    private void destroyTips() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan event) {
        // Only selections flagged as the source language update the stored name and key and the
        // label.
        if (event.isFrom()) {
            fromName = event.getName();
            fromKey = event.getOriginalKey();
            bd.tvName.setText(fromName);
        }
    }

    @Override
    protected void onDestroy() {
        destroyTips();
        super.onDestroy();
    }
}
