/*
 * Builds a new SurfaceManager for the CustomerServiceLinkAction provider hook, passing the
 * context, config object and set straight through; a FocusEvent from the constructor is rethrown
 * wrapped in ContentSource, the one exception this method declares.
 */
package app.factories;

import android.content.Context;

import camera.worker.SurfaceManager;

import core.ContentSource;
import core.FocusEvent;

import java.util.Set;

import provider.CustomerServiceLinkAction;

public final class ProcessorFactory implements CustomerServiceLinkAction.Provider {
    @Override
    public SurfaceManager createProcessor(Context consentConfig, Object dataEncoderConfig, Set workerFactory) throws ContentSource {
        try {
            return new SurfaceManager(consentConfig, dataEncoderConfig, workerFactory);
        } catch (FocusEvent exception) {
            throw new ContentSource(exception);
        }
    }
}
