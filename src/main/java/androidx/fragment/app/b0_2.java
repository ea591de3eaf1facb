package androidx.fragment.app;

/**
 * Several unchecked exceptions merged under one shortened name (none of them the fragment
 * library's): the failed exhaustive {@code when}, a start-up failure with its cause, a missing
 * dependency with its message. {@code kind} tells which one was thrown.
 */
public final class b0_2 extends RuntimeException {

    /**
     * Which of the merged exceptions this is; callers set the values.
     */
    public final int kind;

    /** An exception of the kind, caused by the argument when that is a Throwable. */
    public b0_2(int kind, Object cause) {
        // A cause that is not a Throwable gives neither a cause nor a message.
        super(cause instanceof Throwable ? (Throwable) cause : null);
        this.kind = kind;
    }

    /** An exception of the kind with the message. */
    public b0_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
