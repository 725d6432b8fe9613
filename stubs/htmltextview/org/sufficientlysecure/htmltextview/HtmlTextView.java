// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview, not served here): a TextView
// whose setHtml shows HTML through the platform's Html.fromHtml.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
