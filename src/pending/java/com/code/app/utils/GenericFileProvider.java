package com.code.app.utils;

import compat.FileProvider;

/**
 * FileProvider subclass with no own behaviour.
 */
public final class GenericFileProvider extends FileProvider {

    public static final int DEFAULT = 0;
}
