package xe;

/**
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks.OnCompleteListener,
 * named xe.OnCompleteListener in this code): told once when a task completes, successfully or not.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
