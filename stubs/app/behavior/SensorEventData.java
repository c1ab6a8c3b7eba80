// Stand-in for the bot-manager SDK's motion sample (not in the tree), which MotionSensorMonitor hands
// to its observers: the accelerometer's values, their high-pass filtered form, the gyroscope's values,
// when it was sent, whether it is the first, and the time since the one before.
package app.behavior;

public final class SensorEventData {
    public final float accelX, accelY, accelZ, filteredX, filteredY, filteredZ, gyroX, gyroY, gyroZ;
    public final long time;
    public final boolean first;
    public final long delta;

    public SensorEventData(float accelX, float accelY, float accelZ, float filteredX, float filteredY, float filteredZ,
                           float gyroX, float gyroY, float gyroZ, long time, boolean first, long delta) {
        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;
        this.filteredX = filteredX;
        this.filteredY = filteredY;
        this.filteredZ = filteredZ;
        this.gyroX = gyroX;
        this.gyroY = gyroY;
        this.gyroZ = gyroZ;
        this.time = time;
        this.first = first;
        this.delta = delta;
    }
}
