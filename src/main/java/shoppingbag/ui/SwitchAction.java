/*
 * Runs one of two actions chosen by kind. With kind 0, first is a Function1 that is called with
 * second as a String. With any other kind, first is a CompositionErrorContext and second is an
 * object to find. Its composer's slot table is scanned group by group for the first group key or
 * slot that is second, or that is a RecomposeScopeImpl whose cause is second. The source infos for
 * that position, preceded by the composer's parent source infos, are returned as a SourceInfos, or
 * an empty list when nothing matches.
 */
package shoppingbag.ui;

import app.composition.CompositionErrorContext;
import app.composition.ObjectLocation;
import app.composition.SourceInfoKt;
import app.composition.SourceInfos;

import kotlin.Unit;

import collections.CollectionsKt;
import collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.ComposerImpl;
import runtime.RecomposeScopeImpl;
import runtime.SlotReader;
import runtime.SlotTable;
import runtime.SlotTableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchAction implements Function0 {

   /**
    * Selects the branch in invoke. The types expected in first and second depend on it, and a
    * mismatch makes the casts throw ClassCastException.
    */
   public final int kind;
   public final Object first;
   public final Object second;


   public SwitchAction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            ((Function1)first).invoke((String)second);
            return Unit.INSTANCE;
         }
         default: {
            ComposerImpl composerImpl = ((CompositionErrorContext)first).table;
            SlotTable slotTable = composerImpl.slotTable;
            SlotReader openReader = slotTable.openReader();
            int i = 0;
            ObjectLocation objectLocation;
            try {
               // find the first group or slot holding the given object (directly or as a scope's cause)
               search:
               while (true) {
                  int groupsSize = slotTable.groupsSize;
                  objectLocation = null;
                  // Reaching the end of the table with no match leaves objectLocation null, which
                  // later yields an empty list.
                  if (i >= groupsSize) {
                     Unit unit = Unit.INSTANCE;
                     break;
                  }
                  checkGroup: {
                     if (openReader.isGroup(i)) {
                        Object key = openReader.groupKey(i);
                        // Matching uses reference identity, not equals, so an equal but distinct
                        // object is not found.
                        if (key != second) {
                           RecomposeScopeImpl recomposeScopeImpl;
                           if (key instanceof RecomposeScopeImpl) {
                              recomposeScopeImpl = (RecomposeScopeImpl)key;
                           }
                           else {
                              recomposeScopeImpl = null;
                           }
                           if ((recomposeScopeImpl != null ? recomposeScopeImpl.cause : null) != second) {
                              break checkGroup;
                           }
                        }
                        // A matching group key records the group with a null slot and stops the
                        // scan without looking at that group's slots.
                        objectLocation = new ObjectLocation(i, null);
                        break;
                     }
                  }
                  int[] groups = openReader.groups;
                  int dataIndex = SlotTableKt.dataIndex(groups, i);
                  int next = i + 1;
                  // The slot count is the next group's entry at offset 4 of its five-int record
                  // minus this group's data index, or slotsSize minus it for the last group. For
                  // example, dataIndex 10 and a next value of 14 give four slots, 0 to 3.
                  int slotCount = (next < openReader.groupsSize ? groups[next * 5 + 4] : openReader.slotsSize) - dataIndex;
                  int slot = 0;
                  while (slot < slotCount) {
                     Object value = openReader.slot(i, slot);
                     if (value != second) {
                        RecomposeScopeImpl recomposeScopeImpl2;
                        if (value instanceof RecomposeScopeImpl) {
                           recomposeScopeImpl2 = (RecomposeScopeImpl)value;
                        }
                        else {
                           recomposeScopeImpl2 = null;
                        }
                        if ((recomposeScopeImpl2 != null ? recomposeScopeImpl2.cause : null) != second) {
                           slot++;
                           continue;
                        }
                     }
                     // The first matching slot wins, and break search leaves both loops at once.
                     objectLocation = new ObjectLocation(i, slot);
                     break search;
                  }
                  i = next;
               }
            }
            finally {
               openReader.close();
            }
            List list;
            if (objectLocation != null) {
               int group = objectLocation.group;
               Integer slot = objectLocation.slot;
               // A second reader is opened because the first was closed in the finally block
               // above.
               SlotReader reader = slotTable.openReader();
               ArrayList sourceInfos;
               try {
                  sourceInfos = SourceInfoKt.collectSourceInfos(reader, group, slot);
               }
               finally {
                  reader.close();
               }
               // The parent source infos come first in the resulting list, followed by those
               // collected for the matched position.
               list = CollectionsKt.plus(composerImpl.parentSourceInfos(), sourceInfos);
            }
            else {
               list = EmptyList.INSTANCE;
            }
            return new SourceInfos(list);
         }
      }
   }
}
