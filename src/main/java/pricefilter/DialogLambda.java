/*
 * Serves as the restart body for two composables, picked by kind. Kind 0 re-invokes
 * PriceFilterKt.ResetButton with the stored Modifier and action. Kind 1, when the composer decides
 * to execute, builds an AgentChatFragment from the stored AgentChatSetup, remembers a view factory
 * for it and hosts it through AndroidViewHost. Each constructor sets kind and target together, so
 * target always holds the type its kind reads.
 */
package pricefilter;

import android.app.Activity;

import android.os.Bundle;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.AgentChatFragment;

import app.chat.AgentChatFragmentArgs;

import app.chat.AgentChatSetup;

import app.chat.ChatEventForwarder;

import app.search.ui.NoOpConsumer;

import h2.MessageLabelPlacement;

import h2.ModifierFactory;

import androidx.compose.runtime.Composer;

import q2.ViewFactoryLambda;

import shoppingbag.wiring.WiringLocals;

import androidx.compose.ui.Modifier;

import y5.AndroidViewHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * The constructor fixes kind: the Modifier constructor sets 0 for the reset button, and the
 * AgentChatSetup constructor sets 1 for the agent chat view.
 */
public final class DialogLambda implements Function2 {
    public final Function0 action;
    public final Object target;
    public final int kind;

    public DialogLambda(AgentChatSetup agentChatSetup, Function0 function0) {
        this.kind = 1;
        this.target = agentChatSetup;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier2 = (Modifier) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PriceFilterKt.ResetButton(modifier2, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AgentChatSetup agentChatSetup = (AgentChatSetup) this.target;
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // On each executed pass a new fragment is created, and its arguments are
                    // stored as a Parcelable under the "args" key of a fresh Bundle.
                    AgentChatFragment agentChatFragment = new AgentChatFragment();
                    AgentChatFragmentArgs agentChatFragmentArgs = new AgentChatFragmentArgs(agentChatSetup.config.agentConfig, agentChatSetup.options, null);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("args", agentChatFragmentArgs);
                    agentChatFragment.setArguments(bundle);
                    // The listener forwards events using the setup's extra options, and setup
                    // gives the fragment the whole AgentChatSetup.
                    agentChatFragment.listener = new ChatEventForwarder(agentChatSetup.options.extraOptions);
                    agentChatFragment.setup = agentChatSetup;
                    // consume reads the current value of the WiringLocals.activity composition
                    // local at this point in the composition.
                    Activity activity = (Activity) composer2.consume(WiringLocals.activity);
                    Function0 function0 = this.action;
                    // The non-short-circuit | makes all three checks run, so the composer records
                    // each input on every pass even when an earlier one already reports a change.
                    boolean inputsChanged = composer2.changed(function0) | composer2.changedInstance(activity) | composer2.changedInstance(agentChatFragment);
                    Object factory = composer2.rememberedValue();
                    // Marker the composer returns when nothing has been remembered yet
                    Object empty = Composer.Companion.getEmpty();
                    // The factory is rebuilt when the action, activity or fragment changed, or
                    // when nothing has been remembered yet; otherwise the cached factory is
                    // reused.
                    if (inputsChanged || factory == empty) {
                        factory = new ViewFactoryLambda(function0, activity, agentChatFragment, 1);
                        composer2.updateRememberedValue(factory);
                    }
                    Function1 function12 = (Function1) factory;
                    MessageLabelPlacement messageLabelPlacement = ModifierFactory.fill;
                    Object update = composer2.rememberedValue();
                    // The update callback is remembered once, on the first pass, and is never
                    // rebuilt because it depends on no inputs.
                    if (update == empty) {
                        update = new NoOpConsumer(1);
                        composer2.updateRememberedValue(update);
                    }
                    AndroidViewHost.host(function12, messageLabelPlacement, (Function1) update, composer2, 432, 0);
                } else {
                    // When skipped, nothing is built and the content already in the group is left
                    // as it was.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public DialogLambda(Modifier modifier2, Function0 function0, int i) {
        this.kind = 0;
        this.target = modifier2;
        this.action = function0;
    }
}
