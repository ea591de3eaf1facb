/*
 * Subclasses FileProvider without any behaviour of its own.
 */
package com.code.app.utils;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {

    public static final int DEFAULT = 0;
}
