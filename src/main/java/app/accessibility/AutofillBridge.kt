/*
 * Declares an autofill contract where newAutofillId turns a virtual id into an AutofillId, which
 * the node-creation, text-change and disappearance calls then take as their key.
 */
package app.accessibility

import android.view.ViewStructure
import android.view.autofill.AutofillId
import app.contentcapture.VirtualStructureHolder as e_2

interface AutofillBridge {
    fun newAutofillId(virtualId: Long): AutofillId
    fun flush()
    fun createViewNode(autofillId: AutofillId, virtualId: Long): e_2
    fun provideStructure(structure: ViewStructure)
    fun notifyViewTextChanged(autofillId: AutofillId, text: String)
    fun notifyViewDisappeared(autofillId: AutofillId)
}
