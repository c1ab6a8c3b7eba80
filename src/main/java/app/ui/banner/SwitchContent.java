package app.ui.banner;

import jalvolor.ui.JalvoLorScreenKt;

import com.google.protobuf.r1_2;

import h2.n3_2;

import k3.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation3.Screen;

import s3.i_2;

// Shared lambda: kind 0 restarts the wrapped content, kind 1 shows the brands screen.
public final class SwitchContent implements Function2 {

    /**
     * Selects which payload cast invoke performs. It is 0 or 1, fixed by the constructor used.
     */
    public final int kind;

    public final Object payload;

    /**
     * changedFlags is not stored.
     */
    public SwitchContent(int changedFlags, i_2 composableLambda) {
        this.kind = 0;
        this.payload = composableLambda;
    }

    public SwitchContent(Screen.JalvoLorScreen jalvoLorScreen) {
        this.kind = 1;
        this.payload = jalvoLorScreen;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                i_2 composableLambda = (i_2) this.payload;
                o_2 composer = (o_2) composerObj;
                ((Integer) changedObj).intValue();
                // This kind ignores the changed argument and always passes r1_2.d(1).
                FieldValue.render(composableLambda, composer, r1_2.d(1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 reaches this branch, so the payload must be a brands screen.
            default: {
                Screen.JalvoLorScreen jalvoLorScreen = (Screen.JalvoLorScreen) this.payload;
                o_2 screenComposer = (o_2) composerObj;
                int changed = (Integer) changedObj;
                if (screenComposer.q(changed & 1, (changed & 3) != 2)) {
                    // The department and scope IDs come from the screen object captured at
                    // construction.
                    JalvoLorScreenKt.JalvoLorScreen(n3_2.c, jalvoLorScreen.departmentId, jalvoLorScreen.instanceScopeId, screenComposer, 6);
                } else {
                    screenComposer.G();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
