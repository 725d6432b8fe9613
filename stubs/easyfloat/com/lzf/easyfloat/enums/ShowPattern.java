// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat, not served here).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
