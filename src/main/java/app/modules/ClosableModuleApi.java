/*
 * Detector of DetectedItem lists that is also an optional module API; close is bound to lifecycle
 * ON_DESTROY, so registered observers close it.
 */
package app.modules;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import detection.Detector;

import java.util.List;

import results.DetectedItem;

public interface ClosableModuleApi extends Detector<List<DetectedItem>>, OptionalModuleApi {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
