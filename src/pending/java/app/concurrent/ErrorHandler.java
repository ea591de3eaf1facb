/*
 * Declares a contract for reporting a Throwable and provides one shared DefaultErrorHandler as the
 * default.
 */
package app.concurrent;

import errors.DefaultErrorHandler;

public interface ErrorHandler {

    static final DefaultErrorHandler defaultHandler = new DefaultErrorHandler(null);

    void handleThrowable(Throwable throwable);
}
