/*
 * Holds the navigation position as Compose snapshot states (back list, current scene, forward
 * list), so reads during composition or in a SideEffect see updates, plus the dispatcher currently
 * bound.
 */
package navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class NavigationState<T : NavigationInfo> (
    currentInfo: SceneInfo,
    backInfo: List<NavigationInfo>,
    forwardInfo: List<NavigationInfo>,
) {
    var currentDispatcher: NavigationEventDispatcherBase<out NavigationInfo>? = null

    /**
     * Stays NavigationInfo.Empty until something writes to it.
     */
    val initialInfoState = mutableStateOf<NavigationInfo>(NavigationInfo.Empty)

    val backInfoState = mutableStateOf(backInfo)

    val currentInfoState: MutableState<SceneInfo> = mutableStateOf(currentInfo)

    val forwardInfoState = mutableStateOf(forwardInfo)

}
