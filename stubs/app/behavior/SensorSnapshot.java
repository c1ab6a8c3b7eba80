// Stand-in for the bot-manager SDK's orientation sample (not in the tree), which SensorMonitor hands to
// its observers: the gravity or accelerometer values, the magnetic field values, when it was sent,
// whether it is the first, and the time since the one before.
package app.behavior;

public final class SensorSnapshot {
    public final float[] acceleration;
    public final float[] magnetic;
    public final long time;
    public final boolean first;
    public final long delta;

    public SensorSnapshot(float[] acceleration, float[] magnetic, long time, boolean first, long delta) {
        this.acceleration = acceleration;
        this.magnetic = magnetic;
        this.time = time;
        this.first = first;
        this.delta = delta;
    }
}
