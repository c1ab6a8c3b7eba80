/*
 * Close handler for the video view: it runs onClose first and then calls sendCloseVideoAnalytics
 * on the view model.
 */
package app.video2;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.dranoto.ImageGallery;

public final class CloseAnalyticsAction implements Function0 {
    public final Function0 onClose;
    public final Object viewModel;

    public CloseAnalyticsAction(Function0 function0, ViewModel viewModel) {
        this.onClose = function0;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // viewModel is kept as Object and cast to ImageGallery on each call. The ViewModel passed
        // in must be an ImageGallery, or the cast throws after onClose has already run.
        this.onClose.invoke();
        ((ImageGallery) this.viewModel).sendCloseVideoAnalytics();
        return Unit.INSTANCE;
    }
}
