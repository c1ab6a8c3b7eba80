/*
 * Builds an AppInfo for the running Android app from PackageManager data, and reports OS version,
 * model, manufacturer, platform and locale straight from Build and the app's resources. Each of
 * the four app values is read, has spaces replaced with hyphens and is passed to r1_2.e; a
 * non-null result is logged as a warning and that value is dropped. Values are staged in a
 * DiagnosticLog whose tag, category, message and detail fields hold the id, version code, name and
 * version name. If the id ends up null, the parent's info is returned instead.
 */
package app.deviceinfo;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.flags.DiagnosticLog;

import appinfo.AppInfo;

import com.launchdarkly.sdk.android.r1_2;

import logging.Logger;

/**
 * Gets information about the device being used, either from system properties or from the provided
 * context.
 *
 */
public final class AndroidInfoProvider extends DelegatingInfoProvider {

  public final Application application;
  public AndroidInfoProvider(Application application) {
    this.application = application;
  }

  @Override
  public AppInfo getInfo() {
    final Context context = this.application;
    final DiagnosticLog clientInfo = new DiagnosticLog();
    final Logger logger = clientInfo.logger;

    // A null package name leaves tag null, which later forces the fallback to super.getInfo().
    String packageName = context.getPackageName();
    if (packageName == null) {
      clientInfo.tag = packageName;
    } else {
      String value = packageName.replace(' ', '-');
      String error = r1_2.e(value);
      if (error != null) {
        logger.warn("Issue setting {} value '{}'. {}", "applicationId", value, error);
      } else {
        clientInfo.tag = value;
      }
    }

    // Stays null if the package lookup throws NameNotFoundException, which leaves category null.
    String versionCode = null;
    try {
      long version;
      // API 28 and later expose the full long version code; older releases only have the int
      // versionCode field.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        versionCode = String.valueOf(version);
      } else {
        versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
      }
    } catch (PackageManager.NameNotFoundException ignored) { }

    if (versionCode == null) {
      clientInfo.category = versionCode;
    } else {
      String value = versionCode.replace(' ', '-');
      String error = r1_2.e(value);
      if (error != null) {
        logger.warn("Issue setting {} value '{}'. {}", "applicationVersion", value, error);
      } else {
        clientInfo.category = value;
      }
    }

    String appName;
    try {
      PackageManager packageManager = context.getPackageManager();
      appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)).toString();
    } catch (PackageManager.NameNotFoundException e) {
      // When the lookup fails the name comes from the parent: the delegate's application name, or
      // "unknown" without a delegate.
      appName = super.getInfo().applicationName;
    }

    if (appName == null) {
      clientInfo.message = appName;
    } else {
      // For example a label "My Gift App" becomes "My-Gift-App" before r1_2.e checks it.
      String value = appName.replace(' ', '-');
      String error = r1_2.e(value);
      if (error != null) {
        logger.warn("Issue setting {} value '{}'. {}", "applicationName", value, error);
      } else {
        clientInfo.message = value;
      }
    }

    String versionName = null;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException ignored) { }

    if (versionName == null) {
      clientInfo.detail = versionName;
    } else {
      String value = versionName.replace(' ', '-');
      String error = r1_2.e(value);
      if (error != null) {
        logger.warn("Issue setting {} value '{}'. {}", "applicationVersionName", value, error);
      } else {
        clientInfo.detail = value;
      }
    }

    // Only the id decides the fallback; a dropped version or name still yields this AppInfo with
    // null in those slots.
    final String applicationId = clientInfo.tag;
    final AppInfo info = new AppInfo(applicationId, clientInfo.category, clientInfo.message, clientInfo.detail);

    // Fall back to the default if the application id is missing.
    return applicationId == null ? super.getInfo() : info;
  }

  @Override
  public String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  @Override
  public String getOsName() {
    return "Android";
  }

  @Override
  public String getModel() {
    return Build.MODEL;
  }

  @Override
  public String getManufacturer() {
    return Build.MANUFACTURER;
  }

  @Override
  public String getPlatformVersion() {
    // Yields for example "Android33", with no space between the two parts.
    return "Android" + Build.VERSION.SDK_INT;
  }

  @Override
  public String getLocale() {
    // Uses the first entry of the configuration's locale list as a language tag such as "en-US".
    return this.application.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
  }

}
