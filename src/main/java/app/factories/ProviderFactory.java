/*
 * Implements the ConfigFactory provider hook by wrapping the given context in a new
 * CameraConfigFactory on every call.
 */
package app.factories;

import android.content.Context;

import camera.worker.CameraConfigFactory;

import provider.ConfigFactory;

public final class ProviderFactory implements ConfigFactory.Provider {
    @Override
    public CameraConfigFactory createProvider(Context descriptor) {
        return new CameraConfigFactory(descriptor);
    }
}
