package androidx.lifecycle;

/** Observer under its shortened name: {@link #a} is {@code onChanged}. */
public interface l0_2 extends Observer<Object> {

    void a(Object value);

    @Override
    default void onChanged(Object value) {
        // Every LiveData delivery goes to a, so implementers only write a.
        a(value);
    }
}
