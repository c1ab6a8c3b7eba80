/*
 * Adapts renderer start-up to FutureAdapter: resolve wraps the renderer, the input edge and the
 * completer in a BaseUploader and submits it through runSafely with a FallbackTask, handing the
 * completer on to that task.
 */
package app.pipeline;

import camera.worker.FallbackTask;

import core.InputEdge;

import futures.FutureAdapter;

import java.util.Collections;
import java.util.Map;

/**
 * Starts GlRenderer initialization and hands it the completer.
 */
public final class GlRendererInitializer implements FutureAdapter.Resolver {
        public final GlProcessor renderer;
        public final InputEdge config;
        public final Map emptyMap;

        public GlRendererInitializer(final GlProcessor renderer,
            final InputEdge cameraEdge) {
            this.renderer = renderer;
            this.config = cameraEdge;
            this.emptyMap = Collections.EMPTY_MAP;
        }

        @Override
        public Object resolve(final FutureAdapter.Completer completer) {
            // Built fresh on each resolve call, so every future gets its own task bound to its own
            // completer.
            final BaseUploader surfaceOutput =
                new BaseUploader(renderer, config, completer);
            renderer.runSafely(surfaceOutput, new FallbackTask());
            return "Init GlRenderer";
    }
}
