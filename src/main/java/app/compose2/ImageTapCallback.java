package app.compose2;

import androidx.lifecycle.ViewModel;
import app.dranoto.ImageGallery;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import m2.d_2;

// Callback that relays an image-tapped event to the view model.
public final class ImageTapCallback implements Function0 {
    public final Object viewModel;
    public final d_2 image;

    /**
     * The viewModel is stored untyped and cast only on invoke.
     */
    public ImageTapCallback(ViewModel viewModel, d_2 image) {
        this.viewModel = viewModel;
        this.image = image;
    }

    @Override
    public Object invoke() {
        // This reads l() from the captured image at tap time, not at construction.
        Integer imageId = image.l();
        ((ImageGallery) viewModel).onImagedTapped(imageId);
        return Unit.INSTANCE;
    }
}
