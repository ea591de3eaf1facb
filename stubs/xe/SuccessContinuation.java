package xe;

/**
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks.SuccessContinuation):
 * gets the result of a successful task and gives the task that follows it.
 */
public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
