package io;

/**
 * A binding's provider (javax.inject.Provider) under its shortened name; get() yields the value.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
