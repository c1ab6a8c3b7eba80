/*
 * Pairs the list of address options with the one picked, which is null until a choice exists.
 */
package app.address

data class AddressChoice(
    val addressChoices: List<AddressData>,
    val addressPicked: AddressData?
)
