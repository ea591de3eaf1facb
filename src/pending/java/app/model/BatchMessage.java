/*
 * Message type whose listed field, batch_, is paired with BatchItem and starts at ci.k1_2.R.
 * Loading the class builds and registers DEFAULT_INSTANCE. l then answers each ci.d0_2 request by
 * its ordinal with metadata, a new instance, a BatchMessageBuilder, the default instance or one
 * shared parser.
 */
package app.model;

public final class BatchMessage extends ci.e0_2 {
    public static volatile ci.c0_2 PARSER;
    public static final BatchMessage DEFAULT_INSTANCE = new BatchMessage();
    public ci.j0_2 batch_ = ci.k1_2.R;

    static {
        // DEFAULT_INSTANCE is declared above, so static initializers in textual order have built
        // it before this call; moving the block up would pass null.
        ci.e0_2.w(BatchMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object l(ci.d0_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ci.l1_2(DEFAULT_INSTANCE, "", new Object[]{"batch_", BatchItem.class});
            case 3:
                return new BatchMessage();
            case 4:
                return new BatchMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: once PARSER is set, the volatile read skips the lock,
                // and the second read inside it stops two racing threads from each creating one.
                ci.c0_2 c0_2Var = PARSER;
                if (c0_2Var == null) {
                    synchronized (BatchMessage.class) {
                        c0_2Var = PARSER;
                        if (c0_2Var == null) {
                            c0_2Var = new ci.c0_2();
                            PARSER = c0_2Var;
                        }
                    }
                }
                return c0_2Var;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
