package app.dranoto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The e-gift card recipient form: name, first address line, town and postcode are required; an
 * untouched blank field stays initial, and a filled field cleared again turns invalid.
 */
class GiftCardDetailsDataTest {
    @Test
    fun requiredFieldsDecideCompletenessAndClearedFieldsTurnInvalid() {
        val details = GiftCardDetailsViewModel().details.value
        assertFalse(details.isComplete())

        val blankOptional = details.withDetails("Ann", "Lee", "1 High St", "", "Leeds", "", "LS1 1AA", "")
        assertTrue(blankOptional.isComplete())
        assertEquals(FormField.ValidField(""), blankOptional.address2)

        val untouched = details.withDetails("Ann", "  ", "1 High St", "", "Leeds", "", "LS1 1AA", "")
        assertEquals(FormField.InitialField, untouched.lastName)
        assertFalse(untouched.isComplete())

        val cleared = blankOptional.withDetails("Ann", "Lee", "1 High St", "", "Leeds", "", "", "")
        assertEquals(FormField.InvalidField(""), cleared.postcode)
        assertFalse(cleared.isComplete())
    }
}
