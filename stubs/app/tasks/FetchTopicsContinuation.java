package app.tasks;

/**
 * Stand-in for an event type of the Chartboost SDK's ad callbacks (named
 * app.tasks.FetchTopicsContinuation in this code; type only: no ad ever sends one).
 */
public final class FetchTopicsContinuation {
}
