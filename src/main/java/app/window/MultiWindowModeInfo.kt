/*
 * Carries to listeners whether the window is in multi-window mode.
 */
package app.window

class MultiWindowModeInfo(val inMultiWindowMode: Boolean) {
}
