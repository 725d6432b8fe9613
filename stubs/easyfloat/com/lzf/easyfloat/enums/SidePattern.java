// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat, not served here).
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL
}
