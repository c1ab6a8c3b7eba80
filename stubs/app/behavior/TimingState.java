// Stand-in for the bot-manager SDK's motion timing switch (not in the tree): mode 1 asks
// MotionSensorMonitor for its next sample at once; the monitor sets it back to 0.
package app.behavior;

public final class TimingState {
    public static int mode;
}
