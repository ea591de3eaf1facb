// Not-built remainder of the merged class android.support.v4.media.session.e0_2: the library and
// SDK helpers it wraps (insets, audio attributes, styles, providers, pools); the wrapped-value
// constructor and the batch time shift picker's inverse listener are in src/main/java.
package android.support.v4.media.session;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.ArrayMap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.o0_2;
import androidx.appcompat.app.z0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media.AudioAttributesCompat;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;

import viewcompat.Api29InsetsBuilder;
import viewcompat.Api30InsetsBuilder;
import viewcompat.InsetsBuilder;
import viewcompat.InsetsListener;
import viewcompat.LegacyInsetsBuilder;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsImpl;
import viewcompat.WindowInsetsWrapper;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import accessibility.ViewCommand;
import ads.AdLogger;
import ads.EventCache;
import ads.EventStore;
import app.ads3.GsonHolder;
import ads.TrackingRequest;
import ads.TrackingRequestListener;
import audio.Api29Attributes;
import audio.Api32Attributes;
import audio.AudioAttributes2;
import audioutil.AudioAttributesUtil;
import billing.ProductEntry;
import binding.ArtistListBinding;
import boundary.ThreadChecks;
import callbacks.UpdateCallback;
import compat.FallbackHolder;
import coordinator.ChildLayoutParams;
import fonts.FontEntry;
import graphics.StyleReader;
import imageloading.BytesConverter;
import imageloading.ItemConsumer;
import imageloading.KeyedReference;
import imageloading.ResourceKey;
import inputcontent.PlatformContentInfo;
import listeners.ProgressListener;
import mediacompat.ModernAttributesHolder;
import network.RequestError;
import kotlin.jvm.internal.Intrinsics;
import player.SeekPanel;
import pool.PoolOwner;
import pool.PooledObject;
import provider.ProviderQuery;
import result.ActivityOutcome;
import result.OutcomeCallback;
import ep.FragmentViewModels;
import webkit.ProviderFactory;

/**
 * Each method reads O by casting it to the one type it needs, so calling a method on an instance
 * built for another purpose throws ClassCastException. For example, m works on an instance from
 * e0_2(24), while p and r need the queue from e0_2(18).
 */
public class e0_2 implements androidx.appcompat.view.menu.a0_2, androidx.appcompat.view.menu.n_2, InsetsListener, StyleReader, ProviderQuery, BytesConverter, ViewCommand, ProviderFactory, OutcomeCallback, UpdateCallback, TrackingRequestListener, ItemConsumer {
  /**
   * Public, and replaced after construction by a() and t(). Its runtime type must match the cast
   * in whichever method is called, and some constructors leave it null.
   */
  public Object O;
  
  // The kind selects which helper object this instance wraps.
  public e0_2(int kind) {
    // Kind 12 picks an audio attributes holder, 15 a helper made from the main looper, 18 an
    // ArrayDeque and 24 an ArrayMap. The else below pairs with the kind != 24 test, so kind 21
    // sets nothing and leaves O null. Every other value gets an insets builder.
    if (kind != 12) {
      if (kind != 15) {
        if (kind != 18) {
          if (kind != 21)
            if (kind != 24) {
              // Chooses the builder by the running SDK: 30 and up gets Api30InsetsBuilder, 29 gets
              // Api29InsetsBuilder, and anything older gets LegacyInsetsBuilder. For example, on
              // SDK 28, e0_2(0) holds a LegacyInsetsBuilder for i() to build from.
              int i = Build.VERSION.SDK_INT;
              if (i >= 30) {
                this.O = new Api30InsetsBuilder();
              } else if (i >= 29) {
                this.O = new Api29InsetsBuilder();
              } else {
                this.O = new LegacyInsetsBuilder();
              } 
            } else {
              this.O = new ArrayMap();
            }  
        } else {
          this.O = new ArrayDeque();
        } 
      } else {
        this.O = FragmentViewModels.createHandler(Looper.getMainLooper());
      } 
    } else {
      int i = AudioAttributesCompat.b;
      // From SDK 26 a ModernAttributesHolder is stored; earlier releases get a FallbackHolder
      // constructed with 13.
      if (Build.VERSION.SDK_INT >= 26) {
        this.O = new ModernAttributesHolder();
      } else {
        this.O = new FallbackHolder(13);
      } 
    } 
  }
  
