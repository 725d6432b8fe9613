/*
 * Interface for objects that create a new FileComparator when asked.
 */
package com.lp.translate.utils.download;

public interface FileComparatorFactory {
    FileComparator newFileComparator();
}
