/*
 * Implements StateListener.Callback and declares no members of its own.
 */
package app.state;

public final class EmptyStateCallback implements StateListener.Callback {}
