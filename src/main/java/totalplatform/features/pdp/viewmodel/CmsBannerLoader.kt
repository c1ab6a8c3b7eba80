/*
 * Fetches the CMS banner by calling the view model's getCmsBanner.
 */
package totalplatform.features.pdp.viewmodel

suspend fun CmsBannerLoader(model: PdpViewModel) {
    model.getCmsBanner()
}
