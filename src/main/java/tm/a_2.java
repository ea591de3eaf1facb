package tm;

/**
 * A lazily made value (dagger.Lazy): the first get() makes it, later calls return the same one.
 */
public interface a_2<T> extends dagger.Lazy<T> {
}
