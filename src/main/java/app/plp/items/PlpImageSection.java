package app.plp.items;

import actions.ActionLambdas;
import java.util.List;
import lists.ListLambdas;
import app.chip.MediaViewKt;
import pager.PagerLambdas;

/**
 * Shows the images in an ImagePager. The same 0.75F appears in the modifier chain and as
 * ImagePager's fourth argument.
 */
public final class PlpImageSection implements ux.p_2 {
    public final ux.a_2 onLoad;
    public final y3.i_2 modifier;
    public final m2.e1_2 uiState;
    public final List images;

    public PlpImageSection(y3.i_2 modifier, List images, m2.e1_2 uiState, ux.a_2 onLoad) {
        this.modifier = modifier;
        this.images = images;
        this.uiState = uiState;
        this.onLoad = onLoad;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        k3.o_2 composer = (k3.o_2) o;
        int changed = (Integer) o1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // The captured modifier is added at the end of the chain, after the "plp-item-image"
            // tag and the two sizing steps.
            y3.i_2 m = h2.n3_2.e(h2.i_2.a(z4.u3_2.a("plp-item-image", y3.i_2.a_2.b), 0.75F), 1.0F).q(this.modifier);
            List images = this.images;
            boolean imagesChanged = composer.A(images);
            Object imageMapper = composer.y();
            Object empty = k3.o_2.a_2.a;
            // Remembered values are rebuilt only when their inputs change.
            if (imagesChanged || imageMapper == empty) {
                imageMapper = new ListLambdas(images, 2);
                composer.r(imageMapper);
            }
            ux.l_2 imageMapperFunction = (ux.l_2) imageMapper;
            Object pageMapper = composer.y();
            // The page mapper depends on no input, so it is built once and reused on every later
            // call.
            if (pageMapper == empty) {
                pageMapper = new PagerLambdas(1);
                composer.r(pageMapper);
            }
            ux.l_2 pageMapperFunction = (ux.l_2) pageMapper;
            ux.a_2 onLoad = this.onLoad;
            boolean onLoadChanged = composer.M(onLoad);
            Object loadAction = composer.y();
            // The load action is rebuilt whenever onLoad changes, so an older callback is not kept
            // after a new one arrives.
            if (onLoadChanged || loadAction == empty) {
                loadAction = new ActionLambdas(1, onLoad);
                composer.r(loadAction);
            }
            ux.a_2 loadActionFunction = (ux.a_2) loadAction;
            MediaViewKt.ImagePager(m, imageMapperFunction, this.uiState, 0.75F, false, pageMapperFunction, false, loadActionFunction, null, 0L, composer, 199680, 848);
        } else {
            composer.G();
        }
        return ex.i0_2.a;
    }
}
