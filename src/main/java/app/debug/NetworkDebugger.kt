package app.debug

/**
 * Handed to each Network so the debug tools can watch its traffic.
 */
interface NetworkDebugger

class KtorNetworkDebugger : NetworkDebugger
