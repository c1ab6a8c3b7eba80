/*
 * Supplies fixed application id and version strings, ignoring any delegate; other properties come
 * from DelegatingInfoProvider.
 */
package app.deviceinfo;

import appinfo.AppInfo;

public final class FixedInfoProvider extends DelegatingInfoProvider {

  @Override
  public AppInfo getInfo() {
    return new AppInfo(
            "android-client-sdk",
            "5.12.0",
            "android-client-sdk",
            "5.12.0");
  }
}
