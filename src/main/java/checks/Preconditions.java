package checks;

/**
 * Dagger's null checks, under the name BaseActivity calls.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Returns the reference, or throws NullPointerException with the template's %s replaced by
     * the argument.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        // The message is formatted only when reference is null, so a passing check costs no
        // formatting.
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }
}
