/*
 * Runs one-time, mode-specific setup against an Android context, and also acts as a blocking
 * open/close flag shared between threads. activate takes the mode 0 path or the path for every
 * other mode, and each path wires a different set of static holders, registries and observers. The
 * boolean state marks that setup has run. block, open and close use the object's monitor, so a
 * waiting thread resumes once another thread opens the gate. zza_5 passes the current flag to a
 * listener whose type and method depend on the mode.
 */
package app.ads3;

import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.dd0;
import com.google.android.gms.internal.ads.h50;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.wi1;

import display.DisplayState;
import lifecycle.AppStateObserver;
import lifecycle.SessionStateHolder;

/**
 * Mode-dependent helper: activates one of two copies of the shared state (mode 0 or the
 * default mode), acts as a simple open/close gate, and forwards its flag to listeners.
 */
public final class InitGate implements k50, dd0 {
  public final int mode;

  /**
   * Serves both as the already-activated marker and as the gate flag, so opening or closing the
   * gate also changes what isActive reports.
   */
  public boolean state;

  public InitGate() {
    // Mode 5 is not 0, 3 or 4, so activate takes the default branch and zza_5 casts its argument
    // to wi1.
    this.mode = 5;
  }

  public final void activate(Context context) {
    int mode = this.mode;
    switch (mode) {
      case 0:
        switch (mode) {
          case 0:
            Checks.notNull(context, "Application Context cannot be null");
            break;
          default:
            if (context == null) {
              throw new IllegalArgumentException("Application Context cannot be null");
            }
            break;
        }
        // Setup runs only while state is false, and state is set before the work starts, so a
        // repeated call on the same instance returns without registering another receiver.
        if (!isActive()) {
          switch (mode) {
            case 0:
              this.state = true;
              break;
            default:
              this.state = true;
              break;
          }
          InstanceRegistry.primary().attach(context);
          ContextObserver.INSTANCE.attach(context);
          if (context != null) {
            vf.m_2.h = (UiModeManager) context.getSystemService("uimode");
          }
          WindowManager windowManager = DisplayInfo.windowManager;
          if (context != null) {
            DisplayInfo.density = context.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) context.getSystemService("window");
          }
          IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
          context.registerReceiver(new HdmiPlugReceiver(0), filter);
          com.google.android.gms.internal.ads.bg_2.R.O = context.getApplicationContext();
          StateHolder holder = StateHolder.INSTANCE;
          // The started flag on the shared holder stops a later activation from attaching and
          // starting the monitor again.
          if (!holder.started) {
            StateMonitor monitor = holder.monitor;
            monitor.attach(context);
            // The listener is set before start; then the monitor's current state is copied into
            // the holder, and started is marked only after that.
            monitor.listener = holder;
            monitor.start();
            boolean current;
            switch (monitor.mode) {
              case 0:
                current = monitor.state;
                break;
              default:
                current = monitor.state;
                break;
            }
            holder.state = current;
            holder.started = true;
          }
        }
        return;
      default:
        switch (mode) {
          case 0:
            Checks.notNull(context, "Application Context cannot be null");
            break;
          default:
            if (context == null) {
              throw new IllegalArgumentException("Application Context cannot be null");
            }
            break;
        }
        if (!isActive()) {
          switch (mode) {
            case 0:
              this.state = true;
              break;
            default:
              this.state = true;
              break;
          }
          // Same steps as the mode 0 branch, but against the secondary registry, AppStateObserver,
          // DisplayState, the Q holder's context and SessionStateHolder.
          InstanceRegistry.secondary().attach(context);
          AppStateObserver.INSTANCE.attach(context);
          if (context != null) {
            com.bumptech.glide.d_2.i = (UiModeManager) context.getSystemService("uimode");
          }
          WindowManager windowManager = DisplayState.windowManager;
          if (context != null) {
            DisplayState.density = context.getResources().getDisplayMetrics().density;
            DisplayState.windowManager = (WindowManager) context.getSystemService("window");
          }
          IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
          context.registerReceiver(new HdmiPlugReceiver(3), filter);
          com.google.android.gms.internal.ads.bg_2.Q.O = context.getApplicationContext();
          SessionStateHolder holder = SessionStateHolder.INSTANCE;
          if (!holder.started) {
            StateMonitor monitor = holder.monitor;
            monitor.attach(context);
            monitor.listener = holder;
            monitor.start();
            boolean current;
            switch (monitor.mode) {
              case 0:
                current = monitor.state;
                break;
              default:
                current = monitor.state;
                break;
            }
            holder.state = current;
            holder.started = true;
          }
        }
        return;
    }
  }

  public final boolean isActive() {
    switch (this.mode) {
      case 0:
        return this.state;
      default:
        return this.state;
    }
  }

  /** Waits until the gate is opened; restores the interrupt flag if interrupted meanwhile. */
  public final synchronized void block() {
    // Waits in a loop, so a spurious wakeup, or a close that lands before the thread wakes, sends
    // it back to wait; an interrupt does not end the wait.
    boolean interrupted = false;
    while (!this.state) {
      try {
        wait();
      } catch (InterruptedException e) {
        interrupted = true;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
      return;
    }
  }

  /** Closes the gate and returns whether it was open. */
  public final synchronized boolean close() {
    boolean wasOpen = this.state;
    this.state = false;
    return wasOpen;
  }

  /** Opens the gate and wakes waiters; returns false if it was already open. */
  public final synchronized boolean open() {
    if (this.state) {
      return false;
    }
    this.state = true;
    // notifyAll wakes every thread parked in block, since all of them wait on the same flag.
    notifyAll();
    return true;
  }

  @Override
  public final void zza_5(Object o) {
    // Modes 3 and 4 expect an h50 and call r or e on it; every other mode, including 0, 2 and 5,
    // expects a wi1, and a listener of the wrong type fails the cast with ClassCastException.
    switch (this.mode) {
      case 3:
        ((h50) o).r(this.state);
        return;
      case 4:
        ((h50) o).e(this.state);
        return;
      default:
        ((wi1) o).e(this.state);
        return;
    }
  }

  public InitGate(int mode) {
    this.mode = mode;
  }

  public InitGate(boolean state) {
    // Mode 2 takes the default branch in both activate and zza_5; a true state here makes activate
    // skip setup entirely.
    this.mode = 2;
    this.state = state;
  }

  public InitGate(boolean state, int mode) {
    this.mode = mode;
    this.state = state;
  }
}
