package app.alreza

import app.models.CardType

internal class DisposableEffectFactory(
    private val themeMode: CardType,
    private val scope: org.koin.core.scope.Scope,
) : (k3.v0_2) -> Any {
    /**
     * A new RealmCloser is built on every call. The disposableEffect argument is not used.
     */
    override operator fun invoke(disposableEffect: k3.v0_2): Any = RealmCloser(themeMode, scope)
}
