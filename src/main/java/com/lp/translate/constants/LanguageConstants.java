/*
 * Four int codes, 0 to 3, for language choice: follow the system, simplified Chinese, traditional
 * Chinese, English.
 */
package com.lp.translate.constants;

public class LanguageConstants {
    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;
    public static final int LANGUAGE_CHINESE_SIMPLIFIED = 1;
    public static final int LANGUAGE_CHINESE_TRADITIONAL = 2;
    public static final int LANGUAGE_EN = 3;
}
