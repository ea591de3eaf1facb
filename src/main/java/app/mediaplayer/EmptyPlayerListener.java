/*
 * Gives an AnalyticsListener instance with no fields whose declared methods all have empty bodies,
 * so no call on it changes any state or reaches another object, whatever its arguments are.
 */
package app.mediaplayer;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Player listener whose every callback does nothing; subclass or pass it where a listener is
 * required but no events matter. Every AnalyticsListener callback keeps its default (nothing); the
 * short-named methods below are no longer callbacks of it.
 */
public final class EmptyPlayerListener implements AnalyticsListener {
    public final void A() {}
    public final void B() {}
    public final void C() {}
    public final void D() {}
    public final void E() {}
    public final void F() {}
    public final void G() {}
    public final void H() {}
    public final void I() {}
    public final void J() {}
    /**
     * The event time, int and long are accepted and dropped; nothing is recorded.
     */
    public final void K(AnalyticsListener.EventTime event, int i, long l) {}
    public final void L() {}
    public final void M() {}
    /**
     * The load data is ignored; no reference to it is kept.
     */
    public final void N(MediaLoadData mediaData) {}
    public final void O() {}
    public final void P() {}
    /**
     * Same parameter types as AnalyticsListener's onEvents, but the different name means the
     * player does not route events here; the body does nothing either way.
     */
    public final void Q(Player player, AnalyticsListener.Events events) {}
    public final void R() {}
    public final void S() {}
    public final void T() {}
    public final void U() {}
    public final void V() {}
    public final void W() {}
    public final void X() {}
    public final void Y() {}
    public final void Z() {}
    public final void a() {}
    public final void a0() {}
    /**
     * Any int value is accepted and ignored.
     */
    public final void b(int i) {}
    public final void b0() {}
    public final void c() {}
    public final void c0() {}
    public final void d() {}
    public final void d0() {}
    public final void e() {}
    public final void e0() {}
    public final void f() {}
    public final void f0() {}
    /**
     * A player error handed in is neither logged nor rethrown.
     */
    public final void g(PlaybackException playerError) {}
    public final void g0() {}
    /**
     * The size is discarded; no view or layout is updated.
     */
    public final void h(VideoSize videoSize) {}
    public final void h0() {}
    public final void i() {}
    public final void i0() {}
    public final void j() {}
    public final void j0() {}
    public final void k() {}
    public final void k0() {}
    public final void l() {}
    public final void l0() {}
    public final void m() {}
    public final void m0() {}
    public final void n() {}
    /**
     * Both arguments are ignored, so calling this records no load event.
     */
    public final void n0(AnalyticsListener.EventTime event, MediaLoadData mediaData) {}
    public final void o() {}
    public final void o0() {}
    public final void p() {}
    public final void p0() {}
    public final void q() {}
    public final void q0() {}
    public final void r() {}
    public final void r0() {}
    public final void s() {}
    public final void t() {}
    public final void u() {}
    /**
     * The counters are not read, so decoder statistics passed here are lost.
     */
    public final void v(DecoderCounters counters) {}
    public final void w() {}
    public final void x() {}
    public final void y() {}
    public final void z() {}
}
