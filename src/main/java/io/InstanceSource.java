package io;

/**
 * A binding's provider (javax.inject.Provider), the name ServiceProvider takes its inputs under.
 */
public interface InstanceSource<T> extends javax.inject.Provider<T> {
}
