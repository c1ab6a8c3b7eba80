/*
 * Hosts two composable bodies behind one Function2 that takes a Composer and a changed-flags
 * Integer; which body runs depends on the constructor that built the instance. The mission
 * constructor (kind 0) renders the mission carousel. The biometric constructor (kind 1) renders
 * the biometric enable content with two remembered callbacks built from the same onResult. The
 * shared fields first, second and third hold a different type for each kind and are cast back in
 * invoke.
 */
package app.search.ui;

import app.launchdarkly.ui.BooleanOrUnitAction;

import app.biometric.setup.BiometricEnableContentKt;
import app.biometrics.BiometricType;

import callbacks.ResultAction;

import core.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import navigation2.MissionsUIModel;

import androidx.compose.runtime.Composer;

public final class BiometricMissionComposable implements Function2 {
    public final int kind;
    /**
     * Passed unchanged as the leading int argument to either composable.
     */
    public final int count;
    public final Object first;
    public final Object second;
    public final Function third;

    public BiometricMissionComposable(int count, BiometricType type, String label, Function1 onResult) {
        this.kind = 1;
        this.count = count;
        this.first = type;
        this.second = label;
        this.third = onResult;
    }

    public BiometricMissionComposable(MissionsUIModel missions, int count, Modifier modifier, Function2 onItemClick, int changedFlags) {
        this.kind = 0;
        this.first = missions;
        this.count = count;
        this.second = modifier;
        this.third = onItemClick;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
        case 0: {
            MissionsUIModel missions = (MissionsUIModel) this.first;
            Modifier modifier = (Modifier) this.second;
            Function2 onItemClick = (Function2) this.third;
            Composer composer = (Composer) first;
            // Kind 0 derives its flags from the constant 9 on every call, not from the second
            // argument.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
            MissionCarousel.missionCarousel(missions, this.count, modifier, onItemClick, composer, changed);
            return Unit.INSTANCE;
        }
        default: {
            BiometricType type = (BiometricType) this.first;
            String label = (String) this.second;
            Function1 onResult = (Function1) this.third;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            // The first argument is false only when (changed & 3) == 2, e.g. changed = 6; then the
            // composer may skip, and the group is closed with skipToGroupEnd.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                boolean resultChanged = composer.changed(onResult);
                // Remembered values are read in slot order, so this block must stay before the
                // secondary one; each is rebuilt when onResult has changed or its slot is still
                // empty.
                Object primary = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (resultChanged || primary == empty) {
                    primary = new BooleanOrUnitAction(onResult, 1);
                    composer.updateRememberedValue(primary);
                }
                Function0 primaryAction = (Function0) primary;
                boolean resultChangedAgain = composer.changed(onResult);
                Object secondary = composer.rememberedValue();
                if (resultChangedAgain || secondary == empty) {
                    secondary = new ResultAction(onResult, 1);
                    composer.updateRememberedValue(secondary);
                }
                Function0 secondaryAction = (Function0) secondary;
                BiometricEnableContentKt.biometricEnableContent(this.count, type, label, primaryAction, secondaryAction, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
