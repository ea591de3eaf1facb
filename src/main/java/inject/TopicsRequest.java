package inject;

/**
 * A lazily made value (dagger.Lazy), under the name activity and view-model fields use.
 */
public interface TopicsRequest<T> extends tm.a_2<T> {
}
