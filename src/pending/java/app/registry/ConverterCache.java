/*
 * Stores converters in a SynchronizedMap keyed by a from, middle and to class triple, with an
 * AtomicReference kept alongside.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.ConverterKey;

import app.text.indent.ConverterResult;
import app.text.indent.ConverterRule;

import collection.SynchronizedMap;

import app.storage.StorageHelper;

public final class ConverterCache {

    // Stored in place of a missing converter.
    public static final ConverterResult EMPTY =
            new ConverterResult(Object.class, Object.class, Object.class, Collections.singletonList(new ConverterRule(Object.class, Object.class, Object.class, Collections.emptyList(), new StorageHelper(), null)), null);

    public final SynchronizedMap cache = new SynchronizedMap();
    public final AtomicReference latest = new AtomicReference<>();

    /**
     * Writes while holding the map's lock, and stores a null converter as EMPTY, whose single rule
     * maps Object to Object, so the triple still gets an entry.
     */
    public final void putConverter(Class from, Class middle, Class to, ConverterResult converter) {
        synchronized (cache) {
            cache.put(new ConverterKey(from, middle, to), converter == null ? EMPTY : converter);
        }
    }

}
