/*
 * Supplies camera preview surfaces and delegates its JSON and component work to other classes. For
 * each preview request it builds a texture-backed Surface at the requested size. It hands that
 * Surface to the request together with a releaser that owns both the surface and its texture.
 */
package rennenix;

import android.graphics.SurfaceTexture;
import android.util.JsonReader;
import android.view.Surface;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import config.ConfigProvider;

import camera.Preview;
import camera.PreviewHolder;

import components.ComponentContainer;
import components.ComponentRegistrar;

public final class PreviewSurfaceAdapter implements RenneNix.Adapter, ComponentRegistrar, Preview.Callback {
    @Override
    public void attachPreview(PreviewHolder request) {
        // The buffer size is set from the request so producers writing to the surface default to
        // the requested width and height; detaching leaves the texture free of any current GL
        // context.
        SurfaceTexture tmpTexture = new SurfaceTexture(0);
        tmpTexture.setDefaultBufferSize(request.size.getWidth(), request.size.getHeight());
        tmpTexture.detachFromGLContext();

        Surface surface = new Surface(tmpTexture);
        // SurfaceReleaser receives both the Surface and its SurfaceTexture, so the texture is kept
        // alongside the surface it backs.
        request.provideSurface(surface, ConfigProvider.get(), new render.SurfaceReleaser(surface, tmpTexture));
    }

    @Override
    public Object readFromJson(JsonReader reader) {
        // Parsing is left wholly to RenneNix.read.
        return RenneNix.read(reader);
    }

    @Override
    public Object decode(ComponentContainer componentContainer) {
        // Passes the container to FirebaseSessionsRegistrar.a and returns its result unchanged.
        return FirebaseSessionsRegistrar.a(componentContainer);
    }
}
