/*
 * Loads the CMS banner for the bundle page through the view model.
 */
package totalplatform.features.pdp.viewmodel

class LoadItemDetailsBannerCoroutine(
    private val model: BundlePdpViewModel
) {
    suspend fun run() {
        model.getCmsBanner()
    }
}
