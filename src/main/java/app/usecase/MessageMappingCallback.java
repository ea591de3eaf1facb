/*
 * Result callback that forwards each AppEvent to a Kotlin function, first rewriting connection
 * failures into an exception carrying a user-facing message. Both variant values take identical
 * paths.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMappingCallback implements ResultCallback {
    public final int variant;
    public final Function1 resultHandler;

    public MessageMappingCallback(int variant, Function1 resultHandler) {
        this.variant = variant;
        this.resultHandler = resultHandler;
    }

    public final void handle(AppEvent result) {
        // Generic text; the comparison below uses it to decide whether the exception needs a
        // friendlier message.
        String message = "An error has occurred. Please try again!";
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                Function1 handler = this.resultHandler;
                if (result instanceof ErrorEvent) {
                    Throwable throwable = ((ErrorEvent) result).exception;
                    Intrinsics.checkNotNullParameter(throwable, "e");
                    // The left operand is the connection message only for
                    // r8.NoConnectionException, so only that type is wrapped. Any other throwable
                    // matches the generic text and passes through unchanged, although the event
                    // itself is still rebuilt.
                    if (!Intrinsics.areEqual(throwable instanceof r8.NoConnectionException ? "Connection error. Please turn on your wifi or cellular data." : message, message)) {
                        if (throwable instanceof r8.NoConnectionException) {
                            message = "Connection error. Please turn on your wifi or cellular data.";
                        }
                        // The original throwable is kept as the cause, so the wrapper keeps its
                        // stack and type.
                        throwable = new Exception(message, throwable);
                    }
                    result = new ErrorEvent(throwable);
                }
                // Non-error events such as Success or TagSaveProgress reach the handler untouched.
                handler.invoke(result);
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                Function1 resultMessage = this.resultHandler;
                if (result instanceof ErrorEvent) {
                    Throwable throwable = ((ErrorEvent) result).exception;
                    Intrinsics.checkNotNullParameter(throwable, "e");
                    if (!Intrinsics.areEqual(throwable instanceof r8.NoConnectionException ? "Connection error. Please turn on your wifi or cellular data." : message, message)) {
                        if (throwable instanceof r8.NoConnectionException) {
                            message = "Connection error. Please turn on your wifi or cellular data.";
                        }
                        throwable = new Exception(message, throwable);
                    }
                    result = new ErrorEvent(throwable);
                }
                resultMessage.invoke(result);
                return;
        }
    }
}
