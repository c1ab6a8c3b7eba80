/*
 * GLSurfaceView subclass whose camera-motion listener, video frame metadata listener and video
 * surface getters return null. setUseSensorRotation has an empty body, and the protected
 * constructor passes a null context to the superclass.
 */
package cameramotion;

import android.opengl.GLSurfaceView;
import android.view.Surface;

import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class CameraMotionView extends GLSurfaceView {
    public CameraMotionListener getCameraMotionListener() {
        return null;
    }

    public VideoFrameMetadataListener getVideoFrameMetadataListener() {
        return null;
    }

    public Surface getVideoSurface() {
        return null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        throw null;
    }

    public void setDefaultStereoMode(int stereoMode) {
        throw null;
    }

    public void setUseSensorRotation(boolean useSensorRotation) {
    }

    protected CameraMotionView() {
        super(null);
    }
}
