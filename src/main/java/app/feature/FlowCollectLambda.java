/*
 * One class serves two callbacks, and the constructor picks which one by setting kind and the
 * owner's type. Kind 0 is a Compose lambda that calls the activity's ListenForDeviceState. Kind 1
 * is a fold step over coroutine context elements. It counts the elements that match the owner's
 * context and rejects a Job that belongs to another coroutine. invoke casts the owner back
 * according to kind, so each constructor only works with its own branch.
 */
package app.feature;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlinx.coroutines.Job;
import t00.x1_2;

import uk.co.welnevio.android.MainActivity;

import kotlin.jvm.functions.Function2;

public final class FlowCollectLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public FlowCollectLambda(MainActivity owner, int index) {
        this.kind = 0;
        this.owner = owner;
    }

    public FlowCollectLambda(x00.w_2 owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1, Object slotIds) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) slotIds).intValue();
                MainActivity mainActivity = (MainActivity) this.owner;
                int cached2 = MainActivity.DEFAULT_INDEX;
                // RecomposeScopeImplKt.updateChangedFlags(1) is recomputed each call and passed to ListenForDeviceState.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                int cached4 = i;
                mainActivity.ListenForDeviceState(cached4, composer);
                return Unit.INSTANCE;
            }
            default: {
                x00.w_2 flowOwner = (x00.w_2) this.owner;
                // In this branch p1 is the running count and slotIds is the context element being
                // folded.
                int index = ((Integer) p1).intValue();
                jx.g_2.a_2 element = (jx.g_2.a_2) slotIds;
                jx.g_2.b_2 key = element.getKey();
                // parent is the value the owner's b gives for the same key, and element is
                // compared against it below.
                jx.g_2.a_2 parent = flowOwner.b.D0(key);
                if (key == Job.Key) {
                    Job parent2 = (Job) parent;
                    Job job = (Job) element;
                    // Walk up through scope coroutines until the collector's job or a non-scope job is reached
                    while (true) {
                        Job next = null;
                        if (job == null) {
                            break;
                        }
                        if (job == parent2 || !(job instanceof y00.s_2)) {
                            break;
                        }
                        y00.s_2 scope = (y00.s_2) job;
                        t00.o_2 childHandle = (t00.o_2) x1_2.b.get(scope);
                        if (childHandle != null) {
                            next = childHandle.getParent();
                        }
                        job = next;
                    }
                    // If the walk stops anywhere other than the collector's job, for example at a
                    // non-scope job or at null while a job was expected, the emission came from
                    // another coroutine and an IllegalStateException is thrown.
                    if (job != parent2) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + job + ", expected child of " + parent2
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A matching Job adds to the count only when the collector has a job of its
                    // own; when both sides end at null the count stays unchanged.
                    if (parent2 != null) {
                        index++;
                    }
                } else if (element != parent) {
                    // A differing element resets the count: a count of 2 becomes
                    // Integer.MIN_VALUE, which stays negative through any later increments.
                    index = Integer.MIN_VALUE;
                } else {
                    // An identical element adds one, so a count of 2 returns 3.
                    index++;
                }
                return index;
            }
        }
    }
}
