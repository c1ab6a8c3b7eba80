/*
 * Keeps process-wide networking state in statics and answers whether the device looks online.
 * hasNetwork leans toward true: it reports offline only when the application is set, the
 * permission check passes, and the active network's capabilities lack all four listed transports.
 * Every other path returns true, including exceptions. unregisterCallback releases the stored
 * callback and clears the field whenever it attempts this, so a second call does nothing until a
 * new callback is stored.
 */
package app.behavior;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import app.lifecycle2.PermissionChecker;

import logging.Log2;

import uk.co.welnevio.android.App;

public final class NetworkState {
   /**
    * A Handler bound to the main looper, created once at class load.
    */
   public static final Handler mainHandler;
   public static final CallbackLock callbackLock;
   public static ChatListener networkCallback;
   /**
    * Stays null until assigned elsewhere; while it is null, hasNetwork returns true and
    * unregisterCallback does nothing.
    */
   public static App application;
   public static LinkProperties linkProperties;

   static {
      mainHandler = new Handler(Looper.getMainLooper());
      callbackLock = new CallbackLock();
   }

   public static boolean hasNetwork() {
      App current = application;
      if (current != null) {
         try {
            if (PermissionChecker.checkSelfPermission(current, StringDecoder.decode("")) == 0) {
               ConnectivityManager manager = (ConnectivityManager)application.getSystemService(StringDecoder.decode(""));
               if (manager != null) {
                  // When there is no active network, the code falls through to true rather than
                  // reporting offline.
                  Network activeNetwork = manager.getActiveNetwork();
                  if (activeNetwork != null) {
                     NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
                     // Offline only when the active network has no Wi-Fi, cellular, Ethernet or VPN transport
                     if (capabilities != null && !capabilities.hasTransport(1)
                           && !capabilities.hasTransport(0) && !capabilities.hasTransport(3)
                           && !capabilities.hasTransport(4)) {
                        // For example, an active network whose only transport is Bluetooth (2)
                        // reaches this return.
                        return false;
                     }
                  }
               }
            }
         } catch (Exception e) {
            Log2.error(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            // Errors while querying are logged and treated as online.
            return true;
         }
      }

      return true;
   }

   public static void unregisterCallback() {
      Context context = application;
      if (context != null && networkCallback != null) {
         try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
            if (manager != null) {
               manager.unregisterNetworkCallback(networkCallback);
            }
         } catch (Exception e) {
            Log2.error(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return;
         } finally {
            // This runs even after the catch's return, so a failed unregister still drops the
            // reference.
            networkCallback = null;
         }

      }
   }
}
