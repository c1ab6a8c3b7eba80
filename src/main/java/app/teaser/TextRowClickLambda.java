/*
 * Click handler that reports a ButtonTeaser in a ContentModule to a three-argument callback and
 * returns Unit.
 */
package app.teaser;

import app.cms.modules.ContentModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TextRowClickLambda implements Function0 {
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ Teaser.ButtonTeaser f$1;
    public final /* synthetic */ ContentModule f$2;

    public TextRowClickLambda(Function3 function3, Teaser.ButtonTeaser buttonTeaser, ContentModule contentModule) {
        this.f$0 = function3;
        this.f$1 = buttonTeaser;
        this.f$2 = contentModule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The second argument is the button text, not a title, so a teaser with target T and text
        // Shop gives invoke(T, Shop, module).
        this.f$0.invoke(this.f$1.getTarget(), this.f$1.getButtonText(), this.f$2);
        return Unit.INSTANCE;
    }
}
