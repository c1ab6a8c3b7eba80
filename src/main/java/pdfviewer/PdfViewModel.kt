package pdfviewer

import androidx.lifecycle.ViewModel
import app.listener.TextListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PdfViewModel : ViewModel(), TextListener {
    @JvmField val mutablePdfUrl = MutableStateFlow<String?>(null)
    val pdfUrl: StateFlow<String?> = mutablePdfUrl.asStateFlow()

    /**
     * Each call replaces the earlier URL. StateFlow drops a value equal to the current one, so
     * collectors do not see the same URL twice in a row.
     */
    override fun onTextReceived(pdfUrl: String) {
        // Set the PDF URL when received
        mutablePdfUrl.value = pdfUrl
    }

    /** Closes the document: the viewer's sheet hides. */
    fun clearPdfUrl() {
        mutablePdfUrl.value = null
    }
}