  public e0_2(Object value) {
    this.O = value;
  }
  
  public e0_2() {
    // PoolOwner receives this instance while O is still null, because the assignment runs only
    // after its constructor returns.
    this.O = new PoolOwner(this);
  }
  
  public e0_2(AudioAttributes2 attributes) {
    // Content type, flags and usage are always copied into the platform builder.
    AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setContentType(attributes.contentType).setFlags(attributes.flags).setUsage(attributes.usage);
    // The SDK level comes from AudioAttributesUtil.sdkInt. Capture policy is applied from 29 and
    // spatialization from 32, so on SDK 30 only the capture policy is added.
    int i = AudioAttributesUtil.sdkInt;
    if (i >= 29)
      Api29Attributes.apply(builder, attributes.capturePolicy); 
    if (i >= 32)
      Api32Attributes.apply(builder, attributes.spatialization); 
    this.O = builder.build();
  }
  
  public e0_2(Uri contentUri, ClipDescription description, Uri linkUri) {
    // SDK 25 and up wraps the two URIs and the description in a PlatformContentInfo. Older
    // releases pass the same values to ArtistListBinding, with 6 as an extra argument.
    if (Build.VERSION.SDK_INT >= 25) {
      this.O = new PlatformContentInfo(contentUri, description, linkUri);
    } else {
      this.O = new ArtistListBinding(contentUri, description, linkUri, 6);
    } 
  }
  
  public e0_2(ResourceKey key, ReferenceQueue queue) {
    this.O = new KeyedReference(key, this, queue);
  }
  
  public e0_2(WindowInsetsWrapper insets) {
    // Uses the same SDK split as the default kind path, but each builder starts from the given
    // insets.
    int i = Build.VERSION.SDK_INT;
    if (i >= 30) {
      this.O = new Api30InsetsBuilder(insets);
    } else if (i >= 29) {
      this.O = new Api29InsetsBuilder(insets);
    } else {
      this.O = new LegacyInsetsBuilder(insets);
    } 
  }
  
  public e0_2(Context context, Uri uri) {
    // acquireUnstableContentProviderClient returns null when no provider matches the URI, which is
    // why close and j test O for null. The client stays held until close releases it.
    this.O = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }
  
  public e0_2(Context context, GestureDetector.SimpleOnGestureListener listener) {
    // With a null handler, GestureDetector needs the calling thread to have a Looper, so this
    // constructor must run on such a thread.
    this.O = new GestureDetector(context, listener, null);
  }
  
  public e0_2(android.support.v4.media.d_2 owner) {}
  
  /**
   * Starts from the defaults us_privacy, coppa and lgpd and adds each string in privacyStandards.
   * Without that key the defaults stay, and duplicates collapse in the set. For example,
   * ["gdpr","coppa"] gives four entries, while [] gives none.
   */
  public static e0_2 a(JSONObject config) throws JSONException {
    // Kind 21 leaves O null, so the set assigned below is the only value O holds here.
    e0_2 holder = new e0_2(21);
    HashSet standards = new HashSet();
    standards.add("us_privacy");
    standards.add("coppa");
    standards.add("lgpd");
    JSONArray array = config.optJSONArray("privacyStandards");
    if (array != null) {
      int length = array.length();
      for (int i = 0; i < length; i++)
        standards.add(array.getString(i)); 
      // An explicitly empty list leaves no standard enabled.
      if (length == 0)
        standards.clear(); 
    } 
    holder.O = standards;
    return holder;
  }
  
