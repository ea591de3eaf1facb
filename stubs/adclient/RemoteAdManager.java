package adclient;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's remote ad manager (named adclient.RemoteAdManager in this
 * code): the response details of the loaded ad and whether the banner is collapsible.
 */
public interface RemoteAdManager {
    ResponseDetails getResponseDetails() throws RemoteException;

    boolean isCollapsible() throws RemoteException;
}
