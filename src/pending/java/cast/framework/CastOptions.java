/*
 * An immutable Parcelable bundle of cast settings that fills in missing input at construction and
 * writes every field in numbered SafeParcelable form. The constructor turns a null or empty
 * application id into an empty string, copies the providers list, and substitutes a default
 * SessionParams, so none of those three fields is ever null. castMediaOptions and
 * notificationActions are kept exactly as given.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.cast.session.SessionParams;
import app.signals.ChooserHelper;
import media.CastMediaOptions;
import media.CastOptionsCreator;
import safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CastOptions extends SafeParcelable {
   public static final Parcelable.Creator<CastOptions> CREATOR = new CastOptionsCreator(3);
   public final String applicationId;
   /**
    * This is the object's own copy of the caller's list and is never null; a null or empty input
    * gives an empty list.
    */
   public final ArrayList providers;
   public final boolean resumeSavedSession;
   public final SessionParams sessionParams;
   public final boolean enableReconnect;
   public final CastMediaOptions castMediaOptions;
   public final boolean enableDebug;
   public final double volumeScale;
   public final boolean enableAutoJoin;
   public final boolean enableCaptions;
   public final boolean enableStopOnExit;
   /**
    * May be null; writeToParcel then writes an empty list in its place.
    */
   public final List notificationActions;
   public final boolean enableRemoteLaunch;
   public final int connectTimeout;
   public final boolean enableLogging;

   public CastOptions(String applicationId, ArrayList providers, boolean resumeSavedSession, SessionParams sessionParams, boolean enableReconnect, CastMediaOptions castMediaOptions, boolean enableDebug, double volumeScale, boolean enableAutoJoin, boolean enableCaptions, boolean enableStopOnExit, ArrayList notificationActions, boolean enableRemoteLaunch, int connectTimeout, boolean enableLogging) {
      String appId = applicationId;
      // TextUtils.isEmpty is true for null as well as for a zero-length string, so a null id is
      // stored as an empty string.
      if(TextUtils.isEmpty(applicationId)) {
         appId = "";
      }

      this.applicationId = appId;
      int count;
      if(providers == null) {
         count = 0;
      } else {
         count = providers.size();
      }

      // The list is sized to the input so that addAll need not grow it. Later changes to the
      // caller's list do not reach this copy.
      this.providers = new ArrayList(count);
      if(count > 0) {
         this.providers.addAll(providers);
      }

      this.resumeSavedSession = resumeSavedSession;
      SessionParams params = sessionParams;
      // A missing SessionParams becomes a default-constructed one, so field 5 is always written
      // with a non-null value.
      if(sessionParams == null) {
         params = new SessionParams();
      }

      this.sessionParams = params;
      this.enableReconnect = enableReconnect;
      this.castMediaOptions = castMediaOptions;
      this.enableDebug = enableDebug;
      this.volumeScale = volumeScale;
      this.enableAutoJoin = enableAutoJoin;
      this.enableCaptions = enableCaptions;
      this.enableStopOnExit = enableStopOnExit;
      this.notificationActions = notificationActions;
      this.enableRemoteLaunch = enableRemoteLaunch;
      this.connectTimeout = connectTimeout;
      this.enableLogging = enableLogging;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value returned here must be passed to finishObjectHeader once all fields are written.
      // Field numbers 2 through 16 follow in order.
      int header = ChooserHelper.beginObjectHeader(20293, parcel);
      ChooserHelper.writeString(parcel, 2, this.applicationId);
      // Providers are written through a read-only view of the stored list.
      ChooserHelper.writeList(parcel, 3, Collections.unmodifiableList(this.providers));
      ChooserHelper.writeBoolean(parcel, 4, this.resumeSavedSession);
      // Parcelable fields pass the caller's flags on to the nested writes.
      ChooserHelper.writeParcelable(parcel, 5, this.sessionParams, flags);
      ChooserHelper.writeBoolean(parcel, 6, this.enableReconnect);
      ChooserHelper.writeParcelable(parcel, 7, this.castMediaOptions, flags);
      ChooserHelper.writeBoolean(parcel, 8, this.enableDebug);
      ChooserHelper.writeDouble(parcel, 9, this.volumeScale);
      ChooserHelper.writeBoolean(parcel, 10, this.enableAutoJoin);
      ChooserHelper.writeBoolean(parcel, 11, this.enableCaptions);
      ChooserHelper.writeBoolean(parcel, 12, this.enableStopOnExit);
      // A null action list is written as an empty list, so field 13 is always present.
      ChooserHelper.writeList(parcel, 13, this.notificationActions == null ? Collections.emptyList() : Collections.unmodifiableList(this.notificationActions));
      ChooserHelper.writeBoolean(parcel, 14, this.enableRemoteLaunch);
      ChooserHelper.writeInt(parcel, 15, this.connectTimeout);
      ChooserHelper.writeBoolean(parcel, 16, this.enableLogging);
      ChooserHelper.finishObjectHeader(header, parcel);
   }
}
