/*
 * Shows the image whose path arrives in the extras and, once the layout is done, renders the image
 * container to a bitmap. It then runs on-device text recognition, with the recognizer chosen by
 * the source language, and translates each recognized block into the target language. Each
 * translation is added to bd.fra as a TextView positioned from that block's bounding box, which is
 * measured in pixels of the rendered container. After a permission check the container can be
 * saved, and tapping it toggles the function bar. The recognizer is kept in a field so onDestroy
 * can close it.
 */
package com.lp.translate.activity.local;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityLocalImageResultBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;

import java.util.List;
import java.util.Objects;

public class LocalImageResultActivity extends ViewBindingActivity<ActivityLocalImageResultBinding> {
    /**
     * Replaced by the extras when present. These values go straight into TranslatorOptions and the
     * recognizer switch.
     */
    private String fromKey = "en";
    private String toKey = "zh";
    private TipsDialog tipsDialog;
    private TextRecognizer textRecognizer;

    @Override
    protected ActivityLocalImageResultBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLocalImageResultBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A use record is added only when extras arrived.
            OftenUtils.addUseRecord(Constant.PictureType);
            fromKey = bundle.getString("fromKey");
            toKey = bundle.getString("toKey");
            // If the file cannot be decoded, decodeFile returns null and the image view shows
            // nothing.
            Bitmap bitmap = BitmapFactory.decodeFile(bundle.getString("filePath"));
            bd.igShow.setImageBitmap(bitmap);
            // Deferred with post so relIg has been laid out. Its width and height size the bitmap
            // that recognition runs on, and the bounding boxes come back in those pixels.
            bd.igShow.post(() -> {
                Bitmap relBitmap = relToBitmap(bd.relIg);
                if (relBitmap != null) {
                    // Rotation 0 is used because the bitmap is drawn from the view as it is
                    // displayed.
                    InputImage image = InputImage.fromBitmap(relBitmap, 0);
                    RecognizerBitmap(image);
                }
            });
            bd.fra.setVisibility(View.VISIBLE);
        }

        bd.relIg.setOnClickListener(v -> {
            // Taps alternate. When the container is selected the function bar is shown, otherwise
            // it is hidden, and then the selected flag is flipped for the next tap.
            if (bd.relIg.isSelected()) {
                bd.linFunction.setVisibility(View.VISIBLE);
            } else {
                bd.linFunction.setVisibility(View.GONE);
            }
            bd.relIg.setSelected(!bd.relIg.isSelected());
        });
        bd.tvSave.setOnClickListener(v -> {
            // Android 11 (R) and later use MANAGE_EXTERNAL_STORAGE, older releases
            // WRITE_EXTERNAL_STORAGE.
            String per = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Permission.MANAGE_EXTERNAL_STORAGE : Permission.WRITE_EXTERNAL_STORAGE;
            // applyPer is still called when the permission is already granted, because the save
            // itself happens in its onGranted callback. Otherwise an explanation dialog comes
            // first.
            if (XXPermissions.isGranted(mContext, per)) {
                applyPer(per);
            } else {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_save_pic_tips), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    applyPer(per);
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }


        });
        bd.headerBack.setOnClickListener(v -> {
            finishThis();
        });
    }


    /**
     * Calls FileUtils.saveViewToFile on relIg with the "Invite_" argument only when every
     * requested permission is granted. The success toast appears only when that call returns true,
     * and a permanent denial shows a hint instead.
     */
    private void applyPer(String per) {
        XXPermissions.with(mContext).permission(per).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (FileUtils.saveViewToFile(bd.relIg, mContext, "Invite_")) {
                        showToast(getString(R.string.save_pic_success));
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    showToast(getString(R.string.agree_use_tips));
                }
            }
        });
    }

    /*
     * view转bitMap
     * */
    private Bitmap relToBitmap(RelativeLayout relativeLayout) {
        // The bitmap matches the container's current pixel size, and drawing the view into it
        // captures whatever the container shows at that moment.
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        relativeLayout.draw(canvas);
        return bitmap;
    }

    /*
     * image 识别
     * */
    private void RecognizerBitmap(InputImage inputImage) {
        // Korean, Japanese and Chinese each get their own recognizer options, and hi, mr and ne
        // share the Devanagari options. Every other key, including null-free unknown codes, falls
        // back to the Latin recognizer.
        TextRecognizerOptionsInterface or;
        switch (fromKey) {
            case "ko":
                or = new KoreanTextRecognizerOptions.Builder().build();
                break;
            case "ja":
                or = new JapaneseTextRecognizerOptions.Builder().build();
                break;
            case "zh":
                or = new ChineseTextRecognizerOptions.Builder().build();
                break;
            case "hi":
            case "mr":
            case "ne":
                or = new DevanagariTextRecognizerOptions.Builder().build();
                break;
            default:
                or = TextRecognizerOptions.DEFAULT_OPTIONS;
                break;
        }
        // Stored in the field so onDestroy can close it.
        textRecognizer = TextRecognition.getClient(or);
        textRecognizer.process(inputImage)
                .addOnSuccessListener(text -> {
                    List<Text.TextBlock> blocks = text.getTextBlocks();
                    // Each block is translated separately, so overlays appear as their
                    // translations finish, not necessarily in block order.
                    for (Text.TextBlock mBlock : blocks) {
                        String recognizerText = mBlock.getText();
                        Rect recognizerRect = mBlock.getBoundingBox();
                        translateText(recognizerText, recognizerRect);
                        Logger.e("MlKitBlock", Objects.requireNonNull(mBlock.getBoundingBox()).toString());
                    }
                })
                .addOnFailureListener(
                        e -> {
                            // On recognition failure a fixed message is shown, the exception is
                            // logged and no overlays are added.
                            showToast("识别出错");
                            Logger.e("mlkit", e.toString());
                        });
    }

    /*
     * 翻译及添加文本框
     * */
    private void translateText(String text, Rect rect) {
        // A failed translation gets no overlay for that block, only a message.
        TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(fromKey).setTargetLanguage(toKey).build();
        // A new Translator is created for each block and closed in the complete listener, which
        // runs after either outcome.
        Translator translator = Translation.getClient(options);
        translator.translate(text).addOnSuccessListener(s -> {
            if (s != null) {
                CreateView(s.toString(), rect);
            }
        }).addOnFailureListener(e -> showToast(getString(R.string.translate_fail))).addOnCompleteListener(task -> translator.close());
    }


    /*
     * 添加textView
     * */
    private void CreateView(String text, Rect rect) {
        // The box values are applied unchanged as the view's x, y and width in pixels.
        TextView textView = new TextView(mContext);
        float width = rect.width();
        float height = rect.height();
        float x = rect.left;
        float y = rect.top;

        textView.setText(text);
        // Removes itself on the first pre-draw pass and returns true so drawing goes ahead; it has
        // no other effect.
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        textView.setTextColor(mContext.getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_5e5e5e_2);
        textView.setGravity(Gravity.CENTER);
        textView.setWidth((int) width);
        // The box height is only a minimum: longer translations grow downward because the layout
        // height is set to wrap content below.
        textView.setMinHeight((int) height);
        textView.setX(x);
        textView.setY(y);
        bd.fra.addView(textView);
        // addView on a FrameLayout gives the child FrameLayout.LayoutParams, so the cast holds.
        // The fixed width keeps the text wrapping inside the box width.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
        params.width = (int) width;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(params);
    }

    /**
     * 调整文字大小
     */
    private void adjustTextSize(int width, int height, String text, TextView tv) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // These are the search bounds in pixels, and the chosen size is applied in pixel units;
        // empty text leaves the view untouched.
        int minSize = 12;
        int maxSize = 100;
        int optimalTextSize = binarySearchOptimalTextSize(tv, text, width, height, minSize, maxSize);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalTextSize);
    }


    /**
     * A binary search over whole pixel sizes that relies on every smaller size also fitting
     * whenever one size fits. Example, with sizes up to 30 fitting: 56 fails, 33 fails, 22 fits,
     * 27 fits, 30 fits and 31 fails. The loop ends with left 31 above right 30 and returns 30. If
     * no size fits, minSize is returned.
     */
    private int binarySearchOptimalTextSize(TextView tv, String text, int width, int height, int minSize, int maxSize) {
        int left = minSize;
        int right = maxSize;
        int optimalTextSize = minSize;

        while (left <= right) {
            int mid = (left + right) / 2;
            boolean fits = fitsWithinBounds(tv, text, width, height, mid);
            if (fits) {
                optimalTextSize = mid;
                left = mid + 1;
            } else {
                right = mid - 1;
            }
        }

        return optimalTextSize;
    }


    /**
     * Measures the height of the wrapped text with a StaticLayout. It uses a scratch TextView's
     * paint at the candidate size with the real view's typeface, and compares against the box
     * minus the real view's padding on each axis.
     */
    private boolean fitsWithinBounds(TextView tv, String text, int width, int height, int textSize) {
        TextView tempTextView = new TextView(tv.getContext());
        tempTextView.setText(text);
        tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tempTextView.setTypeface(tv.getTypeface());
        int desiredWidth = width - tv.getPaddingLeft() - tv.getPaddingRight();

        // A spacing multiplier of 1.0, no extra spacing and includePad false make the height just
        // the stacked line heights.
        StaticLayout staticLayout = new StaticLayout(
                text,
                tempTextView.getPaint(),
                desiredWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
        );

        int textHeight = staticLayout.getHeight();
        return textHeight <= (height - tv.getPaddingTop() - tv.getPaddingBottom());
    }

    @Override
    protected void onDestroy() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
        // The recognizer exists only after recognition has started, hence the null check.
        if (textRecognizer != null) {
            textRecognizer.close();
        }
    }
}
