// Stand-in for EasyFloat's OnFloatAnimator (com.lzf.easyfloat, not served here); the app only passes null.
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
