package chartboost.adapter;

/**
 * The start callback ChartboostAdapter.initialize hands to the SDK's start task with the app id and
 * signature. The SDK reports nothing to it, so it has no members.
 */
public final class TopicItem {
}
