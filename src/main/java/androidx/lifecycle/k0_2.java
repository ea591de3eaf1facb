package androidx.lifecycle;

/**
 * MutableLiveData under its shortened name, with its members under the short names the callers
 * use: {@code k} sets the value on the main thread, {@code j} posts it from any thread and
 * {@code d} reads it.
 */
public class k0_2<T> extends MutableLiveData<T> {

    public k0_2() {
        super();
    }

    public k0_2(T value) {
        super(value);
    }

    /** {@link #setValue}. */
    public void k(T value) {
        setValue(value);
    }

    /** {@link #postValue}. */
    public void j(T value) {
        // Several posts made before the main thread runs deliver only the last value.
        postValue(value);
    }

    /** {@link #getValue}. */
    public T d() {
        // Null until a value is set when built with the no-arg constructor.
        return getValue();
    }
}
