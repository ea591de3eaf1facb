/*
 * Multimap from string keys to lists that remembers keys in first-use order so findMatches can
 * scan the mappings in that order. Both methods synchronize on the instance, so a listFor call and
 * a findMatches call never interleave.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StringListMultimap {
    public final ArrayList keys;
    public final HashMap valuesByKey;

    /**
     * Either value of type builds the same two empty containers, and only the order in which they
     * are created differs.
     */
    public StringListMultimap(int type) {
        if (type != 1) {
            this.keys = new ArrayList();
            this.valuesByKey = new HashMap();
            return;
        }
        this.valuesByKey = new HashMap();
        this.keys = new ArrayList();
    }

    /**
     * Registers the key on first use and creates its list lazily, returning the stored list
     * itself, so items a caller adds to it show up in later findMatches scans.
     */
    public final synchronized List listFor(String key) {
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }
        List list = (List) this.valuesByKey.get(key);
        if (list != null) {
            return list;
        }
        ArrayList list2 = new ArrayList();
        this.valuesByKey.put(key, list2);
        return list2;
    }

    // Collects, in key order and without duplicates, the target types of mappings
    // that accept the source type and produce a subtype of the wanted type.
    public final synchronized ArrayList findMatches(Class cls, Class cls2) {
        // For example, a mapping from Object to String matches findMatches(String.class,
        // CharSequence.class) because Object accepts String and String is a CharSequence, and
        // String is added only once even if several keys hold such mappings.
        ArrayList listCast;
        listCast = new ArrayList();
        for (String key : (ArrayList<String>) this.keys) {
            List list = (List) this.valuesByKey.get(key);
            if (list != null) {
                for (TypeMapping targetType : (List<TypeMapping>) list) {
                    if (targetType.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(targetType.targetType) && !listCast.contains(targetType.targetType)) {
                        listCast.add(targetType.targetType);
                    }
                }
            }
        }
        return listCast;
    }
}
