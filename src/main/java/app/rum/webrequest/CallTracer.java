/*
 * Traces HTTP calls by turning each phase of a call into an event and feeding it to a tracker that
 * is kept per request in the shared weak map in TrackerRegistry. traceExecute wraps a synchronous
 * call: it dispatches a PRE_EXEC event, runs the call, and then finishes the same event with the
 * status code and message, or with POST_EXEC_ERR before rethrowing. traceEnqueue dispatches
 * PRE_EXEC before enqueuing. The outcome arrives later through traceResponse or traceFailure,
 * which look up the tracker by the call's request and finish its stored event. Every access to the
 * map is synchronized on it, and a tracker is created only on PRE_EXEC, so outcomes for untracked
 * requests are dropped.
 */
package app.rum.webrequest;

import java.io.IOException;
import java.util.WeakHashMap;

import em.Logger2;
import q10.d0_2;
import q10.e_2;
import q10.f_2;
import q10.z_2;
import app.events.ActionContext;
import app.events.ActionContexts;
import app.events.EventType;
import app.events.FocusEvent;
import app.events.Monitoring;
import app.events.UserAction;
import wl.AgentSettings;

/**
 * Tracks OkHttp calls and dispatches web request events to their trackers.
 */
public final class CallTracer {

    public static void dispatchEvent(final WelraZoBagAgent event) {
        if (event.request == null || !AgentState.config.enabled) {
            return;
        }
        if (FocusEvent.debug) {
            Logger2.debug(CALLBACK_TAG, String.format("%s of %s of %s to %s (%d)", event.phase, event.method, z_2.class.getName(), event.target(), event.request.hashCode()));
        }

        // WeakHashMap is not thread-safe, so each get, put and remove below holds its lock.
        WeakHashMap<z_2, DisplayFeatureMappersKt> trackers = TrackerRegistry.trackers;
        DisplayFeatureMappersKt tracer;
        synchronized (trackers) {
            tracer = trackers.get(event.request);
        }
        // Only a PRE_EXEC event can start tracking. Later phases that find no tracker fall through
        // to the end and are ignored.
        if (tracer == null && EventPhase.PRE_EXEC == event.phase) {
            // Start a tracer for requests that are not tagged yet
            z_2 request = event.request;
            if (request != null) {
                if (!AgentState.initialized.get()) {
                    if (FocusEvent.debug) {
                        Logger2.debug(TrackerRegistry.LOG_TAG, "OneAgent not correctly initialized");
                    }
                } else if (Monitoring.isActive() && AgentSettings.getInstance().features.isEnabled(EventType.WEB_REQUEST)) {
                    // A request that already carries this header is only logged and is never
                    // tracked.
                    if (request.c.a("x-dynatrace") != null) {
                        if (FocusEvent.debug) {
                            Logger2.debug(TrackerRegistry.LOG_TAG, String.format("Ignore WR %s to %s (hc=%d)", z_2.class.getName(), event.target(), event.request.hashCode()));
                        }
                    } else {
                        // A request already tagged with x-dtc is skipped in the same way.
                        String dtcHeader = request.c.a("x-dtc");
                        if (dtcHeader != null) {
                            if (FocusEvent.debug) {
                                Logger2.debug(TrackerRegistry.LOG_TAG, "Ignore WR, request already tagged with x-dtc: ".concat(dtcHeader));
                            }
                        } else {
                            if (FocusEvent.debug) {
                                Logger2.debug(TrackerRegistry.LOG_TAG, String.format("Add WR %s to %s (hc=%d)", z_2.class.getName(), event.target(), event.request.hashCode()));
                            }
                            if (AgentState.config.enabled) {
                                UserAction action = UserAction.current;
                                ActionContext context;
                                // Falls back to the default context when there is no current
                                // action or the action has no context. The tracker still receives
                                // the action, which may be null.
                                if (action == null || (context = action.getContext()) == null) {
                                    context = ActionContexts.getDefault();
                                }
                                // If there is no default context either, no tracker is made and
                                // the event is dropped.
                                if (context != null) {
                                    tracer = new DisplayFeatureMappersKt(action, context.id);
                                    // The PRE_EXEC event is kept as the image so that
                                    // traceResponse and traceFailure can later write the outcome
                                    // into this same object.
                                    tracer.image = event;
                                    tracer.context = context;
                                    synchronized (trackers) {
                                        trackers.put(request, tracer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (tracer != null) {
            tracer.update(event);

            // The tracker is removed before complete runs. Any later event for this request then
            // finds no tracker and, not being PRE_EXEC, is ignored.
            if (tracer.done) {
                synchronized (trackers) {
                    trackers.remove(event.request);
                }
                tracer.complete(event);
            }
        }
    }

    /**
     * A null image is ignored. The cast requires the image to be a WelraZoBagAgent.
     */
    public static void finishEvent(SofaImage imageData, final int statusCode, final String statusMessage, final EventPhase eventPhase) {
        if (imageData != null) {
            // For example, a 200 response with message "OK" sets these fields to 200, "OK" and
            // POST_EXEC_OK, then sends the same event through dispatchEvent again.
            imageData.statusCode = statusCode;
            imageData.message = statusMessage;
            imageData.phase = eventPhase;
            dispatchEvent((WelraZoBagAgent) imageData);
        }
    }

    public static final String CALLBACK_TAG = "dtxOkCallback";

    public static void traceEnqueue(final e_2 call, final f_2 responseCallback) {
        // When tracing is off, the call is enqueued unchanged.
        if (!FocusEvent.enabled.get()) {
            call.V(responseCallback);
            return;
        }

        if (call == null) {
            return;
        }

        // The event holds the call's request, which is the key that traceResponse and traceFailure
        // later use to find the tracker.
        final WelraZoBagAgent event = new WelraZoBagAgent(call.f(), FieldValue.enqueue, EventPhase.PRE_EXEC);
        dispatchEvent(event);

        try {
            call.V(responseCallback);
        } catch (RuntimeException e) {
            Logger2.info("dtxEventGeneration", "tracked failed 'enqueue' method call");
            event.error = e;
            finishEvent(event, 0, e.toString(), EventPhase.POST_EXEC_ERR);
            throw e;
        }
    }

    public static d0_2 traceExecute(final e_2 call) throws Exception {
        if (!FocusEvent.enabled.get()) {
            return call.e();
        }

        if (call == null) {
            return null;
        }

        final WelraZoBagAgent event = new WelraZoBagAgent(call.f(), FieldValue.execute, EventPhase.PRE_EXEC);

        d0_2 response;
        try {
            // Dispatch runs inside the try, so an exception thrown while dispatching also finishes
            // the event as an error.
            dispatchEvent(event);

            response = call.e();
            event.setResponse(response);
			// Passes the response's Server-Timing header value to the event before it is finished.
			event.addServerTiming(response.f.j("Server-Timing"));
            finishEvent(event, response.d, response.c, EventPhase.POST_EXEC_OK);
        } catch (final Exception e) {
            Logger2.info("dtxEventGeneration", "tracked failed 'execute' method call");
            event.error = e;
            // Status 0 marks that no HTTP status was received.
            finishEvent(event, 0, e.toString(), EventPhase.POST_EXEC_ERR);
            throw e;
        }

        return response;
    }

    /**
     * Update call tracer on failure.
     */
    public static void traceFailure(final e_2 call, IOException ioe) {
        if (FocusEvent.enabled.get() && call != null) {
            final DisplayFeatureMappersKt tracer;
            synchronized (TrackerRegistry.trackers) {
                // A missing tracker means the call was never tracked or has already completed, so
                // nothing is recorded.
                tracer = TrackerRegistry.trackers.get(call.f());
            }
            if (tracer != null) {
                SofaImage event = tracer.image;
                event.error = ioe;
                finishEvent(event, 0, ioe.toString(), EventPhase.POST_EXEC_ERR);
            }
        }
    }

    /**
     * Update call tracer on response.
     */
    public static void traceResponse(final e_2 call, final d0_2 response) {
        if (FocusEvent.enabled.get() && call != null) {
            final DisplayFeatureMappersKt tracer;
            synchronized (TrackerRegistry.trackers) {
                tracer = TrackerRegistry.trackers.get(call.f());
            }
            if (tracer != null) {
                // Fills the event stored at PRE_EXEC, then finishes it with the response's status
                // code and message.
                tracer.image.setResponse(response);
				tracer.image.addServerTiming(response.f.j("Server-Timing"));
                finishEvent(tracer.image, response.d, response.c, EventPhase.POST_EXEC_OK);
            }
        }
    }

}
