package nextpay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.design.DesignSystem
import app.nextpay.card.CardNotice
import app.nextpay.card.CardState
import app.nextpay.card.CardTopBarContent
import app.nextpay.card.CardViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The NextPay card: a close button, then the card's holder, number and available credit once
 * [CardViewModel] has loaded it. [onDismiss] closes it.
 */
@Composable
fun NextPayScreen(modifier: Modifier, content: DesignSystem.Sheet.Content.NextPay, onDismiss: () -> Unit) {
    val viewModel = koinViewModel<CardViewModel>()
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) { viewModel.getCardInfo() }
    Column(modifier.fillMaxWidth().fillMaxHeight(content.heightFraction)) {
        Row { CardTopBarContent(onBackClick = onDismiss) }
        val card = (state as? CardState.Success)?.card
        CardNotice(card?.let { "${it.fullName}\n${it.cardNumber}\n${it.availableCredit}" })
    }
}
