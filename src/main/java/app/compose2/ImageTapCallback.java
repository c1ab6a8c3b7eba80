/*
 * Forwards a tap to ImageGallery.onImagedTapped, passing the Integer returned by image.l().
 */
package app.compose2;

import androidx.lifecycle.ViewModel;
import app.dranoto.ImageGallery;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;

// Callback that relays an image-tapped event to the view model.
public final class ImageTapCallback implements Function0 {
    /**
     * Typed as Object, though the constructor takes a ViewModel. invoke casts it to ImageGallery,
     * so any other view model throws ClassCastException.
     */
    public final Object viewModel;
    public final PagerState image;

    public ImageTapCallback(ViewModel viewModel, PagerState image) {
        this.viewModel = viewModel;
        this.image = image;
    }

    @Override
    public Object invoke() {
        Integer imageId = image.l();
        ((ImageGallery) viewModel).onImagedTapped(imageId);
        return Unit.INSTANCE;
    }
}
