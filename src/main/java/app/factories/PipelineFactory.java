/*
 * Implements the CustomerServiceClickHandler provider hook by building a new Connectivity on each
 * call, passing all six arguments through in the same order; the method declares ContentSource, so
 * a failure during construction reaches the caller.
 */
package app.factories;

import android.content.Context;

import camera.worker.Connectivity;

import core.ContentSource;
import core.PdpGiftCardViewModel;
import core.SensorMonitor;

import provider.CustomerServiceClickHandler;
import provider.FileChooserHandler;

import support.SaleEventBagAgent;

public final class PipelineFactory implements CustomerServiceClickHandler.Provider {
    @Override
    public Connectivity createPipeline(Context descriptor, FileChooserHandler timeProvider, SensorMonitor eventQueue, long pollingInterval, PdpGiftCardViewModel responseQueue, SaleEventBagAgent workerFactory) throws ContentSource {
        return new Connectivity(descriptor, timeProvider, eventQueue, pollingInterval, responseQueue, workerFactory);
    }
}
