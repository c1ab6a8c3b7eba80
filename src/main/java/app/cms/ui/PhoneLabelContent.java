/*
 * Shows the label as styled text tagged with the phone string, using the paragraph style taken
 * from the LocalSpacing composition local, and skips the body when Compose says nothing needs to
 * run.
 */
package app.cms.ui;

import androidx.compose.ui.platform.TestTagKt;

public final class PhoneLabelContent implements kotlin.jvm.functions.Function2 {

    public final String phone;

    public final String label;

    public PhoneLabelContent(String phone, String label) {
        this.phone = phone;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int changed = (Integer) object2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The phone string becomes the test tag, so in tests the node is found by the number
            // while the label is what is shown.
            androidx.compose.ui.Modifier taggedModifier = TestTagKt.testTag(modifierCompanion, this.phone);
            // consume reads the value of LocalSpacing at this point in the composition; that value
            // must be a ThemeShapes or the cast fails.
            app.theme.ParagraphTheme paragraphTheme = ((app.theme.ThemeShapes) composer.consume(app.theme.ThemeUtils.LocalSpacing)).slotLowerY();
            textstyle.TextAlignment textAlignment = new textstyle.TextAlignment(3);
            app.text.TextKt.StyledText(this.label, paragraphTheme, taggedModifier, 0L, 0L, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, composer, 0, 0, 260088);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
