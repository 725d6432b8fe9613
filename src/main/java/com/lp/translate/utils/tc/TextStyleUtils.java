/*
 * Puts text into a TextView with a background highlight. Type 0 highlights the whole string in one
 * colour. Any other type highlights the first markLength characters in a second colour, or leaves
 * the text unhighlighted when markLength is zero or less.
 */
package com.lp.translate.utils.tc;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import com.lp.translate.R;

public class TextStyleUtils {
    public static void setMarkStyle(TextView textView, String text, int type, int markLength, Context context) {
        SpannableString spannableString = new SpannableString(text);
        if (type == 0) {
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(context.getColor(R.color.color_0FE3BD));
            spannableString.setSpan(backgroundColorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // markLength must not exceed text.length(). For example, "hello" with markLength 3
            // highlights "hel".
            if (markLength > 0) {
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(context.getColor(R.color.color_ffcc66));
                spannableString.setSpan(backgroundColorSpan, 0, markLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.removeSpan(BackgroundColorSpan.class);
            }
        }
        textView.setText(spannableString);
    }
}
