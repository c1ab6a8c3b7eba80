/*
 * Turns a finished web request into a timed RUM event. When the request reports itself valid, its
 * URL, method, protocol, byte count and response are copied into a RequestRecord together with the
 * trace fields from the shared config. The record is then written into a JSON object. A complete
 * event goes to the StartupEventDispatcher with timing taken from the config. Every failure path
 * only logs and sends nothing.
 */
package app.rum.webrequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.ErrorReporter;
import app.events.UrlParser;

import app.task.StartupEventDispatcher;

import records.RequestRecord;
import records.SettingsProvider;

import logging.Logger2;

import features.FeatureKeys;

public final class RumRequestListener implements ErrorReporter.Listener {
    public final DisplayFeatureMappersKt config;
    public final SofaImage request;

    public RumRequestListener(final DisplayFeatureMappersKt config,
                               final SofaImage req) {
        this.config = config;
        this.request = req;
    }

    @Override
    public final void onRequestCompleted(final StartupEventDispatcher endAction) {
        final SofaImage req = this.request;
        // Request types that report themselves not valid are logged by class name and skipped.
        if (req.isValid()) {
            // The record's url comes from the parsed URL rather than from the raw string.
            final UrlParser.UrlParts urlInfo = UrlParser.parse(req.getUrl().toString());
            final RequestRecord requestRecord = new RequestRecord(0);
            // These defaults are set before the request values are read. responseCode is
            // overwritten a few steps later.
            requestRecord.responseCode = -1;
            requestRecord.traceParent = null;
            requestRecord.traceState = null;
            requestRecord.traceId = null;
            requestRecord.url = urlInfo.url;
            requestRecord.bytesSent = req.bytesSent;
            requestRecord.networkProtocolName = req.getUrl().getProtocol();
            requestRecord.requestMethod = req.getRequestMethod();
            requestRecord.responseCode = req.responseCode;
            requestRecord.reasonPhrase = req.reasonPhrase;
            final DisplayFeatureMappersKt config = this.config;
            // Trace fields come from the config rather than the request, so every event built by
            // this listener carries the same trace context.
            requestRecord.traceParent = config.traceParent;
            requestRecord.traceState = config.traceState;
            requestRecord.traceId = config.traceId;
            String protocol;
            JSONObject event;
            // an event is only built when there is a URL and a non-empty network protocol
            if (requestRecord.url != null && (protocol = (String) requestRecord.networkProtocolName) != null && !protocol.isEmpty()) {
                try {
                    event = new JSONObject();
                    event.put("characteristics.has_request", true);
                    event.put("url.full", requestRecord.url);
                    // A JSONException from any put or from appendTo discards the whole event, so
                    // no partial event is dispatched.
                    requestRecord.appendTo(event);
                } catch (JSONException e) {
                    Logger2.log("dtxEventGeneration", "auto generateRumRequestEvent failed with exception");
                    event = null;
                }
            } else {
                Logger2.log("dtxEventGeneration",
                        "auto generateRumRequestEvent failed for, url: " + requestRecord.url + ", networkProtocolName: "
                        + (String) requestRecord.networkProtocolName);
                event = null;
            }

            // This line logs even when event is null, so a failed build produces two log lines.
            Logger2.log("dtxEventGeneration", "auto web request event is generated: " + event);
            if (event == null) {
                Logger2.log("dtxEventGeneration", "invalid RUM Request event for url " + req.getUrl().toString());
            } else {
                final FeatureKeys featureKeys = config.featureKeys;
                final long offset = featureKeys.offset;
                final long startTime = config.startTime;
                // The timestamp is the feature offset plus the start time, and the duration is the
                // end time minus the start time. For example, an offset of 1000, a startTime of
                // 200 and an endTime of 450 give a timestamp of 1200 and a duration of 250.
                endAction.dispatchTimedEvent(event, offset + startTime, config.endTime - startTime,
                        SettingsProvider.resolve(featureKeys), false, req.isCached());
            }
        } else {
            Logger2.log("dtxEventGeneration", "auto web request event not supported by: ".concat(req.getClass().getName()));
        }
    }
}
