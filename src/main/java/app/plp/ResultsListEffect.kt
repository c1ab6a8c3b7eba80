/*
 * Sets loading true only when a banner model exists and sheet is true; a null model always gives
 * false.
 */
package app.plp

import androidx.compose.runtime.MutableState
import app.plp.viewmodel.SearchBanner

suspend fun resultsListEffect(model: SearchBanner?, sheet: MutableState<Boolean>, loading: MutableState<Boolean>) {
    loading.value = model != null && sheet.value
}
