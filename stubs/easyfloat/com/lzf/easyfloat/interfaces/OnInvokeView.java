// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat, not served here).
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
