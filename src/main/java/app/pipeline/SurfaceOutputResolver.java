/*
 * Resolver that stores the supplied completer in the SurfaceOutputImpl's closeCompleter field,
 * giving that object the handle for this future, and returns a descriptive label.
 */
package app.pipeline;

import futures.FutureAdapter;

/**
 * Lets {@link SurfaceOutputImpl} track its close future.
 */
public final class SurfaceOutputResolver implements FutureAdapter.Resolver {
  public final SurfaceOutputImpl surfaceOutput;

  public SurfaceOutputResolver(SurfaceOutputImpl surfaceOutput) {
    this.surfaceOutput = surfaceOutput;
  }

  @Override
  public Object resolve(FutureAdapter.Completer completer) {
    surfaceOutput.closeCompleter = completer;
    return "SurfaceOutputImpl close future complete";
  }
}
