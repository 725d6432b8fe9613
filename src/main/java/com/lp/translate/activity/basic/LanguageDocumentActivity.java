/*
 * Shows a picker of translation languages in a scrolling list with a side letter bar, and reports
 * the chosen language through EventBus before closing. initView builds the adapter first, reads
 * the "isFrom" flag from the launching intent, sets the header text and then fills the shared list
 * from a fixed table in getLanguage. The side bar and getLetterPosition scroll to the first entry
 * carrying the touched letter tag. A tap on a row reads that entry's name and two codes and posts
 * them with the flag, so one screen serves both the source and the target side.
 */
package com.lp.translate.activity.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityLanguageBinding;
import com.lp.translate.databinding.ItemTextBinding;
import com.lp.translate.httpBean.LanguageBean;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.utils.sort.LetterComparator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One screen serves both sides of a translation pair, and the boolean read from the intent decides
 * which header text appears and whether the extra "auto" entry is listed.
 */
public class LanguageDocumentActivity extends ViewBindingActivity<ActivityLanguageBinding> {
    /**
     * Rows shown by the adapter and read by the click listener and getLetterPosition by index, so
     * an adapter position and a list index name the same entry only while every change here is
     * followed by a notify call.
     */
    private final List<LanguageBean> contentBeans = new ArrayList<>();
    private CommonAdapter<LanguageBean> adapter;
    /**
     * Stays false when the intent has no extras, so the "auto" entry is left out and posted events
     * carry false.
     */
    private boolean isFrom;

