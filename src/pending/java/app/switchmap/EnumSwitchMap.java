/*
 * Maps each Kind ordinal to a switch case label from 1 to 8, filled once when the class loads; any
 * ordinal left unset stays 0.
 */
package app.switchmap;

import types.Kind;

public abstract class EnumSwitchMap {

    // Switch case labels for Kind, indexed by ordinal.
    public static final int[] $SwitchMap$types$Kind = new int[Kind.values().length];

    static {
        // Each store sits in its own try, so one failing store does not skip the rest. The indexes
        // are literal, so a Kind with fewer than eight constants throws
        // ArrayIndexOutOfBoundsException, which these catches do not handle.
        try {
            $SwitchMap$types$Kind[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // For example, the Kind constant with ordinal 3 resolves to case label 2.
            $SwitchMap$types$Kind[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$types$Kind[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$types$Kind[7] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$types$Kind[0] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$types$Kind[2] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$types$Kind[4] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$types$Kind[5] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
