/*
 * After each edit, deletes input that pushes the field past the owner's maxLines, then enables or
 * disables submit depending on whether any text remains.
 */
package peltedor.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class LineLimitTextWatcher(private val editText: EditText, private val owner: QuizLayer) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val lines = editText.lineCount
        if (lines > owner.maxLines) {
            // With the cursor at 5 this deletes range 4..5, the character just typed.
            s?.delete(editText.selectionEnd - 1, editText.selectionStart)
        }
        val len = editText.text?.length ?: 0
        if (len > 0) {
            QuizLayer.enableSubmit(owner)
        } else {
            QuizLayer.disableSubmit(owner)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
