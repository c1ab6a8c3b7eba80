/*
 * A no-argument callback with two modes. Mode 0 keeps a SliderController's dragger in line with
 * whether an Attachment is registered. With no attachment, any existing dragger is detached and
 * the field cleared. With an attachment, a new SliderDragger is built and attached only if none
 * exists yet. Other modes cancel a Cancellable and return its result.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSubscriptionAction implements Function0 {
    public final int mode;
    public final Object target;

    public ToggleSubscriptionAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                SliderController controller = (SliderController) target;
                Attachment att = (Attachment) y4.ElementLookup.get(controller, AttachmentKey.INSTANCE);
                if (att == null) {
                    e3.SliderDragger currentDragger = controller.dragger;
                    if (currentDragger != null) {
                        controller.detach(currentDragger);
                    }
                    controller.dragger = null;
                } else if (controller.dragger == null) {
                    OpenAction openAction = new OpenAction(controller);
                    StateLookupAction stateAction = new StateLookupAction(controller);
                    z1.TypedKey<Float> defaultKey = e3.DraggerDefaults.key;
                    // The dragger takes the controller's source, bounded and radius values, plus
                    // an OpenAction and a StateLookupAction tied to the same controller.
                    e3.SliderDragger newDragger = new e3.SliderDragger(controller.source, controller.bounded, controller.radius, openAction, stateAction);
                    controller.attach(newDragger);
                    // Storing the dragger after attach lets the next call see it and skip
                    // rebuilding.
                    controller.dragger = newDragger;
                }
                return Unit.INSTANCE;
            default:
                gc.Cancellable cancellable = (gc.Cancellable) target;
                return gc.Cancellable.cancel(cancellable);
        }
    }
}
