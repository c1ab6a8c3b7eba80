/*
 * Declares four brands page events, each reported with one name.
 */
package app.brands2

interface BrandsTracker {
    fun trackIcon(brandName: String)
    fun trackDepartment(departmentName: String)
    fun trackAlphabet(alphabetName: String)
    fun trackBrand(brandName: String)
}
