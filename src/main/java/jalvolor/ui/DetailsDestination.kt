/*
 * Registers a type-safe navigation destination for Route.Details. Its screen receives the id
 * decoded from the back stack entry, a navigate callback, a back callback and the shared modifier.
 */
package jalvolor.ui

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.details.DetailsScreen
import app.navigation.Route
import app.navigation.ScreenNavigator

/**
 * Adds the details destination, whose screen gets the id read from its route.
 */
fun NavGraphBuilder.detailsDestination(
    navigator: ScreenNavigator,
    navController: NavHostController,
    modifier: Modifier
) {
    composable<Route.Details> { backStackEntry ->
        val id = backStackEntry.toRoute<Route.Details>().id
        // Remembered per navigator and controller, so the same lambda instance is passed on each
        // recomposition unless one of them changes.
        val onNavigate: (String) -> Unit = remember(navigator, navController) {
            { destination: String -> navigator.navigate(navController, destination) }
        }
        // Pops one entry off the back stack.
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        DetailsScreen(id, onNavigate, onBack, modifier)
    }
}
