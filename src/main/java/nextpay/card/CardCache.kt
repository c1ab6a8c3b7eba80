/*
 * Keeps at most one Card in a SharedPrefsStore under one fixed key, so each save replaces the
 * earlier card.
 */
package nextpay.card

import android.app.Application
import app.payment.card.Card
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore

public class CardCache(
  application: Application,
)
{
  public val cache: KeyValueStore<Card> =
    SharedPrefsStore<Card>(
      application,
      "nextpaycard",
      Card.serializer(),
    )

  public suspend fun getCard(): Result<Card> = runCatching {
    // A null read throws CardNotFoundException, which runCatching turns into a failed Result, as
    // it does any exception from the store.
    cache.get("nextpaycard") ?: throw CardNotFoundException("No card found in cache for key: nextpaycard")
  }

  public suspend fun saveCard(card: Card) {
    cache.put(card, key = "nextpaycard")
  }

  /** Drops the cached card, as on sign-out. */
  public fun clear() {
    cache.clear()
  }
}