    @Override
    protected ActivityLanguageBinding onCreateViewBinding(LayoutInflater inflater) {
        // The base class gets this screen's views from this binding, and every bd reference below
        // reads from it.
        return ActivityLanguageBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Must run before getLanguage, which ends by calling adapter.notifyDataSetChanged; with
        // the order swapped, adapter would still be null there.
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The flag has to be stored before getLanguage runs, because that method reads it to
            // decide whether to append the "auto" entry.
            isFrom = bundle.getBoolean("isFrom");
            if (isFrom) {
                bd.header.headerTitle.setText(getString(R.string.please_select_original));
            } else {
                bd.header.headerTitle.setText(getString(R.string.please_select_translate));
            }
            // Only reached when extras exist, so a launch without a bundle shows an empty list and
            // every side-bar touch finds nothing.
            getLanguage();
        }
        bd.waveSide.setOnTouchLetterChangeListener(s -> {
            // A touched letter with no entries gives -1 and no scroll; for example no row in the
            // table carries the tag "I", "O", "U" or "V".
            int pos = getLetterPosition(s);
            if (pos != -1) {
                // scrollToPosition alone only brings the row into view, while the following
                // scrollToPositionWithOffset with offset 0 pins it to the top. The cast holds
                // because initAdapter installs a LinearLayoutManager on this RecyclerView.
                bd.tableRecycle.scrollToPosition(pos);
                ((LinearLayoutManager) bd.tableRecycle.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
            }
        });
        // The search box in the shared layout goes unused on this screen, so it is hidden rather
        // than left empty.
        bd.edSearch.setVisibility(View.GONE);
        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    private void initAdapter() {
        // The adapter gets the same list object that getLanguage later fills and sorts, and the
        // click listener indexes it by position.
        adapter = new CommonAdapter<LanguageBean>(mContext, contentBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                // The row is built from ItemTextBinding instead of the supplied itemView, and
                // attachToParent is false because RecyclerView attaches item views itself.
                return new SingleViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, LanguageBean model) {
                // The cast is sound only because setComViewHolder above always builds the holder
                // from ItemTextBinding.
                ItemTextBinding b = (ItemTextBinding) holder.getBinding();
                b.itemText.setText(model.getNameX());
            }

        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.tableRecycle.setLayoutManager(layoutManager);
        bd.tableRecycle.setAdapter(adapter);
        // The click position indexes contentBeans directly, so it must refer to the sorted list
        // that was last passed to notifyDataSetChanged.
        adapter.setOnItemClickListener((position, view) -> {
            String translate = contentBeans.get(position).getNameX();
            String translateCode = contentBeans.get(position).getOriginalKey();
            String translateCodeB = contentBeans.get(position).getTranslationKey();
            // Every entry's two codes are passed along with the flag, so a subscriber can tell
            // whether the pick is for the source or the target side.
            EventBus.getDefault().post(new EventSelectLan(translate, translateCode, translateCodeB, isFrom));
            // The screen closes right after posting, so each pick delivers a single event and ends
            // the selection.
            finishThis();
        });
    }

    /**
     * Rebuilds the table from scratch. Each entry takes a display name, two code strings and a
     * one-letter tag used by the side bar. The two code strings match in every entry here.
     */
    private void getLanguage() {
        // Clearing first keeps a repeat call from duplicating every entry.
        contentBeans.clear();
        // Entries are grouped here by their tag letter, but display order comes from the sort at
        // the end, not from the order they are added.
        contentBeans.add(new LanguageBean("阿拉伯语", "ara", "ara", "A"));
        contentBeans.add(new LanguageBean("爱尔兰语", "gle", "gle", "A"));
        contentBeans.add(new LanguageBean("奥克语", "oci", "oci", "A"));
        contentBeans.add(new LanguageBean("阿尔巴尼亚语", "alb", "alb", "A"));
        contentBeans.add(new LanguageBean("阿尔及利亚阿拉伯语", "arq", "arq", "A"));
        contentBeans.add(new LanguageBean("阿肯语", "aka", "aka", "A"));
        contentBeans.add(new LanguageBean("阿拉贡语", "arg", "arg", "A"));
        contentBeans.add(new LanguageBean("阿姆哈拉语", "amh", "amh", "A"));
        contentBeans.add(new LanguageBean("阿萨姆语", "asm", "asm", "A"));
        contentBeans.add(new LanguageBean("艾马拉语", "aym", "aym", "A"));
        contentBeans.add(new LanguageBean("阿塞拜疆语", "aze", "aze", "A"));
        contentBeans.add(new LanguageBean("阿斯图里亚斯语", "ast", "ast", "A"));
        contentBeans.add(new LanguageBean("奥塞梯语", "oss", "oss", "A"));
        contentBeans.add(new LanguageBean("爱沙尼亚语", "est", "est", "A"));
        contentBeans.add(new LanguageBean("奥杰布瓦语", "oji", "oji", "A"));
        contentBeans.add(new LanguageBean("奥里亚语", "ori", "ori", "A"));
        contentBeans.add(new LanguageBean("奥罗莫语", "orm", "orm", "A"));

        contentBeans.add(new LanguageBean("波兰语", "pl", "pl", "B"));
        contentBeans.add(new LanguageBean("波斯语", "per", "per", "B"));
        contentBeans.add(new LanguageBean("布列塔尼语", "bre", "bre", "B"));
        contentBeans.add(new LanguageBean("巴什基尔语", "bak", "bak", "B"));
        contentBeans.add(new LanguageBean("巴斯克语", "baq", "baq", "B"));
        contentBeans.add(new LanguageBean("巴西葡萄牙语", "pot", "pot", "B"));
        contentBeans.add(new LanguageBean("白俄罗斯语", "bel", "bel", "B"));
        contentBeans.add(new LanguageBean("柏柏尔语", "ber", "ber", "B"));
        contentBeans.add(new LanguageBean("邦板牙语", "pam", "pam", "B"));
        contentBeans.add(new LanguageBean("保加利亚语", "bul", "bul", "B"));
        contentBeans.add(new LanguageBean("北方萨米语", "sme", "sme", "B"));
        contentBeans.add(new LanguageBean("北索托语", "ped", "ped", "B"));
        contentBeans.add(new LanguageBean("本巴语", "bem", "bem", "B"));
        contentBeans.add(new LanguageBean("比林语", "bli", "bli", "B"));
        contentBeans.add(new LanguageBean("比斯拉马语", "bis", "bis", "B"));
        contentBeans.add(new LanguageBean("俾路支语", "bal", "bal", "B"));
        contentBeans.add(new LanguageBean("冰岛语", "ice", "ice", "B"));
        contentBeans.add(new LanguageBean("波斯尼亚语", "bos", "bos", "B"));
        contentBeans.add(new LanguageBean("博杰普尔语", "bho", "bho", "B"));

        contentBeans.add(new LanguageBean("楚瓦什语", "chv", "chv", "C"));
        contentBeans.add(new LanguageBean("聪加语", "tso", "tso", "C"));

        contentBeans.add(new LanguageBean("丹麦语", "dan", "dan", "D"));
        contentBeans.add(new LanguageBean("德语", "de", "de", "D"));
        contentBeans.add(new LanguageBean("鞑靼语", "tat", "tat", "D"));
        contentBeans.add(new LanguageBean("掸语", "sha", "sha", "D"));
        contentBeans.add(new LanguageBean("德顿语", "tet", "tet", "D"));
        contentBeans.add(new LanguageBean("迪维希语", "div", "div", "D"));
        contentBeans.add(new LanguageBean("低地德语", "log", "log", "D"));

        contentBeans.add(new LanguageBean("俄语", "ru", "ru", "E"));

        contentBeans.add(new LanguageBean("法语", "fra", "fra", "F"));
        contentBeans.add(new LanguageBean("菲律宾语", "fil", "fil", "F"));
        contentBeans.add(new LanguageBean("芬兰语", "fin", "fin", "F"));
        contentBeans.add(new LanguageBean("梵语", "san", "san", "F"));
        contentBeans.add(new LanguageBean("弗留利语", "fri", "fri", "F"));
        contentBeans.add(new LanguageBean("富拉尼语", "ful", "ful", "F"));
        contentBeans.add(new LanguageBean("法罗语", "fao", "fao", "F"));

        contentBeans.add(new LanguageBean("盖尔语", "gla", "gla", "G"));
        contentBeans.add(new LanguageBean("刚果语", "kon", "kon", "G"));
        contentBeans.add(new LanguageBean("高地索布语", "ups", "ups", "G"));
        contentBeans.add(new LanguageBean("高棉语", "hkm", "hkm", "G"));
        contentBeans.add(new LanguageBean("格陵兰语", "kal", "kal", "G"));
        contentBeans.add(new LanguageBean("格鲁吉亚语", "geo", "geo", "G"));
        contentBeans.add(new LanguageBean("古吉拉特语", "guj", "guj", "G"));
        contentBeans.add(new LanguageBean("古希腊语", "gra", "gra", "G"));
        contentBeans.add(new LanguageBean("古英语", "eno", "eno", "G"));
        contentBeans.add(new LanguageBean("瓜拉尼语", "grn", "grn", "G"));

        contentBeans.add(new LanguageBean("韩语", "kor", "kor", "H"));
        contentBeans.add(new LanguageBean("荷兰语", "nl", "nl", "H"));
        contentBeans.add(new LanguageBean("胡帕语", "hup", "hup", "H"));
        contentBeans.add(new LanguageBean("哈卡钦语", "hak", "hak", "H"));
        contentBeans.add(new LanguageBean("海地语", "ht", "ht", "H"));
        contentBeans.add(new LanguageBean("豪萨语", "hau", "hau", "H"));
        contentBeans.add(new LanguageBean("黑山语", "mot", "mot", "H"));

        // Letters such as "I" have no group at all, so side-bar touches on them are ignored by the
        // -1 check in initView.
        contentBeans.add(new LanguageBean("吉尔吉斯语", "kir", "kir", "J"));
        contentBeans.add(new LanguageBean("加利西亚语", "glg", "glg", "J"));
        contentBeans.add(new LanguageBean("加拿大法语", "frn", "frn", "J"));
        contentBeans.add(new LanguageBean("加泰罗尼亚语", "cat", "cat", "J"));
        contentBeans.add(new LanguageBean("捷克语", "cs", "cs", "J"));

        contentBeans.add(new LanguageBean("卡拜尔语", "kab", "kab", "K"));
        contentBeans.add(new LanguageBean("卡纳达语", "kan", "kan", "K"));
        contentBeans.add(new LanguageBean("卡努里语", "kau", "kau", "K"));
        contentBeans.add(new LanguageBean("卡舒比语", "kah", "kah", "K"));
        contentBeans.add(new LanguageBean("康瓦尔语", "cor", "cor", "K"));
        contentBeans.add(new LanguageBean("科萨语", "xho", "xho", "K"));
        contentBeans.add(new LanguageBean("科西嘉语", "cos", "cos", "K"));
        contentBeans.add(new LanguageBean("克里克语", "cre", "cre", "K"));
        contentBeans.add(new LanguageBean("克里米亚鞑靼语", "cri", "cri", "K"));
        contentBeans.add(new LanguageBean("克林贡语", "kli", "kli", "K"));
        contentBeans.add(new LanguageBean("克罗地亚语", "hrv", "hrv", "K"));
        contentBeans.add(new LanguageBean("克丘亚语", "que", "que", "K"));
        contentBeans.add(new LanguageBean("克什米尔语", "kas", "kas", "K"));
        contentBeans.add(new LanguageBean("孔卡尼语", "kok", "kok", "K"));
        contentBeans.add(new LanguageBean("库尔德语", "kur", "kur", "K"));

        contentBeans.add(new LanguageBean("拉丁语", "lat", "lat", "L"));
        contentBeans.add(new LanguageBean("老挝语", "lao", "lao", "L"));
        contentBeans.add(new LanguageBean("罗马尼亚语", "rom", "rom", "L"));
        contentBeans.add(new LanguageBean("拉特加莱语", "lag", "lag", "L"));
        contentBeans.add(new LanguageBean("拉脱维亚语", "lav", "lav", "L"));
        contentBeans.add(new LanguageBean("林堡语", "lim", "lim", "L"));
        contentBeans.add(new LanguageBean("林加拉语", "lin", "lin", "L"));
        contentBeans.add(new LanguageBean("卢干达语", "lug", "lug", "L"));
        contentBeans.add(new LanguageBean("卢森堡语", "ltz", "ltz", "L"));
        contentBeans.add(new LanguageBean("卢森尼亚语", "ruy", "ruy", "L"));
        contentBeans.add(new LanguageBean("卢旺达语", "kin", "kin", "L"));
        contentBeans.add(new LanguageBean("立陶宛语", "lit", "lit", "L"));
        contentBeans.add(new LanguageBean("罗曼什语", "roh", "roh", "L"));
        contentBeans.add(new LanguageBean("罗姆语", "ro", "ro", "L"));
        contentBeans.add(new LanguageBean("逻辑语", "loj", "loj", "L"));
        // This entry's tag is "M" even though it is added among the "L" entries, and the later
        // sort decides where it shows.
        contentBeans.add(new LanguageBean("马来语", "may", "may", "M"));

        contentBeans.add(new LanguageBean("缅甸语", "bur", "bur", "M"));
        contentBeans.add(new LanguageBean("马拉地语", "mar", "mar", "M"));
        contentBeans.add(new LanguageBean("马拉加斯语", "mg", "mg", "M"));
        contentBeans.add(new LanguageBean("马拉雅拉姆语", "mal", "mal", "M"));
        contentBeans.add(new LanguageBean("马其顿语", "mac", "mac", "M"));
        contentBeans.add(new LanguageBean("马绍尔语", "mah", "mah", "M"));
        contentBeans.add(new LanguageBean("迈蒂利语", "mai", "mai", "M"));
        contentBeans.add(new LanguageBean("曼克斯语", "glv", "glv", "M"));
        contentBeans.add(new LanguageBean("毛里求斯克里奥尔语", "mau", "mau", "M"));
        contentBeans.add(new LanguageBean("毛利语", "mao", "mao", "M"));
        contentBeans.add(new LanguageBean("孟加拉语", "ben", "ben", "M"));
        contentBeans.add(new LanguageBean("马耳他语", "mlt", "mlt", "M"));
        contentBeans.add(new LanguageBean("苗语", "hmn", "hmn", "M"));

        contentBeans.add(new LanguageBean("挪威语", "nor", "nor", "N"));
        contentBeans.add(new LanguageBean("那不勒斯语", "nea", "nea", "N"));
        contentBeans.add(new LanguageBean("南恩德贝莱语", "nbl", "nbl", "N"));
        contentBeans.add(new LanguageBean("南非荷兰语", "afr", "afr", "N"));
        contentBeans.add(new LanguageBean("南索托语", "sot", "sot", "N"));
        contentBeans.add(new LanguageBean("尼泊尔语", "nep", "nep", "N"));

        contentBeans.add(new LanguageBean("葡萄牙语", "pt", "pt", "P"));
        contentBeans.add(new LanguageBean("旁遮普语", "pan", "pan", "P"));
        contentBeans.add(new LanguageBean("帕皮阿门托语", "pap", "pap", "P"));
        contentBeans.add(new LanguageBean("普什图语", "pus", "pus", "P"));

        contentBeans.add(new LanguageBean("齐切瓦语", "nya", "nya", "Q"));
        contentBeans.add(new LanguageBean("契维语", "twi", "twi", "Q"));
        contentBeans.add(new LanguageBean("切罗基语", "chr", "chr", "Q"));

        contentBeans.add(new LanguageBean("日语", "jp", "jp", "R"));
        contentBeans.add(new LanguageBean("瑞典语", "swe", "swe", "R"));

        contentBeans.add(new LanguageBean("萨丁尼亚语", "srd", "srd", "S"));
        contentBeans.add(new LanguageBean("萨摩亚语", "sm", "sm", "S"));
        contentBeans.add(new LanguageBean("塞尔维亚-克罗地亚语", "sec", "sec", "S"));
        contentBeans.add(new LanguageBean("塞尔维亚语", "srp", "srp", "S"));
        contentBeans.add(new LanguageBean("桑海语", "sol", "sol", "S"));
        contentBeans.add(new LanguageBean("僧伽罗语", "sin", "sin", "S"));
        contentBeans.add(new LanguageBean("世界语", "epo", "epo", "S"));
        contentBeans.add(new LanguageBean("书面挪威语", "nob", "nob", "S"));
        contentBeans.add(new LanguageBean("斯洛伐克语", "sk", "sk", "S"));
        contentBeans.add(new LanguageBean("斯洛文尼亚语", "slo", "slo", "S"));
        contentBeans.add(new LanguageBean("斯瓦希里语", "swa", "swa", "S"));
        contentBeans.add(new LanguageBean("索马里语", "som", "som", "S"));
        contentBeans.add(new LanguageBean("塞尔维亚语（西里尔）", "src", "src", "S"));

        contentBeans.add(new LanguageBean("泰语", "th", "th", "T"));
        contentBeans.add(new LanguageBean("土耳其语", "tr", "tr", "T"));
        contentBeans.add(new LanguageBean("塔吉克语", "tgk", "tgk", "T"));
        contentBeans.add(new LanguageBean("泰米尔语", "tam", "tam", "T"));
        contentBeans.add(new LanguageBean("他加禄语", "tgl", "tgl", "T"));
        contentBeans.add(new LanguageBean("提格利尼亚语", "tir", "tir", "T"));
        contentBeans.add(new LanguageBean("泰卢固语", "tel", "tel", "T"));
        contentBeans.add(new LanguageBean("突尼斯阿拉伯语", "tua", "tua", "T"));
        contentBeans.add(new LanguageBean("土库曼语", "tuk", "tuk", "T"));

        contentBeans.add(new LanguageBean("乌克兰语", "ukr", "ukr", "W"));
        contentBeans.add(new LanguageBean("瓦隆语", "wln", "wln", "W"));
        contentBeans.add(new LanguageBean("威尔士语", "wel", "wel", "W"));
        contentBeans.add(new LanguageBean("文达语", "ven", "ven", "W"));
        contentBeans.add(new LanguageBean("沃洛夫语", "wol", "wol", "W"));
        contentBeans.add(new LanguageBean("乌尔都语", "urd", "urd", "W"));

        contentBeans.add(new LanguageBean("西班牙语", "spa", "spa", "X"));
        contentBeans.add(new LanguageBean("希伯来语", "heb", "heb", "X"));
        contentBeans.add(new LanguageBean("希腊语", "el", "el", "X"));
        contentBeans.add(new LanguageBean("匈牙利语", "hu", "hu", "X"));
        contentBeans.add(new LanguageBean("西弗里斯语", "fry", "fry", "X"));
        contentBeans.add(new LanguageBean("西里西亚语", "sil", "sil", "X"));
        contentBeans.add(new LanguageBean("希利盖农语", "hil", "hil", "X"));
        contentBeans.add(new LanguageBean("下索布语", "los", "los", "X"));
        contentBeans.add(new LanguageBean("夏威夷语", "haw", "haw", "X"));
        contentBeans.add(new LanguageBean("新挪威语", "nno", "nno", "X"));
        contentBeans.add(new LanguageBean("西非书面语", "nqo", "nqo", "X"));
        contentBeans.add(new LanguageBean("信德语", "snd", "snd", "X"));
        contentBeans.add(new LanguageBean("修纳语", "sna", "sna", "X"));
        contentBeans.add(new LanguageBean("宿务语", "ceb", "ceb", "X"));
        contentBeans.add(new LanguageBean("叙利亚语", "syr", "syr", "X"));
        contentBeans.add(new LanguageBean("巽他语", "sun", "sun", "X"));

        contentBeans.add(new LanguageBean("英语", "en", "en", "Y"));
        contentBeans.add(new LanguageBean("印地语", "hi", "hi", "Y"));
        contentBeans.add(new LanguageBean("印尼语", "id", "id", "Y"));
        contentBeans.add(new LanguageBean("意大利语", "it", "it", "Y"));
        contentBeans.add(new LanguageBean("越南语", "vie", "vie", "Y"));
        contentBeans.add(new LanguageBean("意第绪语", "yid", "yid", "Y"));
        contentBeans.add(new LanguageBean("因特语", "ina", "ina", "Y"));
        contentBeans.add(new LanguageBean("亚齐语", "ach", "ach", "Y"));
        contentBeans.add(new LanguageBean("印古什语", "ing", "ing", "Y"));
        contentBeans.add(new LanguageBean("伊博语", "ibo", "ibo", "Y"));
        contentBeans.add(new LanguageBean("伊多语", "ido", "ido", "Y"));
        contentBeans.add(new LanguageBean("约鲁巴语", "yor", "yor", "Y"));
        contentBeans.add(new LanguageBean("亚美尼亚语", "arm", "arm", "Y"));
        contentBeans.add(new LanguageBean("伊努克提图特语", "iku", "iku", "Y"));

        // The "Z" group is the last one added before the optional "auto" entry, which reuses the
        // same tag.
        contentBeans.add(new LanguageBean("中文(简体)", "zh", "zh", "Z"));
        contentBeans.add(new LanguageBean("中文(繁体)", "cht", "cht", "Z"));
        contentBeans.add(new LanguageBean("中文(文言文)", "wyw", "wyw", "Z"));
        contentBeans.add(new LanguageBean("中文(粤语)", "yue", "yue", "Z"));
        contentBeans.add(new LanguageBean("扎扎其语", "zaz", "zaz", "Z"));
        contentBeans.add(new LanguageBean("中古法语", "frm", "frm", "Z"));
        contentBeans.add(new LanguageBean("祖鲁语", "zul", "zul", "Z"));
        contentBeans.add(new LanguageBean("爪哇语", "jav", "jav", "Z"));

        // Only source-side pickers get the "auto" entry, tagged "Z", so the target side never
        // offers it. It is added before the sort, so its final place depends on LetterComparator
        // like any other row.
        if (isFrom) {
            contentBeans.add(new LanguageBean("自动检测", "auto", "auto", "Z"));
        }

        //按首拼排序
        contentBeans.sort(new LetterComparator());
        // Without this call the adapter keeps drawing the empty or old rows, because clear, add
        // and sort change the list without notifying it.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the index of the first entry whose tag equals the letter. The jump
     * lands on the top of a group only if the sort keeps entries with the same tag together. For
     * example, in a list sorted as A×17 then B×19, touching "B" scans indexes 0 to 16 and returns
     * 17.
     */
    private int getLetterPosition(String letter) {
        for (int i = 0; i < contentBeans.size(); i++) {
            // The null check lets an entry without a tag be skipped instead of throwing; every
            // entry in the fixed table has one.
            if (contentBeans.get(i).getFirstLetters() != null) {
                if (contentBeans.get(i).getFirstLetters().equals(letter)) {
                    return i;
                }
            }
        }
        // -1 means no entry carries the letter, and initView then skips both scroll calls.
        return -1;
    }

}
