/*
 * Wraps a single string-resource lookup in a replaceable group keyed by the caller's group number,
 * and passes the reusing flag when the group closes.
 */
package app.player;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerImpl;

public final class ComposeStrings {
    // Looks up a string resource inside its own replaceable group
    public static String stringResource(ComposerImpl composer, int group, int resourceId,
                                        ComposerImpl player, boolean reusing) {
        // The start and end calls must stay paired around the lookup.
        composer.startReplaceGroup(group);
        String text = StringResources_androidKt.stringResource(resourceId, player, 0);
        composer.endReplaceGroup(reusing);
        return text;
    }
}
