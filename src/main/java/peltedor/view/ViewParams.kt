/*
 * A size plus the ratio builders multiply into default dimensions.
 */
package peltedor.view

data class ViewParams(val size: Size, val ratio: Float)