  /**
   * Failure callback of a tracking request. Only a non-null request with a non-null events array
   * changes state, and only then must O be an EventStore.
   */
  @Override
  public final void b(TrackingRequest request, RequestError error) {
    String str;
    int i = AdLogger.level;
    // A null request gives a null name, so the text reads "Request null failed!".
    StringBuilder stringBuilder = new StringBuilder("Request ");
    if (request != null) {
      str = request.name;
    } else {
      str = null;
    } 
    stringBuilder.append(str);
    stringBuilder.append(" failed!");
    Intrinsics.checkNotNullParameter(stringBuilder.toString(), "msg");
    if (request == null)
      return; 
    JSONArray jSONArray = request.events;
    if (jSONArray == null)
      return; 
    EventStore store = (EventStore)this.O;
    store.getClass();
    // Keep the failed events so they can be sent again later.
    try {
      // Each event is saved under its event_name followed directly by its event_timestamp, with
      // the event's JSON text as the value. For example, "open" and 1700 give the key "open1700".
      // A later event with the same name and timestamp replaces the first.
      Iterator<JSONObject> iterator = ((ArrayList<JSONObject>)GsonHolder.toObjectList(jSONArray)).iterator();
      while (iterator.hasNext()) {
        JSONObject jSONObject = iterator.next();
        SharedPreferences sharedPreferences = store.preferences;
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append(jSONObject.getString("event_name"));
        stringBuilder1.append(jSONObject.getLong("event_timestamp"));
        String str1 = stringBuilder1.toString();
        str = jSONObject.toString();
        // apply() updates memory at once and writes to disk in the background, so the loop does
        // not wait on storage.
        sharedPreferences.edit().putString(str1, str).apply();
      } 
    } catch (Exception exception) {
      String tag = EventCache.tag;
      android.support.v4.media.d_2.s("cacheEventToTrackingRequestBodyAndSave error ", exception, "msg");
    } 
  }
  
  // Closes the given drawer view unless its lock mode is 2.
  @Override
  public final boolean c(View view) {
    ((DrawerLayout)this.O).getClass();
    // Returns true only when both DrawerLayout checks pass and b(view) has run, and false
    // otherwise.
    if (DrawerLayout.l(view) && ((DrawerLayout)this.O).g(view) != 2) {
      ((DrawerLayout)this.O).b(view);
      return true;
    } 
    return false;
  }
  
  @Override
  public final void close() {
    Object object = this.O;
    // Casting null succeeds, so a holder whose provider lookup failed closes without error.
    if ((ContentProviderClient)object != null)
      ((ContentProviderClient)object).release(); 
  }
  
