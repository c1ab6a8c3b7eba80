/*
 * DeviceInfoTask whose isEnabled check returns true on every call.
 */
package app.main;

public final class AlwaysEnabledCheck implements DeviceInfoTask {
   @Override
   public final boolean isEnabled() {
      return true;
   }
}
