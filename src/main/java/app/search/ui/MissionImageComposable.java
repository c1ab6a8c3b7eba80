/*
 * Holds a mission item, image size, click handler and modifier so the mission image card can be
 * re-entered with only a Composer.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import navigation2.MissionUIItemModel;

import androidx.compose.runtime.Composer;

public final class MissionImageComposable implements Function2 {
    public final MissionUIItemModel item;
    public final int imageSize;
    public final Modifier modifier;
    public final Function2 onClick;

    public MissionImageComposable(int imageSize, int changedFlags, MissionUIItemModel item, Function2 onClick, Modifier modifier) {
        this.imageSize = imageSize;
        this.item = item;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Flags derive from the constant 1 on every call; missionImageCard takes the flags second
        // and the composer fourth, unlike most calls here.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MissionCarousel.missionImageCard(this.imageSize, changed, this.item, composer, this.onClick, this.modifier);
        return Unit.INSTANCE;
    }
}
