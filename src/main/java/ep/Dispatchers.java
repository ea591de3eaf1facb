package ep;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx.coroutines' dispatchers as fields: IO and a, the default one.
 */
public final class Dispatchers {

    /**
     * Both are read once when the class loads and are kotlinx's shared dispatchers.
     */
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();
}
