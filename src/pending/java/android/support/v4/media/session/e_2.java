/*
 * Binder interface of a media session: a caller registers or unregisters a b_2 callback, sends
 * transport commands, and reads playback state, metadata and a PendingIntent, and any call can
 * throw RemoteException.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;

public interface e_2 extends IInterface {
  void g0(b_2 callback) throws RemoteException;
  
  void p1(b_2 callback) throws RemoteException;
  
  void O() throws RemoteException;
  
  void pause() throws RemoteException;
  
  void stop() throws RemoteException;
  
  PlaybackStateCompat n() throws RemoteException;
  
  PendingIntent z0() throws RemoteException;
  
  MediaMetadataCompat I() throws RemoteException;
}
