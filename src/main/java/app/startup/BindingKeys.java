/*
 * Static lookup from integer ids 0 to 12 to variable names, filled once in the static initializer.
 * The SparseArray is sized for exactly these 13 entries.
 */
package app.startup;

import android.util.SparseArray;

public abstract class BindingKeys {
    public final static SparseArray<String> keys = new SparseArray<String>(13);
    static {
        keys.put(0, "_all");
        keys.put(1, "changed");
        keys.put(2, "line");
        keys.put(3, "millisBy10");
        keys.put(4, "minute");
        keys.put(5, "model");
        keys.put(6, "multipleEdit");
        keys.put(7, "numberPickerListener");
        keys.put(8, "second");
        keys.put(9, "showRowNumber");
        keys.put(10, "smartTag");
        keys.put(11, "text");
        keys.put(12, "viewHolder");
    }
}
