/*
 * Shows a fixed, hard-coded list of calling-code entries in a vertical RecyclerView and returns
 * the tapped one to the rest of the app through the default EventBus. initView sets the header,
 * builds the adapter over the countryBeans list, fills that list and then tells the adapter to
 * refresh. A tap posts an EventSelectVCountry carrying the entry's name, dialing number and
 * phone-number regex, then closes the screen. The back button closes it without posting anything.
 * No result is returned through an Intent, so a subscriber has to be registered on the default bus
 * to receive the choice.
 */
package com.lp.translate.activity.basic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityCountryBinding;
import com.lp.translate.databinding.ItemCountryBinding;
import com.lp.translate.model.CountryBean;
import com.lp.translate.model.EventSelectVCountry;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that holds one list of CountryBean entries, shared by the adapter, the click handler and
 * getLanguage.
 */
public class NewSelectCountryActivity extends ViewBindingActivity<ActivityCountryBinding> {

    /**
     * Assigned in initAdapter; getLanguage dereferences it, so it must be set before the list is
     * filled.
     */
    private CommonAdapter<CountryBean> adapter;

    /**
     * Source list for the adapter and for click lookups; final, so it is cleared and refilled
     * rather than replaced.
     */
    private final List<CountryBean> countryBeans = new ArrayList<>();

