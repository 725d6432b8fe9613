/*
 * Shows contact entries fetched from the server in two lists: entries of type 1 go to the business
 * list and type 2 to the customer list, under a title from the intent's "title" extra. A row holds
 * either text, which a tap copies to the clipboard, or an image, which a tap saves to the public
 * DCIM folder. Saving runs through clickItem, an optional explanation dialog, applyPer's
 * XXPermissions request and then downloadImage. Both adapters read the two final lists, which
 * initData clears and refills in place before notifying them.
 */
package com.lp.translate.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityBaseContactBinding;
import com.lp.translate.databinding.ItemBusinessCooperationBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.download.DownloadImpl;
import com.lp.translate.utils.download.DownloadListenerAdapter;
import com.lp.translate.utils.download.DownloadingListener;
import com.lp.translate.utils.download.Extra;
import com.lp.translate.utils.image.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BaseContactActivity extends ViewBindingActivity<ActivityBaseContactBinding> {
    /**
     * Each adapter is built over the matching list below and reads it directly, so the lists are
     * changed in place rather than replaced.
     */
    private CommonAdapter<ContactBean> businessAdapter, customerAdapter;
    private final List<ContactBean> businessBean = new ArrayList<>();
    private final List<ContactBean> customerBean = new ArrayList<>();

    /**
     * Only the most recent explanation dialog is kept; onDestroy closes it.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityBaseContactBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBaseContactBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        // Without extras the header keeps the layout's own title.
        if (bundle != null) {
            String title = bundle.getString("title");
            bd.header.headerTitle.setText(title);
        }
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        businessAdapter = new CommonAdapter<ContactBean>(mContext, businessBean) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                // Each row gets its own item binding, which onBindItem reads back through
                // holder.getBinding().
                return new SingleViewHolder(ItemBusinessCooperationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, ContactBean item) {
                ItemBusinessCooperationBinding bind = (ItemBusinessCooperationBinding) holder.getBinding();

                GlideUtils.intoRadius(BaseContactActivity.this.mContext, item.getIcon(), bind.itemLogo, 0);
                bind.itemName.setText(item.getTitle());
                // Rows are recycled, so both branches set the visibility of all four views;
                // otherwise a text row reused for an image would still show its text and copy
                // views.
                if (item.isPic()) {
                    bind.itemValue.setVisibility(View.GONE);
                    bind.itemCopy.setVisibility(View.GONE);
                    bind.itemCode.setVisibility(View.VISIBLE);
                    bind.itemSave.setVisibility(View.VISIBLE);
                    GlideUtils.intoRadius(BaseContactActivity.this.mContext, item.getValue(), bind.itemCode, 0);
                } else {
                    bind.itemValue.setVisibility(View.VISIBLE);
                    bind.itemCopy.setVisibility(View.VISIBLE);
                    bind.itemCode.setVisibility(View.GONE);
                    bind.itemSave.setVisibility(View.GONE);
                    bind.itemValue.setText(item.getValue());
                }
                // The image has its own listener that opens a preview, apart from the row click
                // that leads to clickItem.
                bind.itemCode.setOnClickListener(v -> OftenUtils.previewPhotos(item.getValue(), BaseContactActivity.this.mContext));
            }
        };
        // Vertical scrolling by the list itself is turned off.
        LinearLayoutManager businessLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.businessRecycle.setLayoutManager(businessLayoutManager);
        bd.businessRecycle.setAdapter(businessAdapter);
        // The item is looked up by position in the backing list at click time, not captured at
        // bind time.
        businessAdapter.setOnItemClickListener((position, v) -> clickItem(businessBean.get(position).getValue(), businessBean.get(position).isPic()));

        // Same row layout and binding rules as the business list.
        customerAdapter = new CommonAdapter<ContactBean>(mContext, customerBean) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemBusinessCooperationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, ContactBean item) {
                ItemBusinessCooperationBinding bind = (ItemBusinessCooperationBinding) holder.getBinding();

                GlideUtils.intoRadius(BaseContactActivity.this.mContext, item.getIcon(), bind.itemLogo, 0);
                bind.itemName.setText(item.getTitle());
                if (item.isPic()) {
                    bind.itemValue.setVisibility(View.GONE);
                    bind.itemCopy.setVisibility(View.GONE);
                    bind.itemCode.setVisibility(View.VISIBLE);
                    bind.itemSave.setVisibility(View.VISIBLE);
                    GlideUtils.intoRadius(BaseContactActivity.this.mContext, item.getValue(), bind.itemCode, 0);
                } else {
                    bind.itemValue.setVisibility(View.VISIBLE);
                    bind.itemCopy.setVisibility(View.VISIBLE);
                    bind.itemCode.setVisibility(View.GONE);
                    bind.itemSave.setVisibility(View.GONE);
                    bind.itemValue.setText(item.getValue());
                }
                bind.itemCode.setOnClickListener(v -> OftenUtils.previewPhotos(item.getValue(), BaseContactActivity.this.mContext));
            }
        };
        LinearLayoutManager customerLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.customerRecycle.setLayoutManager(customerLayoutManager);
        bd.customerRecycle.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener((position, v) -> clickItem(customerBean.get(position).getValue(), customerBean.get(position).isPic()));


    }

    /**
     * Image rows go straight to applyPer when write storage is already granted, or first show an
     * explanation dialog and call applyPer only after the user confirms. Text rows are copied to
     * the clipboard.
     */
    private void clickItem(String value, boolean isPic) {
        if (isPic) {
            // This check always looks at write storage, while applyPer picks the permission by API
            // level.
            if (XXPermissions.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                applyPer(value);
            } else {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_save_pic_tips), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    applyPer(value);
                    // The dialog closes once the request starts; the permission result comes later
                    // through the callback.
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }
        } else {
            OftenUtils.copyStr(value);
            showToast(getString(R.string.copy_success));
        }
    }

    @Override
    public void initData() {
        showLoading();
        BaseRequest.getInstance().getApiService()
                .GetContactApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> result) {
                        hideLoading();
                        List<ContactBean> contactBeans = result.getResult();
                        // A null or empty result returns early and leaves the current lists and
                        // rows as they were.
                        if (contactBeans == null || contactBeans.isEmpty()) {
                            return;
                        }
                        businessBean.clear();
                        customerBean.clear();
                        // Entries are sorted by type: with types [1, 2, 3, 1] the business list
                        // gets two entries, the customer list one, and the type-3 entry is shown
                        // nowhere.
                        for (ContactBean contactBean : contactBeans) {
                            if (contactBean.getType() == 1) {
                                businessBean.add(contactBean);
                            } else if (contactBean.getType() == 2) {
                                customerBean.add(contactBean);
                            }
                        }
                        // Both adapters are notified after the split, since either list may have
                        // changed.
                        businessAdapter.notifyDataSetChanged();
                        customerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors hide the loading state and show the message, leaving both lists
                        // untouched.
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    private void applyPer(String value) {
        // API 30 and above ask for manage external storage, older versions for write external
        // storage.
        String per = Build.VERSION.SDK_INT >= 30
                ? "android.permission.MANAGE_EXTERNAL_STORAGE"
                : "android.permission.WRITE_EXTERNAL_STORAGE";
        XXPermissions.with(mContext)
                .permission(per)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Downloads only when every requested permission was granted.
                        if (all) {
                            downloadImage(value);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A toast appears only when the callback's never flag is set; other
                        // denials pass silently.
                        if (never) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    private void downloadImage(String value) {
        // Every save targets the same fixed file name in the public DCIM folder.
        File destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File destinationFile = new File(destinationDirectory, "客服.png");
        // Configured with three retries and a block limit of 1000 * 60 = 60000 ms.
        DownloadImpl.getInstance(mContext)
                .url(value)
                .target(destinationFile)
                .setUniquePath(false)
                .setForceDownload(true)
                .setRetry(3)
                .setBlockMaxTime(1000 * 60)
                .setParallelDownload(true)
                .quickProgress()
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    @DownloadingListener.MainThread
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                        super.onProgress(url, downloaded, length, usedTime);
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        // On success the saved path is logged with its file size and shown in a
                        // toast. A media scanner broadcast then asks the platform to index the
                        // file so it shows up in the gallery.
                        if (throwable == null) {
                            Logger.e("下载", "结果path:" + path.getPath() + " url:" + url + " length:" + new File(Objects.requireNonNull(path.getPath())).length());
                            showToast(getString(R.string.save_pic_success) + path.getPath());
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, path));
                        } else {
                            // On failure the exception message is logged and shown to the user.
                            Logger.e("下载", "错误:" + throwable.getMessage());
                            showToast(throwable.getMessage());
                        }
                        // Both branches return whatever the adapter's default handling returns.
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The explanation dialog is closed and released before the activity is destroyed so its
        // window does not outlive the screen.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
