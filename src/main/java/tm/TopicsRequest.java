package tm;

/**
 * A lazily made value (dagger.Lazy), under the name LyricEditorFragment's injected field uses.
 * Kotlin names it without a type argument, so it has none.
 */
@SuppressWarnings("rawtypes")
public interface TopicsRequest extends a_2 {
}
