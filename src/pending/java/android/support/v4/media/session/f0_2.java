/*
 * Stub that answers the e_2 session calls for the target held in Q. The transport calls O, pause
 * and stop send fixed codes 7, 12 and 13 through K1 into g0_2.d with zero arguments, and M2 and k3
 * also pass a value and extras. For non-zero variants, callback registration and n use z_2 state
 * instead: its callback list f, its lock c, and the fields g and h that j0_2.b turns into a
 * playback state.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import mediacompat.ControllerInfo;

// P selects the variant: 0 forwards to a g0_2, any other value works on a z_2.
public final class f0_2 extends d_2 {
  /**
   * Set once at construction. Each e_2 call switches on it, and most of them throw AssertionError
   * for any value other than 0.
   */
  public final int P;
  
  public final y_2 Q;
  
  public f0_2(y_2 target, int variant) {
    this.P = variant;
    this.Q = target;
  }
  
  /**
   * Does nothing once z_2's e is set. Otherwise it registers the callback with a ControllerInfo
   * that holds a fixed class name and the caller's pid and uid. Binder reports these only for the
   * incoming call being handled.
   */
  private void G3(b_2 callback) {
    if (((z_2)this.Q).e)
      return; 
    int i = Binder.getCallingPid();
    int j = Binder.getCallingUid();
    ControllerInfo controllerInfo = new ControllerInfo("android.media.session.MediaController", i, j);
    ((z_2)this.Q).f.register(callback, controllerInfo);
    synchronized (((z_2)this.Q).c) {
      ((z_2)this.Q).getClass();
      return;
    } 
  }
  
  /**
   * Unregisters the callback before it takes the lock on c. It reads the caller's pid and uid but
   * does not keep them.
   */
  private void R3(b_2 callback) {
    ((z_2)this.Q).f.unregister(callback);
    Binder.getCallingPid();
    Binder.getCallingUid();
    synchronized (((z_2)this.Q).c) {
      ((z_2)this.Q).getClass();
      return;
    } 
  }
  
  public final ParcelableVolumeInfo D0() {
    switch (this.P) {
      default:
        throw new AssertionError();
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    throw null;
  }
  
  @Override
  public final void O() {
    switch (this.P) {
      default:
        throw new AssertionError();
      case 0:
        break;
    } 
    K1(7);
  }
  
  @Override
  public final PlaybackStateCompat n() {
    switch (this.P) {
      default:
        // For non-zero variants, the state is rebuilt from z_2's g and h on every call.
        return j0_2.b(((z_2)this.Q).g, ((z_2)this.Q).h);
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    throw null;
  }
  
  @Override
  public final PendingIntent z0() {
    switch (this.P) {
      default:
        throw new AssertionError();
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    throw null;
  }
  
  @Override
  public final MediaMetadataCompat I() {
    switch (this.P) {
      default:
        throw new AssertionError();
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    return null;
  }
  
  public final Bundle i0() {
    switch (this.P) {
      default:
        throw new AssertionError();
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    throw null;
  }
  
  public final void t0() {
    switch (this.P) {
      default:
        return;
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    throw null;
  }
  
  /**
   * K1, M2 and k3 all call d with both int arguments set to 0, and K1 also passes no value and no
   * extras. Q must be a g0_2 for these to work.
   */
  public final void K1(int command) {
    ((g0_2)this.Q).d(command, 0, 0, null, null);
  }
  
  public final void M2(int command, Object value) {
    ((g0_2)this.Q).d(command, 0, 0, value, null);
  }
  
  public final void k3(int command, Object value, Bundle extras) {
    ((g0_2)this.Q).d(command, 0, 0, value, extras);
  }
  
  @Override
  public final void pause() {
    switch (this.P) {
      default:
        throw new AssertionError();
      case 0:
        break;
    } 
    K1(12);
  }
  
  @Override
  public final void g0(b_2 callback) {
    switch (this.P) {
      default:
        G3(callback);
        return;
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    Binder.getCallingPid();
    Binder.getCallingUid();
    ((g0_2)this.Q).getClass();
    throw null;
  }
  
  @Override
  public final void stop() {
    switch (this.P) {
      default:
        throw new AssertionError();
      case 0:
        break;
    } 
    K1(13);
  }
  
  @Override
  public final void p1(b_2 callback) {
    switch (this.P) {
      default:
        R3(callback);
        return;
      case 0:
        break;
    } 
    ((g0_2)this.Q).getClass();
    throw null;
  }
}
