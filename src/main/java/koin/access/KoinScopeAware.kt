/*
 * Extends KoinAware with a Koin scope that implementers must supply.
 */
package koin.access

import org.koin.core.scope.Scope

public interface KoinScopeAware : KoinAware {
    public val scope: Scope
}
