package app.mediaplayer;

import eb.a0_2;

import y9.a2_2;
import y9.i2_2;

/**
 * Player listener whose every callback does nothing; subclass or pass it where a listener is
 * required but no events matter.
 */
public final class EmptyPlayerListener implements z9.c_2 {
    @Override public final void A() {}
    @Override public final void B() {}
    @Override public final void C() {}
    @Override public final void D() {}
    @Override public final void E() {}
    @Override public final void F() {}
    @Override public final void G() {}
    @Override public final void H() {}
    @Override public final void I() {}
    @Override public final void J() {}
    @Override public final void K(z9.b_2 event, int i, long l) {}
    @Override public final void L() {}
    @Override public final void M() {}
    @Override public final void N(a0_2 mediaData) {}
    @Override public final void O() {}
    @Override public final void P() {}
    /**
     * Like all others here, this ignores its arguments and keeps no state, so one instance can be
     * shared freely.
     */
    @Override public final void Q(i2_2 player, l3.l_2 events) {}
    @Override public final void R() {}
    @Override public final void S() {}
    @Override public final void T() {}
    @Override public final void U() {}
    @Override public final void V() {}
    @Override public final void W() {}
    @Override public final void X() {}
    @Override public final void Y() {}
    @Override public final void Z() {}
    @Override public final void a() {}
    @Override public final void a0() {}
    @Override public final void b(int i) {}
    @Override public final void b0() {}
    @Override public final void c() {}
    @Override public final void c0() {}
    @Override public final void d() {}
    @Override public final void d0() {}
    @Override public final void e() {}
    @Override public final void e0() {}
    @Override public final void f() {}
    @Override public final void f0() {}
    @Override public final void g(a2_2 playerError) {}
    @Override public final void g0() {}
    @Override public final void h(hc.z_2 videoSize) {}
    @Override public final void h0() {}
    @Override public final void i() {}
    @Override public final void i0() {}
    @Override public final void j() {}
    @Override public final void j0() {}
    @Override public final void k() {}
    @Override public final void k0() {}
    @Override public final void l() {}
    @Override public final void l0() {}
    @Override public final void m() {}
    @Override public final void m0() {}
    @Override public final void n() {}
    @Override public final void n0(z9.b_2 event, a0_2 mediaData) {}
    @Override public final void o() {}
    @Override public final void o0() {}
    @Override public final void p() {}
    @Override public final void p0() {}
    @Override public final void q() {}
    @Override public final void q0() {}
    @Override public final void r() {}
    @Override public final void r0() {}
    @Override public final void s() {}
    @Override public final void t() {}
    @Override public final void u() {}
    @Override public final void v(da.g_2 counters) {}
    @Override public final void w() {}
    @Override public final void x() {}
    @Override public final void y() {}
    @Override public final void z() {}
}
