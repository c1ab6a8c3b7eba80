// Stand-in for the bot-manager SDK's orientation timing switches (not in the tree): forceUpdate 1 asks
// SensorMonitor for its next sample at once (the monitor sets it back to 0); mode is read alongside.
package app.behavior;

public final class SensorSettings {
    public static int forceUpdate;
    public static int mode;
}
