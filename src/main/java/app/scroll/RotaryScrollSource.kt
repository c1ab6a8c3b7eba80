package app.scroll

import y4.h_2

/**
 * Adds no members of its own beyond h_2.
 */
interface RotaryScrollSource : h_2
