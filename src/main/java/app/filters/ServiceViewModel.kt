/*
 * A ViewModel that holds a PathBuilder repository and exposes no members of its own.
 */
package app.filters

import androidx.lifecycle.ViewModel
import app.evvoro.api.PathBuilder

internal class ServiceViewModel(private val repository: PathBuilder) : ViewModel()
