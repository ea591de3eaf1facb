/*
 * Bases copying, equality and hashing on the one field O: clones share O by reference, equality is
 * what o5.m_2.b gives for both O values, and null O hashes to 0.
 */
package com.bumptech.glide;

public abstract class t_2 implements Cloneable {
    public m5.e_2 O = m5.b_2.P;

    @Override
    public final t_2 clone() {
        try {
            return (t_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof t_2) {
            t_2 other = (t_2) o;
            return o5.m_2.b(O, other.O);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return O != null ? O.hashCode() : 0;
    }
}
