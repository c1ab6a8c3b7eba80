/*
 * Reports a selection by calling onSelect with the module's reference twice, followed by the
 * module itself.
 */
package app.cms.ui;

public final class SelectItemAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function3 onSelect;

    public final app.cms.modules.ExternalContentModule item;

    public SelectItemAction(kotlin.jvm.functions.Function3 onSelect, app.cms.modules.ExternalContentModule item) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        app.cms.modules.ExternalContentModule module = this.item;
        // getReference is read once, so both leading arguments are the same value, null included.
        String reference = module.getReference();
        this.onSelect.invoke(reference, reference, module);
        return kotlin.Unit.INSTANCE;
    }
}
