/*
 * Loads the page behind an ad slot and pairs analytics data with the modules selected for the
 * target id. On deeplinks the page id is the key itself; otherwise it comes from a remotely
 * configured string map. Any failure other than cancellation yields default analytics data and
 * null modules.
 */
package app.ads.delegate

import app.analytics3.PageFactory
import app.cms.modules.ContentModule
import app.evvoro.api.FeatureFlags
import content.model.ContentPage
import content.model.NextAdsGAData
import java.util.concurrent.CancellationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer as y0_2

class FetchNextContentAdDelegate(
  private val pageStore: PageFactory,
  private val configService: FeatureFlags,
) : ContentAdSource {

  override suspend fun fetchContentUsingPageId(
    toPageId: String,
    isDeeplink: Boolean,
    pageKey: String,
  ): Pair<NextAdsGAData, List<ContentModule>?> {
    return try {
      val fragmentPageId = if (isDeeplink) pageKey else getPageIdFromLD(pageKey)
      val pageDs = pageStore.createPage(fragmentPageId)
      val page = pageDs.fetchContent().getOrThrow() as ContentPage
      val content =
        app.cms.ContentLoader.selectContent(toPageId, page.placements)
      val position = content?.firstOrNull()?.id ?: ""
      // masId keeps the text before the first underscore, so "abc_12" gives "abc"; an id without
      // one is used whole.
      NextAdsGAData(
        id = position,
        masId = toPageId.substringBefore("_", toPageId),
        adPageId = pageKey,
        title = page.title,
      ) to content
    } catch (e: CancellationException) {
      // Rethrown so coroutine cancellation is not swallowed by the catch-all below.
      throw e
    } catch (_: Throwable) {
      NextAdsGAData() to null
    }
  }

  private suspend fun getPageIdFromLD(key: String): String {
    val mappings =
      configService
        .getSerializable(
          "app.configuration.nextadsfragmentid",
          y0_2(String.serializer(), String.serializer()),
          default = emptyMap<String, String>(),
        )
    // An unknown key maps to an empty id, which is then passed to createPage.
    return mappings.getOrDefault(key, "")
  }
}
