/*
 * Handler that runs on the given looper and turns posted messages into calls on the i_2 callback.
 * It switches on the message code and casts obj to the type that code carries. Only codes 2, 3 and
 * 8 reach callback methods; the other codes only unwrap their payload.
 */
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;

public final class g_2 extends Handler {
  /**
   * Starts false, and nothing in this class sets it. Any message handled while it is false is
   * dropped, not kept for later.
   */
  public boolean a = false;
  
  public final i_2 b;
  
  public g_2(i_2 callback, Looper looper) {
    super(looper);
    this.b = callback;
  }
  
  // Messages are only delivered while a is set.
  @Override
  public final void handleMessage(Message message) {
    if (!this.a)
      return; 
    int i = message.what;
    i_2 callback = this.b;
    // Any code not listed here falls to default and is ignored.
    switch (i) {
      default:
        break;
      case 13:
        callback.getClass();
        break;
      case 12:
        ((Integer)message.obj).intValue();
        callback.getClass();
        break;
      case 11:
        ((Boolean)message.obj).booleanValue();
        callback.getClass();
        break;
      case 9:
        ((Integer)message.obj).intValue();
        callback.getClass();
        break;
      case 8:
        callback.b();
        break;
      case 7:
        j0_2.a((Bundle)message.obj);
        callback.getClass();
        break;
      case 6:
        CharSequence text = (CharSequence)message.obj;
        callback.getClass();
        break;
      case 5:
        List items = (List)message.obj;
        callback.getClass();
        break;
      case 4:
        n_2 info = (n_2)message.obj;
        callback.getClass();
        break;
      case 3:
        callback.a((MediaMetadataCompat)message.obj);
        break;
      case 2:
        PlaybackStateCompat state = (PlaybackStateCompat)message.obj;
        // Code 2 assumes the callback is an s_2. Only variant R equal to 0 stores the state in the
        // dialog's E0 and calls m(false); any other variant drops the state.
        androidx.mediarouter.app.s_2 listener = (androidx.mediarouter.app.s_2)callback;
        switch (listener.R) {
          default:
            return;
          case 0:
            break;
        } 
        androidx.mediarouter.app.v_2 dialog = (androidx.mediarouter.app.v_2)listener.S;
        dialog.E0 = state;
        dialog.m(false);
        break;
      case 1:
        j0_2.a(message.getData());
        String name = (String)message.obj;
        callback.getClass();
        break;
    } 
  }
}
