/*
 * Message type listing version_ and content_ as its fields, with ActionHost(8) as its builder. The
 * class registers its default instance when loaded. l dispatches on the ordinal of a ci.d0_2
 * value, so its case numbers follow that enum's constant order.
 */
package app.model;

public final class ContentMessage extends ci.e0_2 {
    public static volatile ci.c0_2 PARSER;
    public static final ContentMessage DEFAULT_INSTANCE = new ContentMessage();

    static {
        ci.e0_2.w(ContentMessage.class, DEFAULT_INSTANCE);
    }

    public ContentMessage() {
        ci.k_2 emptyBytes = ci.l_2.P;
    }

    @Override
    public final Object l(ci.d0_2 method) {
        // Case 0 answers with byte 1 and case 1 with null; an ordinal above 6 throws
        // UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ci.l1_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "content_"});
            case 3:
                return new ContentMessage();
            case 4:
                return new ActionHost(8);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is created at most once; the re-read under the class lock covers a thread
                // that lost the race.
                ci.c0_2 c0_2Var = PARSER;
                if (c0_2Var == null) {
                    synchronized (ContentMessage.class) {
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
