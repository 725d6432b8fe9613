/*
 * Orders LanguageBean items by their first-letter string in plain String order, placing "#"
 * entries after all others; a null bean compares equal to anything.
 */
package com.lp.translate.utils.sort;

import com.lp.translate.httpBean.LanguageBean;

import java.util.Comparator;

/**
 * 按照首字母排序
 */
public class LetterComparator implements Comparator<LanguageBean> {

    @Override
    public int compare(LanguageBean bean1, LanguageBean bean2) {
        int result = 0;
        if (bean1 == null || bean2 == null) {
            return result;
        }
        String s1 = bean1.getFirstLetters();
        String s2 = bean2.getFirstLetters();
        // For example, "B" against "#" returns -1, so "B" sorts first; a null letter string throws
        // NullPointerException.
        if (s2.equals("#")) {
            // "#" entries go last; two "#" entries are equal
            return s1.equals("#") ? 0 : -1;
        } else if (s1.equals("#")) {
            return 1;
        }
        // compareTo is case-sensitive, so "Z" sorts before "a".
        return s1.compareTo(s2);
    }
}
