package reporting;

/**
 * A lazily made value (dagger.Lazy), under the name LyricEditorViewModel's injected field uses.
 */
@SuppressWarnings("rawtypes")
public interface TopicsRequest extends tm.a_2 {
}
