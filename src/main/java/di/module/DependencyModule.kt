/*
 * Declares a Koin module that registers SnackbarAgent as one shared instance for the container.
 */
package di.module

import app.snackbar.SnackbarAgent
import org.koin.dsl.module

val registry = module {

    single { SnackbarAgent() }
}
