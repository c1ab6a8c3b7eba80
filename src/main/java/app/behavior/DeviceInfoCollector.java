/*
 * Collects device and environment signals into a shared SignalSummary when run. The summary is
 * filled in a fixed order: device id, SIM operator, hardware and system info, host framework,
 * timestamp and persistent id, then the encoded label, then biometric and fingerprint readiness.
 * The time from the SIM read through label encoding is stored in the static
 * TimingState.elapsedMillis and logged. Any failure outside the biometric check is rethrown as a
 * RuntimeException and leaves the summary partly filled.
 */
package app.behavior;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import app.lifecycle2.PermissionChecker;

import biometrics.BiometricChecker;

import logging.Log2;

import uk.co.welnevio.android.App;

/**
 * Both the summary and the App are fixed at construction, so one instance fills one summary.
 */
public final class DeviceInfoCollector implements Runnable {
   /**
    * Pieces of the debug log lines: startMessage opens the run, and moduleMessage, the elapsed
    * time and endMessage are joined into the closing line.
    */
   public static String endMessage = StringDecoder.decode("");
   public static String logTag = StringDecoder.decode("");
   public static String moduleMessage = StringDecoder.decode("");
   public static String startMessage = StringDecoder.decode("");
   public final SignalSummary info;
   public final App context;

   public DeviceInfoCollector(SignalSummary info, App context) {
      this.info = info;
      this.context = context;
   }

   @Override
   public final void run() {
      App context = this.context;
      SignalSummary info = this.info;
      Log2.debug(logTag, startMessage);

      try {
         info.deviceId = DeviceSignals.readDeviceId(context);
         // Timing starts after the device id read, so that read is not counted in the elapsed
         // time.
         long startTime = SystemClock.uptimeMillis();
         // If the telephony service is missing, this call throws, and the outer catch turns the
         // error into a RuntimeException.
         info.simOperator = ((TelephonyManager)context.getSystemService("phone")).getSimOperatorName();
         info.hardwareInfo = DeviceSignals.readHardwareInfo(context);
         info.systemInfo = DeviceSignals.readSystemInfo(context);

         // Host framework: 4 React Native, 3 Flutter, 2 Cordova, 0 none of these
         String framework = "0";
         // The lookups run in order and stop at the first class found, so an app holding both the
         // React module and the Flutter registrant reports 4.
         try {
            Class.forName("com.akamai.react.RNAkamaibmpModule");
            framework = "4";
         } catch (Exception e) {
            try {
               Class.forName("io.flutter.plugins.GeneratedPluginRegistrant");
               framework = "3";
            } catch (Exception flutterMissing) {
               try {
                  Class.forName("org.apache.cordova.CordovaPlugin");
                  framework = "2";
               } catch (Exception cordovaMissing) {
               }
            }
         }

         info.framework = framework;
         info.timestamp = String.valueOf(System.currentTimeMillis());
         info.persistentId = DeviceIdProvider.getOrCreateDeviceId(context);
         // encode runs before started and ready are assigned below, so the label sees whatever
         // those fields held before this run.
         info.label = SignalSummary.encode(info);
         // The elapsed time covers the SIM operator read through label encoding; the field is
         // static, so concurrent runs overwrite each other.
         TimingState.elapsedMillis = SystemClock.uptimeMillis() - startTime;
         boolean fingerprintReady = true;
         boolean biometricReady;

         // Biometric readiness needs API 28 or later, the USE_BIOMETRIC permission granted (0),
         // and canAuthenticate returning 0; any exception is reported and counts as not ready.
         try {
            if (Build.VERSION.SDK_INT >= 28
                  && PermissionChecker.checkSelfPermission(context, "android.permission.USE_BIOMETRIC") == 0
                  && new BiometricChecker(new BiometricChecker.Injector(context)).canAuthenticate(255) == 0) {
               biometricReady = true;
            } else {
               biometricReady = false;
            }
         } catch (Exception e) {
            ErrorReporter.report(e);
            biometricReady = false;
         }

         info.started = biometricReady;
         FingerprintManager fingerprintManager;
         // Fingerprint readiness stays true only if the permission is granted, the fingerprint
         // service exists, hardware is detected and a fingerprint is enrolled. The checks
         // short-circuit, so the manager is fetched only after the permission passes, and
         // exceptions here reach the outer catch.
         if (PermissionChecker.checkSelfPermission(context, "android.permission.USE_BIOMETRIC") != 0
               || (fingerprintManager = (FingerprintManager)context.getSystemService("fingerprint")) == null
               || !fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
            fingerprintReady = false;
         }

         info.ready = fingerprintReady;
         Log2.debug(logTag, moduleMessage + TimingState.elapsedMillis + endMessage);
      } catch (Exception e) {
         // run cannot throw checked exceptions, so any failure is wrapped as unchecked and
         // surfaces on the calling thread.
         throw new RuntimeException(e);
      }
   }
}
