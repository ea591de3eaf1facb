/*
 * Runnable that passes one ad event to a CallbackListener, with kind choosing the listener method
 * and the info object built from name and the LocationSource. No listener method is called when
 * either the LocationSource or the listener is null.
 */
package app.ads3;

import app.adevents.AdLoadExtra;
import app.adevents.ClickInfo;
import app.adinfo.AdShowInfo;
import kotlin.Unit;
import app.callbacks.CallbackListener;
import kotlin.jvm.internal.Intrinsics;
import app.location.LocationSource;

public final class AdEventRunnable implements Runnable {
	/**
	 * 0 calls onCancel, 1 calls onResponse with extra, and any other value calls onFailure.
	 */
	public final int kind;

	public final LocationSource callback;
	public final CallbackListener listener;
	public final String name;
	public final Object extra;

	public final AdEventDispatcher owner;

	public AdEventRunnable(LocationSource locationSource, CallbackListener callbackListener, String name, Object extra, AdEventDispatcher owner, int kind) {
		this.kind = kind;
		this.callback = locationSource;
		this.listener = callbackListener;
		this.name = name;
		this.extra = extra;
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Set to null when the listener is missing, which selects the branch that builds the
		// message.
		Unit unit = Unit.INSTANCE;
		int k = kind;
		String n = name;
		CallbackListener l = listener;
		LocationSource c = callback;
		AdEventDispatcher o = owner;
		String msg;
		switch (k) {
			case 0: {

				// Throws NullPointerException when owner is null, even if no event would be sent.
				Intrinsics.checkNotNullParameter(o, "this$0");
				if (c != null) {
					if (l != null) {
						l.onCancel(new AdShowInfo(n, c));
					} else {
						unit = null;
					}
					if (unit == null) {
						msg = "Callback missing for " + AdEventDispatcher.describe(c) + " on onAdShown";
						Intrinsics.checkNotNullParameter(msg, "msg");
					}
				}
				return;
			}
			case 1: {
				// The cast runs before the null checks, so an extra that is not an AdLoadExtra
				// throws ClassCastException even when callback is null.
				AdLoadExtra adValue = (AdLoadExtra) extra;

				Intrinsics.checkNotNullParameter(o, "this$0");
				if(c != null) {
					if(l != null) {
						l.onResponse(new com.google.android.gms.internal.measurement.q3_2(n, c), adValue);
					} else {
						unit = null;
					}
					if(unit == null) {
						msg = "Callback missing for " + AdEventDispatcher.describe(c) + " on onAdLoaded";
						Intrinsics.checkNotNullParameter(msg, "msg");
					}
				}
				return;
			}
			default: {

				Intrinsics.checkNotNullParameter(o, "this$0");
				if(c != null) {
					if(l != null) {
						l.onFailure(new ClickInfo(n, c));
					} else {
						unit = null;
					}
					if(unit == null) {
						msg = "Callback missing for " + AdEventDispatcher.describe(c) + " on onAdClicked";
						Intrinsics.checkNotNullParameter(msg, "msg");
					}
				}
				return;
			}
		}
	}
}