  @Override
  public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
    // The factory's object is wrapped by ThreadChecks.createProxy into the boundary interface.
    // getStatics and getWebkitToCompatConverter follow the same pattern, while g returns the
    // feature list with no proxy.
    return (WebViewProviderBoundaryInterface)ThreadChecks.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.O).createWebView(webView));
  }
  
  @Override
  public final void d(Object value) {
    // O must be a ProxyBillingActivityV2 and value an ActivityOutcome. The activity is finished at
    // the end whether or not a receiver was set.
    ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2)this.O;
    ActivityOutcome outcome = (ActivityOutcome)value;
    proxyBillingActivityV2.getClass();
    Intent intent = outcome.data;
    // The b field of the parsed result is the response code sent to Q and written into the log
    // line.
    int i = com.google.android.gms.internal.play_billing.r_2.b(intent, "ProxyBillingActivityV2").b;
    ResultReceiver resultReceiver = proxyBillingActivityV2.Q;
    if (resultReceiver != null) {
      if (intent == null) {
        value = null;
      } else {
        // value is reused to hold the extras, which are null when no intent came back.
        value = intent.getExtras();
      }  
      resultReceiver.send(i, (Bundle)value);
    } 
    int j = outcome.resultCode;
    // Logs unless resultCode is RESULT_OK (-1) and the response code is 0. For example, resultCode
    // 0 with response code 0 still logs.
    if (j != -1 || i != 0) {
      StringBuilder stringBuilder = new StringBuilder("Alternative billing only dialog finished with resultCode ");
      stringBuilder.append(j);
      stringBuilder.append(" and billing's responseCode: ");
      stringBuilder.append(i);
      com.google.android.gms.internal.play_billing.r_2.e("ProxyBillingActivityV2", stringBuilder.toString());
    } 
    proxyBillingActivityV2.finish();
  }
  
  @Override
  public final int k(Object value) {
    // Reads the weight from the passed FontEntry; n reads its italic flag the same way, and
    // neither touches O.
    return ((FontEntry)value).weight;
  }
  
  @Override
  public final Class getDataClass() {
    return ByteBuffer.class;
  }
  
  @Override
  public final StaticsBoundaryInterface getStatics() {
    return (StaticsBoundaryInterface)ThreadChecks.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.O).getStatics());
  }
  
  @Override
  public final String[] g() {
    return ((WebViewProviderFactoryBoundaryInterface)this.O).getSupportedFeatures();
  }
  
  @Override
  public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
    return (WebkitToCompatConverterBoundaryInterface)ThreadChecks.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.O).getWebkitToCompatConverter());
  }
  
  // Takes a pooled object, or creates one when the pool is empty.
  public final PooledObject p() {
    PooledObject object;
    // Only the poll holds the lock on the queue; a new PooledObject is created outside the lock.
    synchronized ((Queue)this.O) {
      object = (PooledObject)((Queue)this.O).poll();
    } 
    if (object == null)
      object = new PooledObject(); 
    return object;
  }
  
  @Override
  public final boolean n(Object value) {
    return ((FontEntry)value).italic;
  }
  
  @Override
  public final void l(Object value) {
    android.support.v4.media.d_2.r(value);
    throw null;
  }
  
  @Override
  public final void o(Object value) {
    android.support.v4.media.d_2.r(value);
    throw null;
  }
  
  // Looks up a column index once and caches it by name.
  public final int m(Cursor cursor, String column) {
    // Cursor.getColumnIndex returns -1 for a missing column, and that -1 is cached too. The cache
    // is keyed only by name, so every cursor passed in must share the same column layout.
    if (!((ArrayMap)this.O).containsKey(column))
      ((ArrayMap)this.O).put(column, Integer.valueOf(cursor.getColumnIndex(column))); 
    Object index = ((ArrayMap)this.O).get(column);
    Intrinsics.checkNotNull(index);
    return ((Number)index).intValue();
  }
  
  /**
   * Hands the closing menu to s on the o0_2 held in O.
   */
  @Override
  public final void onCloseMenu(androidx.appcompat.view.menu.p_2 menu, boolean allMenusAreClosing) {
    ((o0_2)this.O).s(menu);
  }
  
  @Override
  public final void onMenuModeChange(androidx.appcompat.view.menu.p_2 menu) {
    // If the overflow menu is showing, reports panel 108 as closed. Otherwise it asks the window
    // callback to prepare panel 0 and reports panel 108 opened only when the callback agrees.
    if (((z0_2)this.O).a.isOverflowMenuShowing()) {
      ((z0_2)this.O).b.onPanelClosed(108, menu);
    } else if (((z0_2)this.O).b.onPreparePanel(0, null, menu)) {
      ((z0_2)this.O).b.onMenuOpened(108, menu);
    } 
  }
  
  /**
   * Reports item selection as not handled.
   */
  @Override
  public final boolean onMenuItemSelected(androidx.appcompat.view.menu.p_2 menu, MenuItem item) {
    return false;
  }
  
  @Override
  public final boolean onOpenSubMenu(androidx.appcompat.view.menu.p_2 menu) {
    // Forwards the submenu to the window callback from C() when there is one, and always returns
    // true.
    Window.Callback callback = ((o0_2)this.O).C();
    if (callback != null)
      callback.onMenuOpened(108, menu); 
    return true;
  }
  
  /**
   * A successful request needs no action here; only b stores events.
   */
  @Override
  public final void e(TrackingRequest request, JSONObject response) {}
  
  @Override
  public final void f() {
    // O must be a SeekPanel. Its seek bar's current progress goes to the listener, and nothing
    // happens when no listener is set.
    int progress = ((SeekPanel)this.O).seekBar.getProgress();
    ProgressListener listener = ((SeekPanel)this.O).progressListener;
    if (listener != null)
      listener.onProgressChanged(progress); 
  }
  
  @Override
  public final Object h(byte[] bytes) {
    // ByteBuffer.wrap shares the array without copying, so later writes to bytes show in the
    // buffer.
    return ByteBuffer.wrap(bytes);
  }
  
  // Returns an object to the pool, keeping at most 10.
  public final void r(PooledObject object) {
    synchronized ((Queue)this.O) {
      // The size check and the offer share the lock, so concurrent returns cannot grow the queue
      // past 10. When 10 are already pooled, the object is dropped.
      if (((Queue)this.O).size() < 10)
        ((Queue)this.O).offer(object); 
      return;
    } 
  }
  
  public final boolean s(MotionEvent event) {
    return ((GestureDetector)this.O).onTouchEvent(event);
  }
  
  /**
   * Requires a non-empty list whose product types, ignoring play_pass_subs, have at most one
   * distinct value. For example, subs with play_pass_subs passes, while inapp with subs throws. On
   * success O becomes f_2.p(products).
   */
  public final void t(ArrayList products) {
    if (!products.isEmpty()) {
      HashSet hashSet = new HashSet();
      Iterator<ProductEntry> iterator = ((ArrayList<ProductEntry>)products).iterator();
      while (iterator.hasNext()) {
        ProductEntry product = iterator.next();
        if (!"play_pass_subs".equals(product.productType))
          hashSet.add(product.productType); 
      } 
      if (hashSet.size() <= 1) {
        this.O = com.google.android.gms.internal.play_billing.f_2.p(products);
        return;
      } 
      throw new IllegalArgumentException("All products should be of the same product type.");
    } 
    throw new IllegalArgumentException("Product list cannot be empty.");
  }
  
  public final WindowInsetsWrapper i() {
    // O must be one of the InsetsBuilder objects stored by the default kinds or by the
    // WindowInsetsWrapper constructor.
    return ((InsetsBuilder)this.O).build();
  }
  
  /**
   * The first selectionArgs entry fills the only placeholder in the fixed selection "query = ?". A
   * null client or a RemoteException gives null, and the caller must close any returned cursor.
   */
  @Override
  public final Cursor j(Uri uri, String[] projection, String[] selectionArgs) {
    Object object = this.O;
    if ((ContentProviderClient)object == null)
      return null; 
    try {
      return ((ContentProviderClient)object).query(uri, projection, "query = ?", selectionArgs, null, null);
    } catch (RemoteException remoteException) {
      Log.w("FontsProvider", "Unable to query the content provider", remoteException);
      return null;
    } 
  }
  
  @Override
  public final WindowInsetsWrapper q(View view, WindowInsetsWrapper insets) {
    // Returns the insets with no other effect when they equal the stored e0; Objects.equals also
    // handles a null e0 on the first call.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.O;
    if (!Objects.equals(coordinatorLayout.e0, insets)) {
      coordinatorLayout.e0 = insets;
      boolean bool = true;
      boolean hasTopInset;
      // A positive top inset sets f0; for example, a top inset of 24 makes f0 true.
      if (insets.getTopInset() > 0) {
        hasTopInset = true;
      } else {
        hasTopInset = false;
      } 
      coordinatorLayout.f0 = hasTopInset;
      // Drawing is skipped only when there is neither a top inset nor a background.
      if (hasTopInset || coordinatorLayout.getBackground() != null)
        bool = false; 
      coordinatorLayout.setWillNotDraw(bool);
      WindowInsetsImpl impl = insets.impl;
      if (!impl.isConsumed()) {
        int count = coordinatorLayout.getChildCount();
        for (int index = 0; index < count; index++) {
          View child = coordinatorLayout.getChildAt(index);
          WeakHashMap weakHashMap = ViewSupport.viewRegistry;
          if (child.getFitsSystemWindows()) {
            ChildLayoutParams params = (ChildLayoutParams)child.getLayoutParams();
            if (params.behavior != null && impl.isConsumed())
              break; 
          } 
        } 
      } 
      // Layout is requested whenever the insets changed, whether or not they were consumed.
      coordinatorLayout.requestLayout();
    } 
    return insets;
  }
}
