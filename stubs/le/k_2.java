package le;

import consent.ConsentErrorListener;
import consent.FormLoadCallback;

/**
 * Stand-in for the User Messaging Platform's consent form (named le.k_2 in this code): loads itself
 * and tells one of the two listeners (a).
 */
public interface k_2 {
    void a(FormLoadCallback listener, ConsentErrorListener errorListener);
}
