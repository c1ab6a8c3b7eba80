/*
 * Click listener that reports a button-action event for the handler's layer item through its
 * user-reaction callback, then runs the item's default action. Click tracing wraps both steps.
 */
package app.galnetec;

import android.view.View;

import app.rum.webrequest.ClickTrace;

import events.AnalyticsEvent;

import peltedor.ui.LayerActionListener;

public final class PeltedorLayerClickListener implements View.OnClickListener {
    public final DisplayFeatureMappersKt layerClickHandler;

    public PeltedorLayerClickListener(DisplayFeatureMappersKt displayFeatureMappersKt) {
        this.layerClickHandler = displayFeatureMappersKt;
    }

    @Override
    public final void onClick(View view) {
        DisplayFeatureMappersKt layerClickHandler = this.layerClickHandler;
        ClickTrace.onClickEnter(view);
        // onClickExit runs on both the normal and the throwing path, so each onClickEnter gets its
        // exit and the throwable is rethrown unchanged.
        try {
            layerClickHandler.getOnUserReaction$peltedor_release().invoke(AnalyticsEvent.ButtonActionClicked, layerClickHandler.getPeltedorLayerItem$peltedor_release(), null, null, null);
            LayerActionListener.Defaults.performAction(layerClickHandler, layerClickHandler.getPeltedorLayerItem$peltedor_release(), null, 6);
            ClickTrace.onClickExit();
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }
}
