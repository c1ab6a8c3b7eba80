/*
 * Holds one process-wide switch that is true from class load; it is volatile, so a change on one
 * thread is seen by others.
 */
package app.drawable2;

public final class FeatureFlags {
   public static volatile boolean enabled;

   static {
      enabled = true;
   }
}