    @Override
    protected ActivityCountryBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCountryBinding.inflate(inflater);
    }

    /**
     * The order matters: initAdapter must run before getLanguage, because getLanguage ends with
     * adapter.notifyDataSetChanged() and would throw NullPointerException on a null adapter.
     */
    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.select_country));
        initAdapter();
        getLanguage();
        // Back only closes the screen; no event is posted, so a listener gets nothing when the
        // user cancels.
        bd.head.headerBack.setOnClickListener(view -> finishThis());
    }

    /**
     * Builds the adapter with an inline item layout, attaches it to the RecyclerView with a
     * default (vertical) LinearLayoutManager, and wires the tap handler.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<CountryBean>(mContext, countryBeans) {

            // Ignores both the passed view and the type, so every holder wraps an
            // ItemCountryBinding; that is what makes the cast in onBindItem hold.
            @Override
            protected SingleViewHolder setComViewHolder(View view, int type, ViewGroup parent) {
                // attachToParent is false because RecyclerView adds item views to the parent
                // itself; passing parent still lets the row's layout params resolve.
                return new SingleViewHolder(ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int posit, CountryBean countryBean) {
                // The cast is valid only while setComViewHolder keeps creating ItemCountryBinding
                // holders; adding another view type would need a matching branch here.
                ItemCountryBinding binding = (ItemCountryBinding) holder.getBinding();
                binding.itemName.setText(countryBean.getName());
                // Prefixes the stored number with a plus sign, e.g. "86" is shown as "+86"; the
                // number field itself is kept without the plus.
                binding.itemNumber.setText("+" + countryBean.getNumber());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);
        // The position is used to index countryBeans directly, so this relies on the adapter rows
        // being in the same order as the list.
        adapter.setOnItemClickListener((posit,view1) -> {
            // post, not postSticky, is used, so only subscribers registered at this moment receive
            // the selection; the true flag, name, number and regex come from the tapped entry.
            EventBus.getDefault().post(new EventSelectVCountry(true,
                    countryBeans.get(posit).getName(),
                    countryBeans.get(posit).getNumber(),
                    countryBeans.get(posit).getRegular()));
            // The screen closes right after posting, so each tap delivers exactly one event and
            // then ends the activity.
            finishThis();
        });
    }

    /**
     * Rebuilds the whole list from literals in a fixed order, not sorted by name or by the
     * trailing letter, and then refreshes the adapter. Each entry's third argument is a regex that
     * a full number string is checked against. The fourth argument, a single capital letter, is
     * not read anywhere in this file.
     */
    private void getLanguage() {
        // Clearing first keeps a repeated call from appending a second copy of every entry.
        countryBeans.clear();
       // This pattern has no optional 00 group. It accepts an optional 86 followed by 1 and ten
       // digits, e.g. "13812345678" and "8613812345678" both match, while "0086…" does not.
       countryBeans.add(new CountryBean("中国大陆", "86", "^(86){0,1}1\\d{10}$", "Z"));
        countryBeans.add(new CountryBean("中国台湾地区", "886", "^(00){0,1}(886){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$", "Z"));
        countryBeans.add(new CountryBean("中国香港", "852", "^(00){0,1}(852){1}0{0,1}[1,5,6,9](?:\\d{7}|\\d{8}|\\d{12})$", "Z"));
        countryBeans.add(new CountryBean("马来西亚", "60", "^(00){0,1}(60){1}1\\d{8,9}$", "M"));
        // Typical shape: an optional 00, the code once, then a leading digit class and a length
        // range. For example, "006591234567" matches (00, 65, 9, then seven digits), but "6581234"
        // fails because only four digits follow the 8.
        countryBeans.add(new CountryBean("新加坡", "65", "^(00){0,1}(65){1}[13689]\\d{6,7}$", "X"));
        countryBeans.add(new CountryBean("日本", "81", "^(00){0,1}(81){1}0{0,1}[7,8,9](?:\\d{8}|\\d{9})$", "R"));
        countryBeans.add(new CountryBean("韩国", "82", "^(00){0,1}(82){1}0{0,1}[7,1](?:\\d{8}|\\d{9})$", "H"));
        // This entry and the next share the number "1" but have different patterns: ten to twelve
        // digits here and exactly ten below. The click handler picks by position, so each tap
        // posts its own entry's pattern.
        countryBeans.add(new CountryBean("美国", "1", "^(00){0,1}(1){1}\\d{10,12}$", "M"));
        countryBeans.add(new CountryBean("加拿大", "1", "^(00){0,1}(1){1}\\d{10}$", "J"));
        countryBeans.add(new CountryBean("澳大利亚", "61", "^(00){0,1}(61){1}\\d{8,9}$", "A"));
        countryBeans.add(new CountryBean("新西兰", "64", "^(00){0,1}(64){1}[278]\\d{7,9}$", "X"));
        // Many entries from here on only check the code followed by a loose 6–12 or 6–15 digit
        // run, so they accept far more strings than the stricter patterns above.
        countryBeans.add(new CountryBean("阿尔巴尼亚", "355", "^(00){0,1}(355){1}\\d{6,15}$", "A"));
        countryBeans.add(new CountryBean("阿根廷", "244", "^(00){0,1}(244){1}\\d{6,15}$", "A"));
        countryBeans.add(new CountryBean("阿联酋", "54", "^(00){0,1}(54){1}\\d{6,12}$", "A"));
        countryBeans.add(new CountryBean("阿曼", "43", "^(00){0,1}(43){1}\\d{6,12}$", "A"));
        countryBeans.add(new CountryBean("阿塞拜疆", "994", "^(00){0,1}(994){1}\\d{6,15}$", "A"));
        countryBeans.add(new CountryBean("爱尔兰", "1242", "^(00){0,1}(1242){1}\\d{6,12}$", "A"));
        countryBeans.add(new CountryBean("埃及", "973", "^(00){0,1}(973){1}\\d{6,15}$", "A"));
        countryBeans.add(new CountryBean("爱沙尼亚", "375", "^(00){0,1}(375){1}\\d{6,12}$", "A"));
        countryBeans.add(new CountryBean("奥地利", "501", "^(00){0,1}(501){1}\\d{6,12}$", "A"));
        countryBeans.add(new CountryBean("中国澳门", "229", "^(00){0,1}(229){1}\\d{6,15}$", "Z"));
        countryBeans.add(new CountryBean("巴布亚新几内亚", "591", "^(00){0,1}(591){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("巴哈马", "55", "^(00){0,1}(55){1}\\d{6,12}$", "B"));
        countryBeans.add(new CountryBean("巴勒斯坦", "673", "^(00){0,1}(673){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("巴林", "359", "^(00){0,1}(359){1}\\d{6,12}$", "B"));
        countryBeans.add(new CountryBean("巴拿马", "226", "^(00){0,1}(226){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("巴西", "855", "^(00){0,1}(855){1}\\d{6,12}$", "B"));
        countryBeans.add(new CountryBean("白俄罗斯", "237", "^(00){0,1}(237){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("保加利亚", "238", "^(00){0,1}(238){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("贝宁", "1345", "^(00){0,1}(1345){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("比利时", "", "^(00){0,1}(235){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("布基纳法索", "385", "^(00){0,1}(385){1}\\d{6,15}$", "B"));
        countryBeans.add(new CountryBean("丹麦", "45", "^(00){0,1}(45){1}\\d{6,12}$", "D"));
        countryBeans.add(new CountryBean("德国", "253", "^(00){0,1}(253){1}\\d{6,15}$", "D"));
        countryBeans.add(new CountryBean("多哥", "20", "^(00){0,1}(20){1}\\d{6,12}$", "D"));
        countryBeans.add(new CountryBean("俄罗斯", "503", "^(00){0,1}(503){1}\\d{6,15}$", "E"));
        countryBeans.add(new CountryBean("法国", "240", "^(00){0,1}(240){1}\\d{6,15}$", "F"));
        countryBeans.add(new CountryBean("菲律宾", "372", "^(00){0,1}(372){1}\\d{6,12}$", "F"));
        countryBeans.add(new CountryBean("芬兰", "358", "^(00){0,1}(358){1}\\d{6,12}$", "F"));
        // The alternation allows either exactly six digits or eight to nine digits after the code,
        // so a seven-digit tail such as "331234567" is rejected.
        countryBeans.add(new CountryBean("佛得角", "33", "^(00){0,1}(33){1}(\\d{6}|\\d{8,9})$", "F"));
        countryBeans.add(new CountryBean("冈比亚", "241", "^(00){0,1}(241){1}\\d{6,15}$", "G"));
        countryBeans.add(new CountryBean("格林纳达", "220", "^(00){0,1}(220){1}\\d{6,15}$", "G"));
        countryBeans.add(new CountryBean("格鲁吉亚", "995", "^(00){0,1}(995){1}\\d{6,15}$", "G"));
        // A literal 1 must follow the code before the digit run, so the total tail length is 6–7
        // or 10–13 digits counting that 1.
        countryBeans.add(new CountryBean("哥伦比亚", "49", "^(00){0,1}(49){1}1(\\d{5,6}|\\d{9,12})$", "G"));
        countryBeans.add(new CountryBean("哥斯达黎加", "30", "^(00){0,1}(30){1}\\d{6,12}$", "G"));
        countryBeans.add(new CountryBean("圭亚那", "1473", "^(00){0,1}(1473){1}\\d{6,15}$", "G"));
        countryBeans.add(new CountryBean("荷兰", "502", "^(00){0,1}(502){1}\\d{6,15}$", "H"));
        countryBeans.add(new CountryBean("洪都拉斯", "224", "^(00){0,1}(224){1}\\d{6,15}$", "H"));
        countryBeans.add(new CountryBean("吉布提", "245", "^(00){0,1}(245){1}\\d{6,15}$", "J"));
        countryBeans.add(new CountryBean("吉尔吉斯斯坦", "592", "^(00){0,1}(592){1}\\d{6,15}$", "J"));
        countryBeans.add(new CountryBean("几内亚", "504", "^(00){0,1}(504){1}\\d{6,15}$", "J"));
        countryBeans.add(new CountryBean("几内亚比绍", "36", "^(00){0,1}(36){1}\\d{6,12}$", "J"));
        countryBeans.add(new CountryBean("加蓬", "91", "^(00){0,1}(91){1}\\d{6,12}$", "J"));
        countryBeans.add(new CountryBean("柬埔寨", "62", "^(00){0,1}(62){1}[2-9]\\d{7,11}$", "J"));
        countryBeans.add(new CountryBean("津巴布韦", "353", "^(00){0,1}(353){1}\\d{6,12}$", "J"));
        countryBeans.add(new CountryBean("喀麦隆", "972", "^(00){0,1}(972){1}\\d{6,12}$", "K"));
        countryBeans.add(new CountryBean("卡塔尔", "39", "^(00){0,1}(39){1}[37]\\d{8,11}$", "K"));
        countryBeans.add(new CountryBean("开曼群岛", "1876", "^(00){0,1}(1876){1}\\d{6,15}$", "K"));
        countryBeans.add(new CountryBean("克罗地亚", "962", "^(00){0,1}(962){1}\\d{6,12}$", "K"));
        countryBeans.add(new CountryBean("科摩罗", "254", "^(00){0,1}(254){1}\\d{6,15}$", "K"));
        countryBeans.add(new CountryBean("科威特", "965", "^(00){0,1}(965){1}\\d{6,15}$", "K"));
        countryBeans.add(new CountryBean("肯尼亚", "996", "^(00){0,1}(996){1}\\d{6,12}$", "K"));
        countryBeans.add(new CountryBean("拉脱维亚", "371", "^(00){0,1}(371){1}\\d{6,15}$", "L"));
        countryBeans.add(new CountryBean("莱索托", "266", "^(00){0,1}(266){1}\\d{6,15}$", "L"));
        countryBeans.add(new CountryBean("立陶宛", "370", "^(00){0,1}(370){1}\\d{6,12}$", "L"));
        countryBeans.add(new CountryBean("卢森堡", "352", "^(00){0,1}(352){1}\\d{6,12}$", "L"));
        // A fixed shape: after the code, a 6 and exactly seven more digits, i.e. an eight-digit
        // tail.
        countryBeans.add(new CountryBean("卢旺达", "853", "^(00){0,1}(853){1}6\\d{7}$", "L"));
        countryBeans.add(new CountryBean("罗马尼亚", "261", "^(00){0,1}(261){1}\\d{6,15}$", "L"));
        countryBeans.add(new CountryBean("马达加斯加", "265", "^(00){0,1}(265){1}\\d{6,15}$", "M"));
        countryBeans.add(new CountryBean("马尔代夫", "960", "^(00){0,1}(960){1}\\d{6,12}$", "M"));
        countryBeans.add(new CountryBean("马拉维", "223", "^(00){0,1}(223){1}\\d{6,15}$", "M"));
        countryBeans.add(new CountryBean("马里", "222", "^(00){0,1}(222){1}\\d{6,15}$", "M"));
        countryBeans.add(new CountryBean("毛里求斯", "230", "^(00){0,1}(230){1}\\d{6,15}$", "M"));
        countryBeans.add(new CountryBean("毛里塔尼亚", "52", "^(00){0,1}(52){1}\\d{6,12}$", "M"));
        countryBeans.add(new CountryBean("蒙古", "373", "^(00){0,1}(373){1}\\d{6,15}$", "M"));
        countryBeans.add(new CountryBean("摩尔多瓦", "976", "^(00){0,1}(976){1}\\d{6,12}$", "M"));
        countryBeans.add(new CountryBean("摩洛哥", "212", "^(00){0,1}(212){1}\\d{6,12}$", "M"));
        countryBeans.add(new CountryBean("莫桑比克", "258", "^(00){0,1}(258){1}\\d{6,15}$", "M"));
        countryBeans.add(new CountryBean("墨西哥", "264", "^(00){0,1}(264){1}\\d{6,15}$", "M"));
        countryBeans.add(new CountryBean("纳米比亚", "31", "^(00){0,1}(31){1}6\\d{8}$", "N"));
        countryBeans.add(new CountryBean("南非", "505", "^(00){0,1}(505){1}\\d{6,15}$", "N"));
        countryBeans.add(new CountryBean("尼加拉瓜", "227", "^(00){0,1}(227){1}\\d{6,15}$", "N"));
        countryBeans.add(new CountryBean("尼日尔", "234", "^(00){0,1}(234){1}\\d{6,12}$", "N"));
        countryBeans.add(new CountryBean("尼日利亚", "47", "^(00){0,1}(47){1}\\d{6,12}$", "N"));
        countryBeans.add(new CountryBean("挪威", "968", "^(00){0,1}(968){1}\\d{6,15}$", "N"));
        countryBeans.add(new CountryBean("葡萄牙", "970", "^(00){0,1}(970){1}\\d{6,15}$", "P"));
        countryBeans.add(new CountryBean("瑞典", "507", "^(00){0,1}(507){1}\\d{6,12}$", "R"));
        countryBeans.add(new CountryBean("瑞士", "675", "^(00){0,1}(675){1}\\d{6,15}$", "R"));
        countryBeans.add(new CountryBean("萨尔瓦多", "51", "^(00){0,1}(51){1}\\d{6,12}$", "S"));
        countryBeans.add(new CountryBean("塞尔维亚", "63", "^(00){0,1}(63){1}[24579](\\d{7,9}|\\d{12})$", "S"));
        countryBeans.add(new CountryBean("塞拉利昂", "48", "^(00){0,1}(48){1}\\d{6,12}$", "S"));
        countryBeans.add(new CountryBean("塞内加尔", "351", "^(00){0,1}(351){1}\\d{6,12}$", "S"));
        countryBeans.add(new CountryBean("塞浦路斯", "974", "^(00){0,1}(974){1}\\d{6,12}$", "S"));
        countryBeans.add(new CountryBean("塞舌尔", "40", "^(00){0,1}(40){1}\\d{6,12}$", "S"));
        // A single-digit code is followed by one of 1, 3, 4, 8 or 9 and then nine to eleven
        // digits.
        countryBeans.add(new CountryBean("沙特阿拉伯", "7", "^(00){0,1}(7){1}[13489]\\d{9,11}$", "S"));
        countryBeans.add(new CountryBean("斯里兰卡", "250", "^(00){0,1}(250){1}\\d{6,15}$", "S"));
        countryBeans.add(new CountryBean("斯洛伐克", "966", "^(00){0,1}(966){1}\\d{6,12}$", "S"));
        countryBeans.add(new CountryBean("斯洛文尼亚", "221", "^(00){0,1}(221){1}\\d{6,15}$", "S"));
        countryBeans.add(new CountryBean("斯威士兰", "381", "^(00){0,1}(381){1}\\d{6,12}$", "S"));
        countryBeans.add(new CountryBean("苏里南", "248", "^(00){0,1}(248){1}\\d{6,12}$", "S"));
        countryBeans.add(new CountryBean("塔吉克斯坦", "232", "^(00){0,1}(232){1}\\d{6,15}$", "T"));
        countryBeans.add(new CountryBean("泰国", "421", "^(00){0,1}(421){1}\\d{6,15}$", "T"));
        countryBeans.add(new CountryBean("坦桑尼亚", "386", "^(00){0,1}(386){1}\\d{6,15}$", "T"));
        countryBeans.add(new CountryBean("特立尼达和多巴哥", "27", "^(00){0,1}(27){1}\\d{6,12}$", "T"));
        countryBeans.add(new CountryBean("土耳其", "34", "^(00){0,1}(34){1}\\d{6,12}$", "T"));
        countryBeans.add(new CountryBean("土库曼斯坦", "94", "^(00){0,1}(94){1}\\d{6,12}$", "T"));
        countryBeans.add(new CountryBean("突尼斯", "597", "^(00){0,1}(597){1}\\d{6,15}$", "T"));
        countryBeans.add(new CountryBean("危地马拉", "268", "^(00){0,1}(268){1}\\d{6,15}$", "W"));
        // The tail after the leading digit must be exactly 8, 10 or 12 digits; lengths in between
        // are rejected.
        countryBeans.add(new CountryBean("委内瑞拉", "46", "^(00){0,1}(46){1}[124-7](\\d{8}|\\d{10}|\\d{12})$", "W"));
        countryBeans.add(new CountryBean("文莱", "41", "^(00){0,1}(41){1}\\d{6,12}$", "W"));
        countryBeans.add(new CountryBean("乌干达", "992", "^(00){0,1}(992){1}\\d{6,15}$", "W"));
        countryBeans.add(new CountryBean("乌克兰", "255", "^(00){0,1}(255){1}\\d{6,15}$", "W"));
        countryBeans.add(new CountryBean("乌拉圭", "66", "^(00){0,1}(66){1}[13456789]\\d{7,8}$", "W"));
        countryBeans.add(new CountryBean("乌兹别克斯坦", "228", "^(00){0,1}(228){1}\\d{6,15}$", "W"));
        countryBeans.add(new CountryBean("西班牙", "1868", "^(00){0,1}(1868){1}\\d{6,15}$", "X"));
        countryBeans.add(new CountryBean("希腊", "216", "^(00){0,1}(216){1}\\d{6,12}$", "X"));
        countryBeans.add(new CountryBean("匈牙利", "90", "^(00){0,1}(90){1}\\d{6,12}$", "X"));
        countryBeans.add(new CountryBean("牙买加", "993", "^(00){0,1}(993){1}\\d{6,15}$", "Y"));
        countryBeans.add(new CountryBean("也门", "256", "^(00){0,1}(256){1}\\d{6,15}$", "Y"));
        countryBeans.add(new CountryBean("意大利", "380", "^(00){0,1}(380){1}[3-79]\\d{8,9}$", "Y"));
        countryBeans.add(new CountryBean("以色列", "971", "^(00){0,1}(971){1}\\d{6,12}$", "Y"));
        countryBeans.add(new CountryBean("印度", "44", "^(00){0,1}(44){1}[347-9](\\d{8,9}|\\d{11,12})$", "Y"));
        countryBeans.add(new CountryBean("印度尼西亚", "598", "^(00){0,1}(598){1}\\d{6,15}$", "Y"));
        countryBeans.add(new CountryBean("英国", "998", "^(00){0,1}(998){1}\\d{6,15}$", "Y"));
        countryBeans.add(new CountryBean("英属维尔京群岛", "58", "^(00){0,1}(58){1}\\d{6,12}$", "Y"));
        countryBeans.add(new CountryBean("约旦", "84", "^(00){0,1}(84){1}[1-9]\\d{6,9}$", "Y"));
        countryBeans.add(new CountryBean("越南", "1284", "^(00){0,1}(1284){1}\\d{6,12}$", "Y"));
        countryBeans.add(new CountryBean("赞比亚", "967", "^(00){0,1}(967){1}\\d{6,15}$", "Z"));
        countryBeans.add(new CountryBean("乍得", "260", "^(00){0,1}(260){1}\\d{6,15}$", "Z"));
        countryBeans.add(new CountryBean("智利", "263", "^(00){0,1}(263){1}\\d{6,15}$", "Z"));
        // A full refresh is used because the whole list was replaced at once; it is the only point
        // in this file where the adapter learns the list changed.
        adapter.notifyDataSetChanged();
    }


}
