package sofa.models

/** The kind of a sofa's customisable option: its fabric, style (range), size or feet. */
enum class OptionType { FABRIC, STYLE, SIZE, FEET }
