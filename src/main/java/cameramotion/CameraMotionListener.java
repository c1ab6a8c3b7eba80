/*
 * Callback receiving timed rotation samples and reset signals from CameraMotionRenderer.
 */
package cameramotion;

public interface CameraMotionListener {
    void onCameraMotion(long timeUs, float[] rotation);

    void onCameraMotionReset();
}
