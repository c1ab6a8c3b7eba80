/*
 * Renders the image pager of a product item. When the group must run, it builds a modifier chain
 * and then reads three remembered slots in a fixed order: an image-mapping function over the
 * captured list, a page-mapping function, and a load action around the captured callback. These
 * are handed, with the pager state, to MediaViewKt.ImagePager; otherwise the group is skipped.
 */
package app.plp.items;

import actions.ActionLambdas;
import java.util.List;
import lists.ListLambdas;
import app.chip.MediaViewKt;
import pager.PagerLambdas;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

public final class PlpImageSection implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onLoad;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.pager.PagerState uiState;
    public final List images;

    public PlpImageSection(androidx.compose.ui.Modifier modifier, List images, androidx.compose.foundation.pager.PagerState uiState, kotlin.jvm.functions.Function0 onLoad) {
        this.modifier = modifier;
        this.images = images;
        this.uiState = uiState;
        this.onLoad = onLoad;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The test tag and the 0.75F step come first and fillMaxWidth(1.0F) after them; the
            // captured modifier is appended last, so it applies after these.
            androidx.compose.ui.Modifier m = SizeKt.fillMaxWidth(h2.i_2.a(TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "plp-item-image"), 0.75F), 1.0F).then(this.modifier);
            List images = this.images;
            // changedInstance compares by identity, so an equal but new list instance still
            // rebuilds the mapper.
            boolean imagesChanged = composer.changedInstance(images);
            Object imageMapper = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered values are rebuilt only when their inputs change.
            if (imagesChanged || imageMapper == empty) {
                imageMapper = new ListLambdas(images, 2);
                composer.updateRememberedValue(imageMapper);
            }
            kotlin.jvm.functions.Function1 imageMapperFunction = (kotlin.jvm.functions.Function1) imageMapper;
            // Remembered slots are read by position, so these three rememberedValue calls must
            // keep this order; pageMapper has no input and is built only on the first composition.
            Object pageMapper = composer.rememberedValue();
            if (pageMapper == empty) {
                pageMapper = new PagerLambdas(1);
                composer.updateRememberedValue(pageMapper);
            }
            kotlin.jvm.functions.Function1 pageMapperFunction = (kotlin.jvm.functions.Function1) pageMapper;
            kotlin.jvm.functions.Function0 onLoad = this.onLoad;
            // changed compares with equals, unlike the identity check used for the images list.
            boolean onLoadChanged = composer.changed(onLoad);
            Object loadAction = composer.rememberedValue();
            if (onLoadChanged || loadAction == empty) {
                loadAction = new ActionLambdas(1, onLoad);
                composer.updateRememberedValue(loadAction);
            }
            kotlin.jvm.functions.Function0 loadActionFunction = (kotlin.jvm.functions.Function0) loadAction;
            MediaViewKt.ImagePager(m, imageMapperFunction, this.uiState, 0.75F, false, pageMapperFunction, false, loadActionFunction, null, 0L, composer, 199680, 848);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
