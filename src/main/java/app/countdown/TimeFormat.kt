package app.countdown

object TimeFormat {
    /**
     * Only single-digit values get a leading zero: 5 becomes "05", and 123 stays "123".
     */
    fun pad(value: Long): String =
        value.toString()
            .let { if (it.length == 1) "0$it" else it }
}
