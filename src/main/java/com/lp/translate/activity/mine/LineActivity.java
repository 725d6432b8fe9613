/*
 * Lets the user choose which server base URL the app's request clients use, and shows a measured
 * response time for each candidate line. On start it runs an ApiChecker over the auto and two
 * backup URLs; its callback colours and labels the matching row. It then marks the stored URL as
 * selected, defaulting to AutoUrl, and wires the row clicks. Every selection, including the
 * initial one, saves the URL and resets both BaseRequest and BaseRequestChat, so both clients
 * always follow the same line. The checker is shut down in onDestroy.
 */
package com.lp.translate.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityLineBinding;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestChat;
import com.lp.translate.utils.ApiChecker;
import com.lp.translate.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class LineActivity extends ViewBindingActivity<ActivityLineBinding> {

    /**
     * Created in initPing and shut down in onDestroy; it stays null if the screen is destroyed
     * before initView runs.
     */
    private ApiChecker apiChecker;

    @Override
    protected ActivityLineBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLineBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.line_select));
        initPing();
        String url = SpUtils.getValue(SpConstants.BaseUrl, HttpUrl.AutoUrl);
        // Applying the stored value also re-saves it and resets both clients, so opening this
        // screen re-applies the stored line.
        initSelect(url);
        //测试线路不显示
        bd.linTest.setVisibility(View.GONE);
        initClick();
    }

    private void initClick() {
        bd.linAuto.setOnClickListener(view -> initSelect(HttpUrl.AutoUrl));
        bd.linBackup1.setOnClickListener(view -> initSelect(HttpUrl.Backup1Url));
        bd.linBackup2.setOnClickListener(view -> initSelect(HttpUrl.Backup2Url));
        bd.linTest.setOnClickListener(view -> initSelect(HttpUrl.TestUrl));
        bd.head.headerBack.setOnClickListener(view -> finishThis());
    }

    /**
     * Exactly one icon is marked when url equals one of the four constants. A value that matches
     * none of them leaves the icons as they were, but it is still saved and applied below.
     */
    private void initSelect(String url) {
        if (url.equals(HttpUrl.AutoUrl)){
            bd.igAuto.setSelected(true);
            bd.igBackup1.setSelected(false);
            bd.igBackup2.setSelected(false);
            bd.igTest.setSelected(false);
        }else if (url.equals(HttpUrl.Backup1Url)){
            bd.igAuto.setSelected(false);
            bd.igBackup1.setSelected(true);
            bd.igBackup2.setSelected(false);
            bd.igTest.setSelected(false);
        }else if (url.equals(HttpUrl.Backup2Url)){
            bd.igAuto.setSelected(false);
            bd.igBackup1.setSelected(false);
            bd.igBackup2.setSelected(true);
            bd.igTest.setSelected(false);
        }else if (url.equals(HttpUrl.TestUrl)){
            bd.igAuto.setSelected(false);
            bd.igBackup1.setSelected(false);
            bd.igBackup2.setSelected(false);
            bd.igTest.setSelected(true);
        }
        // The value is saved before the clients are reset, so the stored line and the live clients
        // agree after each tap.
        SpUtils.saveValue(url, SpConstants.BaseUrl);
        //切换请求地址
        BaseRequest.getInstance().resetBaseUrl(url);
        BaseRequestChat.getInstance().resetBaseUrl(url);
    }

    private void initPing() {
        List<String> urlList = new ArrayList<>();
        urlList.add(HttpUrl.AutoUrl);
        urlList.add(HttpUrl.Backup1Url);
        urlList.add(HttpUrl.Backup2Url);
        apiChecker = new ApiChecker();
        // The callback finds the row by comparing the reported URL with each constant. A URL that
        // matches no constant updates no label.
        apiChecker.checkServers(urlList, (url, success, time, message) -> {
            if (url.equals(HttpUrl.AutoUrl)){
                setTextview(success, time,bd.tvPingAuto);
            }else if (url.equals(HttpUrl.Backup1Url)){
                setTextview(success, time,bd.tvPingBackup1);
            }else if (url.equals(HttpUrl.Backup2Url)){
                setTextview(success, time,bd.tvPingBackup2);
            }else if (url.equals(HttpUrl.TestUrl)){
                setTextview(success, time,bd.tvPingTest);
            }
        });
    }

    /**
     * Colour bands for a successful check are: under 100 ms, 100–299 ms, 300–799 ms, and 800 ms or
     * more. For example, 250 ms fails the first test and passes the second, so it gets
     * color_ffcc66 and the text "250ms". A failure shows the line_fail text in the same colour as
     * the slowest band.
     */
    private void setTextview(boolean success, long time, TextView tvPing) {
        if (success) {
            if (time < 100){
                tvPing.setTextColor(getColor(R.color.color_81DD52));
            }else if (time < 300){
                tvPing.setTextColor(getColor(R.color.color_ffcc66));
            }else if (time < 800) {
                tvPing.setTextColor(getColor(R.color.color_aa5200));
            }else {
                tvPing.setTextColor(getColor(R.color.color_FF4B44));
            }
            tvPing.setText(time + "ms");
        } else {
            tvPing.setText(getString(R.string.line_fail));
            tvPing.setTextColor(getColor(R.color.color_FF4B44));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against initPing never having run.
        if (apiChecker!=null){
            apiChecker.shutdown();
        }
    }
}
