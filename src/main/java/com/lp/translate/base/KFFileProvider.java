package com.lp.translate.base;

import androidx.core.content.FileProvider;

/**
 * A FileProvider subclass that adds no behaviour of its own.
 */
public class KFFileProvider extends FileProvider {
}
