/*
 * Composable lambda with three bodies chosen by kind: kind 0 draws "Set Mas Id" through rk_2.b
 * using values read from composition locals, kind 1 draws a left-arrow icon with a localized
 * content description through r9_2.a, and other kinds render
 * FavouritesEmptyStateKt.SignedInVipSaleBody. Kinds 0 and 1 make their own skip check, and the
 * default branch does not.
 */
package app.debug.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.slider.am_2;
import app.slider.b3_2;
import app.slider.r9_2;
import app.slider.rk_2;
import app.slider.y2_2;
import app.slider.yl_2;

import f4.d1_2;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import render2.o2_2;

import androidx.compose.runtime.Composer;

import uk.co.welnevio.android.R;

import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class SettingsSheetContent implements Function2 {
    public final int kind;
    /**
     * The single-int constructor always selects the default branch, while the (int, byte)
     * constructor lets the caller pick kind 0 or 1.
     */
    public SettingsSheetContent(int n) {
        this.kind = 2;
    }
    public SettingsSheetContent(int kind, byte unused) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) o;
                int intValue = ((Number) o2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // consume reads the current values of the composition locals am_2.a and
                    // b3_2.a; field l of the first and field s of the second become arguments of
                    // rk_2.b.
                    o2_2 textStyle = ((yl_2) composer.consume(am_2.a)).l;
                    rk_2.b("Set Mas Id", null, ((y2_2) composer.consume(b3_2.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                int intValue2 = ((Number) o2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // painterResource and stringResource resolve the drawable and the
                    // content-description string through the composer, during composition.
                    r9_2.a(PainterResources_androidKt.painterResource(R.drawable.arrow_left_android_m_default, composer2, 0), StringResources_androidKt.stringResource(R.string.settings_sheet_back_btn_content_description, composer2, 0), null, d1_2.j, composer2, 3072, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) o;
                ((Number) o2).intValue();
                // Here the flags come from updateChangedFlags(1) and the composer is the last
                // argument, unlike the other calls in this class.
                app.favourites4.FavouritesEmptyStateKt.SignedInVipSaleBody(RecomposeScopeImplKt.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
        }
    }
}
