package le;

import java.util.concurrent.atomic.AtomicReference;

import app.signals.o0_2;

/**
 * Stand-in for the User Messaging Platform's consent form loader (named le.l_2 in this code): the
 * form data it has (c; none, so no form can be built) and the provider of the form builder (a).
 */
public final class l_2 {
    public final AtomicReference<m_2> c = new AtomicReference<>();
    public final o0_2 a = new o0_2(new d_2());
}
