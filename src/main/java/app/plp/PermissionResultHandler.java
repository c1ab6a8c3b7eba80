/*
 * Function1 whose behaviour depends on type. Type 0 treats state as a CarouselState and moves it
 * to the page carried in an unsigned value. Other types answer a pending web PermissionRequest
 * held in state. A true argument grants the request's own resources, while a false one logs the
 * denial with its origin and resources and then denies the request. Both answer paths clear state
 * afterwards.
 */
package app.plp;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParamKey;
import android.webkit.PermissionRequest;
import collections.ArraysKt;
import collections.MapsKt2;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import lang.Pair2;
import kotlin.Unit;
import logging.AppLogger;
import runtime.CarouselState;
import androidx.compose.runtime.MutableState;
import units.UIntValue;

public final class PermissionResultHandler implements Function1 {
    public final int type;
    public final MutableState state;

    public PermissionResultHandler(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.type) {
            case 0:
                // the page index is held in the low 32 bits
                ((CarouselState) this.state).setCurrentPage((int) (((UIntValue) arg).value & 0xffffffffL));
                return Unit.INSTANCE;
            default:
                // Every read of state below is null-checked separately, so an already cleared
                // request still logs, then skips the deny or grant call without throwing.
                if (!((Boolean) arg).booleanValue()) {
                    AppLogger.Logger logger = AppLogger.logger;
                    logger.log("WebCommonScreen");
                    PermissionRequest originRequest = (PermissionRequest) this.state.getValue();
                    // String.valueOf turns a missing origin into the text "null" instead of
                    // failing.
                    Pair2 urlParam = new Pair2(AnalyticsParamKey.Url, String.valueOf(originRequest != null ? originRequest.getOrigin() : null));
                    PermissionRequest resourceRequest = (PermissionRequest) this.state.getValue();
                    String[] resources = resourceRequest != null ? resourceRequest.getResources() : null;
                    // A missing resource list becomes an empty array, so the join below still
                    // yields a string.
                    if (resources == null) {
                        resources = new String[0];
                    }
                    Pair2[] params = new Pair2[2];
                    params[0] = urlParam;
                    params[1] = new Pair2(AnalyticsParamKey.Item, ArraysKt.joinToString(resources, null, null, null, null, 63));
                    Map paramMap = MapsKt2.mapOf(params);
                    // The event carries the two parameters built above: the URL and the joined
                    // resource names.
                    logger.logEvent("PermissionRequest denied", new AnalyticsEvent.Event("permission_denied", paramMap, "app"));
                    PermissionRequest permissionRequest = (PermissionRequest) this.state.getValue();
                    if (permissionRequest != null) {
                        permissionRequest.deny();
                    }
                } else {
                    PermissionRequest permissionRequest2 = (PermissionRequest) this.state.getValue();
                    if (permissionRequest2 != null) {
                        PermissionRequest current = (PermissionRequest) this.state.getValue();
                        // The request is granted exactly the resources it asked for.
                        permissionRequest2.grant(current != null ? current.getResources() : null);
                    }
                }
                // Clearing on both paths means a later invoke finds null here and does nothing to
                // that request.
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
