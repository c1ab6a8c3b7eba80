package app.compose2;

import app.pdp.state.ImagePagerData;
import java.util.List;
import kotlin.jvm.functions.Function0;

// Lambda that returns the size of the image url list.
public final class PagerSizeFunction implements Function0 {

    public final ImagePagerData state;

    public PagerSizeFunction(ImagePagerData state) {
        this.state = state;
    }

    /**
     * The size is read on each call, so it tracks changes to imageUrls.
     */
    @Override
    public Object invoke() {
        List urls = state.imageUrls;
        // An empty list gives 0. A null imageUrls throws NullPointerException.
        return urls.size();
    }
}
