package app.dranoto

object TextFieldStateHelper {
    fun resolveState(value: String, initialValue: FormField): FormField {
        // For "  ", ValidField and InvalidField give ValidField("  "), but InitialField gives
        // InitialField; only empty input makes a touched field invalid.
        return when (initialValue) {
            is FormField.ValidField -> {
                if (value.isEmpty()) FormField.InvalidField(value) else FormField.ValidField(value)
            }
            is FormField.InvalidField -> {
                if (value.isEmpty()) FormField.InvalidField(value) else FormField.ValidField(value)
            }
            is FormField.InitialField -> {
                if (value.isNotBlank()) FormField.ValidField(value) else FormField.InitialField
            }
        }
    }
}
