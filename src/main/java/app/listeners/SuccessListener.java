package app.listeners;

/**
 * Receives the result of a finished request (a permission request, an asynchronous task).
 */
public interface SuccessListener {
    /**
     * result is an Object whose type depends on the request; callers cast it.
     */
    void onSuccess(Object result);
}
