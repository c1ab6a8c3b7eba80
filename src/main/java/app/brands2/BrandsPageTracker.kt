/*
 * Reports brands page taps to analytics. Each method sends a "brands_page" parameter through the
 * given AnalyticsService under the "Brands" category. The value is a fixed label, " | " and the
 * name.
 */
package app.brands2

import app.analytics4.Analytics
import app.tracking.AnalyticsService

class BrandsPageTracker(val tracker: AnalyticsService) : BrandsTracker {
    override fun trackIcon(brandName: String) {
        // For example, trackIcon("ABC") sends "icon | ABC".
        Analytics.trackParameter("brands_page", "icon | " + brandName, tracker, "Brands")
    }

    override fun trackDepartment(departmentName: String) {
        Analytics.trackParameter("brands_page", "Department | " + departmentName, tracker, "Brands")
    }

    override fun trackAlphabet(alphabetName: String) {
        Analytics.trackParameter("brands_page", "Alphabet | " + alphabetName, tracker, "Brands")
    }

    override fun trackBrand(brandName: String) {
        Analytics.trackParameter("brands_page", "brand | " + brandName, tracker, "Brands")
    }
}
