package provider;

/**
 * A lazily made value (dagger.Lazy), under the name FileListViewModel's injected fields use.
 */
@SuppressWarnings("rawtypes")
public interface TopicsRequest extends tm.a_2 {
}
