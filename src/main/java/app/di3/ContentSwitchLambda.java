/*
 * Packs four callbacks into one Function2 whose branch is chosen by kind. value must have the type
 * that the branch casts to, or invoke throws ClassCastException. Kinds 0 and 1 and the default
 * branch act as composable content, taking a Composer and an Integer of changed flags. Kind 2
 * instead takes a v_2 and a Long and returns either that Long or null. Kind 1 shows
 * SnapUtilsKt.ShowSnapFlingDemo for a PdfViewModel, and any kind other than 0 to 2 shows
 * PriceHelper.show for a ProductPrice.
 */
package app.di3;

import b3.d2_2;
import b3.f2_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import pdfviewer.PdfViewModel;

import price.PriceHelper;
import app.product.price.ProductPrice;

import snapping.SnapUtilsKt;

import app.state2.v_2;

public final class ContentSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;


    public ContentSwitchLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }


    /**
     * The leading int is never stored; only kind and value matter.
     */
    public ContentSwitchLambda(int callbackPlaceholder, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }


    @Override
    public final Object invoke(Object obj, Object arg2) {
        switch (this.kind) {
            case 0: {
                bb.g_2 scene = (bb.g_2) this.value;
                Composer composer = (Composer) obj;
                int i = (Integer) arg2;
                // Same check as ContentLambda: with i = 2 the group may be skipped, and with i = 3
                // the content runs.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    scene.h().invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PdfViewModel pdfViewModel = (PdfViewModel) this.value;
                Composer composer = (Composer) obj;
                ((Integer) arg2).getClass();

                SnapUtilsKt.ShowSnapFlingDemo(pdfViewModel, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                d2_2 bounds = (d2_2) this.value;
                v_2 predicate = (v_2) obj;
                // A null arg2 throws NullPointerException when it is unboxed on the next line.
                Long contentOffset = (Long) arg2;
                long j = contentOffset;
                // Returns the same boxed Long when f2_2.a accepts it for bounds, and null
                // otherwise.
                return !f2_2.a(bounds, j) ? null : contentOffset;
            }
            default: {
                ProductPrice productPrice = (ProductPrice) this.value;
                Composer composer = (Composer) obj;
                ((Integer) arg2).getClass();

                PriceHelper.show(productPrice, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
