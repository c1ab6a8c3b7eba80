/*
 * Wraps another composable lambda and invokes it with a changed value of zero whenever the
 * composer decides this group must run; otherwise it skips the group.
 */
package app.plp.items;

public final class DefaultArgContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public DefaultArgContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Zero has low bits 0, not 2, so a wrapped lambda that uses the same check as this
            // class sees its inputs as not reusable.
            Integer defaultChanged = 0;
            this.content.invoke(composer, defaultChanged);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
