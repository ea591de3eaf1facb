package di;

/**
 * A binding's provider (javax.inject.Provider), the name fragments and factories use.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
