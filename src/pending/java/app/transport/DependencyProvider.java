/*
 * Provider whose kind decides what get() builds from three sub-providers. Kind 0 makes a
 * CreationContext from a Context and two clocks. Any other kind makes an n_2 from a Context, a
 * String and an Integer.
 */
package app.transport;

import android.content.Context;

import n9.o_2;

import p9.b_2;

import u9.n_2;

public final class DependencyProvider implements b_2 {
    public final int kind;
    public final io.a_2 contextProvider;
    public final io.a_2 secondProvider;
    public final io.a_2 thirdProvider;

    public DependencyProvider(io.a_2 contextProvider, o_2 secondProvider, o_2 thirdProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextProvider.get();
                w9.a_2 uptimeClock = (w9.a_2) this.secondProvider.get();
                w9.a_2 wallClock = (w9.a_2) this.thirdProvider.get();
                return new CreationContext(context, uptimeClock, wallClock);
            default:
                Context context2 = (Context) this.contextProvider.get();
                String str = (String) this.secondProvider.get();
                int intValue = ((Integer) this.thirdProvider.get()).intValue();
                return new n_2(intValue, context2, str);
        }
    }
}
