/*
 * Fills a scaffold body with an environment picker for a LaunchDarklyConfig. The Box takes the
 * scaffold padding and aligns its children to the bottom: first a Column with a divider and the
 * environment list, then the done button. Picking an environment only writes the chosen string
 * into state through MultiActionLambda kind 0, which recomposes the list with the new selection.
 * The done button receives onClick and the same state through SubmitEnvironmentAction.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.debugconsole.LaunchDarklyConfig

class SectionContentLambda(
    private val onClick: (String) -> Unit,
    private val model: LaunchDarklyConfig,
    private val state: MutableState<String>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        Box(
            modifier = Modifier.fillMaxSize().padding(p1),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.B
                )
                EnvironmentList(
                    environments = model.environments,
                    environmentState = state.value,
                    onClick = MultiActionLambda(state, 0),
                    modifier = Modifier
                )
            }
            // Declared after the Column, so inside the Box it is drawn on top of the list's lower
            // edge.
            DoneButton(
                modifier = Modifier.fillMaxWidth().background(Color.d, RectangleShape),
                onClick = SubmitEnvironmentAction(onClick, state)
            )
        }
    }
}
