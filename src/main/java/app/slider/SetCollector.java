/*
 * Two unrelated two-argument callbacks share this class, selected by constructor. Mode 0 renders
 * ChatStyle.content for a captured composable lambda, using a fixed change-flags constant. Mode 1
 * acts as an apply-observer for a Recomposer. Given the set of modified state objects and a
 * snapshot, it copies the relevant entries into the recomposer's pending invalidations while
 * holding its lock. After releasing the lock, it resumes the continuation that the recomposer
 * returned.
 */
package app.slider;

import kotlin.Unit;
import java.util.Iterator;
import java.util.Set;
import androidx.compose.runtime.Composer;
import k3.Recomposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class SetCollector implements Function2 {
    public final int mode;
    public final Object target;

    /**
     * This constructor always sets mode 0, whatever mode value it receives.
     */
    public SetCollector(int mode, ComposableLambdaImpl content) {
        this.mode = 0;
        float dp = ChatStyle.spacing;
        float dp2 = ChatStyle.spacing;
        this.target = content;
    }

    public SetCollector(Recomposer compositionContext) {
        this.mode = 1;
        this.target = compositionContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                float dp = ChatStyle.spacing;
                float dp2 = ChatStyle.spacing;
                ComposableLambdaImpl composition = (ComposableLambdaImpl) target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(439);
                ChatStyle.content(composition, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Recomposer compositionContext = (Recomposer) target;
                Set modifiedValues = (Set) obj;
                w3.SnapshotRef snapshot = (w3.SnapshotRef) obj2;
                t00.ResumableTask<Unit> continuation;
                // Reading the recomposer state and filling pendingInvalidations happen inside one
                // synchronized block, so other code that takes the same lock cannot run between
                // the state check and the additions.
                synchronized (compositionContext.lock) {
                    // Values are recorded only when the state is at or above Idle by enum order.
                    // In lower states the set is dropped and the continuation stays null.
                    if (((Recomposer.State) compositionContext.stateFlow.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                        w1.MutableSlotSet<Object> lock = compositionContext.pendingInvalidations;
                        
                        // A WrappedSet is walked through the elements and metadata arrays of its
                        // backing SlotSet instead of through an iterator.
                        if (modifiedValues instanceof m3.WrappedSet) {
                            w1.SlotSet list = ((m3.WrappedSet) modifiedValues).set;
                            Object[] elementData = list.elements;
                            long[] metadata = list.metadata;
                            
                            // size is the index of the last metadata word scanned; with fewer than
                            // two words it is negative and the scan is skipped.
                            int size = metadata.length - 2;
                            if (size >= 0) {
                                int slot = 0;
                                while (true) {
                                    long control = metadata[slot];
                                    // Each metadata word holds eight control bytes; a byte below 0x80 marks a used slot
                                    if ((~control << 7 & control & -9187201950435737472L) != -9187201950435737472L) {
                                        // When slot is below size, ~(slot - size) is non-negative,
                                        // the shift yields 0, and slotCount is 8. At slot == size,
                                        // ~0 is -1, the shift yields 1, and slotCount is 7.
                                        int slotCount = 8 - (~(slot - size) >>> 31);
                                        for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                                            if ((255 & control) < 128) {
                                                // Word slot and byte slotIndex map to element (slot
                                                // << 3) + slotIndex, so word 2, byte 5 reads
                                                // elementData[21].
                                                Object key = elementData[(slot << 3) + slotIndex];
                                                // TrackedState keys are added only when matches(1)
                                                // holds; any other object is added as is.
                                                if (!(key instanceof w3.TrackedState) || ((w3.TrackedState) key).matches(1)) {
                                                    lock.add(key);
                                                }
                                            }
                                            control >>= 8;
                                        }
                                        // A slotCount below 8 means the final word was just
                                        // scanned, so the walk ends.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (slot == size) {
                                        break;
                                    }
                                    slot = slot + 1;
                                }
                            }
                        } else {
                            // Other Set implementations are iterated with the same TrackedState
                            // filter.
                            Iterator it = modifiedValues.iterator();
                            while (it.hasNext()) {
                                Object item = it.next();
                                if (!(item instanceof w3.TrackedState) || ((w3.TrackedState) item).matches(1)) {
                                    lock.add(item);
                                }
                            }
                        }
                        
                        continuation = compositionContext.nextContinuation();
                    } else {
                        continuation = null;
                    }
                }
                // The continuation is resumed outside the synchronized block, so the resumed work
                // does not run while this thread holds the recomposer lock. A null result,
                // including the below-Idle case, skips the resume.
                if (continuation != null) {
                    ((t00.ResumableTaskImpl) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
