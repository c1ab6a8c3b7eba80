/*
 * Forwards its arguments to two static helpers in a fixed order: the first gets composer, value
 * and setter, then the second gets otherComposer and getter.
 */
package app.compose.ui;

import androidx.compose.runtime.ComposerImpl;

import node.NodeGetter;
import node.NodeSetter;

public final class BannerLayout {

    public static void applyNodeUpdates(
            int value,
            ComposerImpl composer,
            NodeSetter setter,
            ComposerImpl otherComposer,
            NodeGetter getter) {

        com.lansano.otpublishers.headless.cmp.ui.b_2.b(composer, value, setter);
        com.lansano.otpublishers.headless.cmp.ui.b_2.d(otherComposer, getter);
    }
}
