package xe;

/**
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks.OnFailureListener):
 * told the exception of a failed task.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
