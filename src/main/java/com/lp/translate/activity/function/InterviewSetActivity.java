/*
 * Settings screen shown before starting an interview. On load it restores the saved language pair
 * from the JSON under AI_INTERVIEW, plus the post text and three flags from shared preferences.
 * Each flag setter updates the selected views and writes its value straight back, so toggles
 * persist at once. The language pair and post text are saved only when Start is pressed, after
 * which InterviewActivity opens. Each language side carries a name, an original key such as
 * "en-US" and a translation key such as "en".
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.tc.InterviewActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityInterviewSetBinding;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterviewSetActivity extends ViewBindingActivity<ActivityInterviewSetBinding> {
    /**
     * Defaults are English to Chinese; intiLan replaces all six keys and names when a saved pair
     * parses.
     */
    private String fromOriginalKey = "en-US", fromTranslationKey = "en";
    private String toOriginalKey = "zh-CN", toTranslationKey = "zh-Hans";
    private String fromName, toName;

    @Override
    protected ActivityInterviewSetBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityInterviewSetBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.interview_set));
        intiLan();
        String post = SpUtils.getValue(SpConstants.POST, "");
        bd.edPost.setText(post);
        // The stored defaults are false for style (not normal), false for auto and true for the
        // short answer. Calling each setter here also writes the value back.
        setStyle(SpUtils.getValue(SpConstants.MODEL_STYLE, false));
        setAuto(SpUtils.getValue(SpConstants.IS_AUTO, false));
        setAnswer(SpUtils.getValue(SpConstants.ANSWER_STYLE, true));
        bd.linHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.InterviewHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvFrom.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            bundle.putInt("type", 4);
            goToActivity(LanguageActivity.class, bundle);
        });
        bd.tvTo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putInt("type", 4);
            goToActivity(LanguageActivity.class, bundle);
        });
        bd.tvNormal.setOnClickListener(view -> {
            setStyle(true);
        });
        bd.tvTc.setOnClickListener(view -> {
            setStyle(false);
        });
        bd.tvAuto.setOnClickListener(view -> {
            setAuto(true);
        });
        bd.tvNotAuto.setOnClickListener(view -> {
            setAuto(false);
        });
        bd.tvMin.setOnClickListener(view -> {
            setAnswer(true);
        });
        bd.tvMax.setOnClickListener(view -> {
            setAnswer(false);
        });
        bd.igChange.setOnClickListener(view -> {
            // The swap is refused with a toast if any of the four keys is empty.
            if (TextUtils.isEmpty(fromOriginalKey) || TextUtils.isEmpty(fromTranslationKey) ||
                    TextUtils.isEmpty(toOriginalKey) || TextUtils.isEmpty(toTranslationKey)) {
                showToast(getString(R.string.no_support_lan));
                return;
            }
            // All three values of one side move to the other. For example, en-US, en and English
            // on the from side swap with zh-CN, zh-Hans and Chinese on the to side.
            String originKey = fromOriginalKey;
            String translationKey = fromTranslationKey;
            String originKey1 = toOriginalKey;
            String translationKey1 = toTranslationKey;
            String name = fromName;
            String name1 = toName;
            fromOriginalKey = originKey1;
            toTranslationKey = translationKey;
            fromTranslationKey = translationKey1;
            toOriginalKey = originKey;
            fromName = name1;
            toName = name;
            bd.tvFrom.setText(fromName);
            bd.tvTo.setText(toName);
        });
        bd.start.setOnClickListener(view -> {
            // The post text is saved untrimmed. The language pair is saved only here, so leaving
            // by the back button drops language changes, while flag changes are already stored.
            SpUtils.saveValue(bd.edPost.getText().toString(), SpConstants.POST);
            saveLan();
            goToActivity(InterviewActivity.class);
        });
        bd.header.headerBack.setOnClickListener(view -> {
            finishThis();
        });
    }

    /**
     * Normal style hides the target label and the swap button, but the to-language is still kept
     * and saved by saveLan.
     */
    private void setStyle(boolean isNormal) {
        if (isNormal) {
            bd.tvNormal.setSelected(true);
            bd.tvTc.setSelected(false);
            bd.igChange.setVisibility(View.GONE);
            bd.tvTo.setVisibility(View.GONE);
        } else {
            bd.tvNormal.setSelected(false);
            bd.tvTc.setSelected(true);
            bd.igChange.setVisibility(View.VISIBLE);
            bd.tvTo.setVisibility(View.VISIBLE);
        }
        SpUtils.saveValue(isNormal, SpConstants.MODEL_STYLE);
    }

    private void setAuto(boolean isAuto) {
        if (isAuto) {
            bd.tvAuto.setSelected(true);
            bd.tvNotAuto.setSelected(false);
        } else {
            bd.tvAuto.setSelected(false);
            bd.tvNotAuto.setSelected(true);
        }
        SpUtils.saveValue(isAuto, SpConstants.IS_AUTO);
    }

    private void setAnswer(boolean isMin) {
        if (isMin) {
            bd.tvMin.setSelected(true);
            bd.tvMax.setSelected(false);
        } else {
            bd.tvMin.setSelected(false);
            bd.tvMax.setSelected(true);
        }
        SpUtils.saveValue(isMin, SpConstants.ANSWER_STYLE);
    }

    /**
     * The labels default to the English and Chinese strings; a saved pair that parses replaces
     * every name and key together.
     */
    private void intiLan() {
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);
        String value = SpUtils.getValue(SpConstants.AI_INTERVIEW, "");
        if (!TextUtils.isEmpty(value)) {
            LanHistoryBean bean = JsonUtils.jsonToObject(value, LanHistoryBean.class);
            if (bean != null) {
                fromName = bean.getFromName();
                fromOriginalKey = bean.getFromOriginalKey();
                fromTranslationKey = bean.getFromTranslationKey();
                toName = bean.getToName();
                toOriginalKey = bean.getToOriginalKey();
                toTranslationKey = bean.getToTranslationKey();
            }
        }
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    /**
     * Writes all six values as one LanHistoryBean JSON, which intiLan reads back on the next
     * visit.
     */
    private void saveLan() {
        SpUtils.saveValue(JsonUtils.setJson(new LanHistoryBean(fromName,
                fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey)), SpConstants.AI_INTERVIEW);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan event) {
        // Unlike the picture screen, both the original and translation keys from the event are
        // kept.
        if (event.isFrom()) {
            fromName = event.getName();
            fromOriginalKey = event.getOriginalKey();
            fromTranslationKey = event.getTranslationKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = event.getName();
            toOriginalKey = event.getOriginalKey();
            toTranslationKey = event.getTranslationKey();
            bd.tvTo.setText(toName);
        }
    }

}
