package xe;

/**
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks.Continuation):
 * gets the completed task, successful or not, and gives the task that follows it.
 */
public interface Continuation {
    Task then(Task task) throws Exception;
}
