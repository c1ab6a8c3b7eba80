/*
 * Builds a DisposableEffect body that ignores its scope and returns a new RealmCloser for the card
 * type and Koin scope.
 */
package app.alreza

import app.models.CardType

internal class DisposableEffectFactory(
    private val themeMode: CardType,
    private val scope: org.koin.core.scope.Scope,
) : (androidx.compose.runtime.DisposableEffectScope) -> Any {
    override operator fun invoke(disposableEffect: androidx.compose.runtime.DisposableEffectScope): Any = RealmCloser(themeMode, scope)
}
