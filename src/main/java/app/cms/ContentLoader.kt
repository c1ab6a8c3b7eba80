/*
 * Loads a content page through the fetcher, decides whether cached content is stale against a
 * remote last-changed timestamp, and narrows a page's placements to the modules and teasers meant
 * for the current audience. The companion selectContent flattens every placement's modules and,
 * when any module is tagged, keeps only those whose masId matches the audience, falling back to
 * "default". For each known module type, it then drops the module when its validity window
 * excludes the current UTC time or when ContentFilters.selectByAudience leaves no teasers. The
 * instance selectContent only swaps the argument order and delegates.
 */
package app.cms

import app.cms.modules.AccordionBannerModule
import app.cms.modules.ButtonListModule
import app.cms.modules.ContentModule
import app.cms.modules.ContentPlacement
import app.cms.modules.MultiCarouselModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.NoModule
import app.cms.modules.Teaser
import app.cms.modules.TextTeaserModule
import app.evvoro.repository.ContentFetcher
import content.model.ContentPage
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ContentLoader(val pageId: String, private val store: ContentFetcher) {

    suspend fun fetchContent(): Result<ContentPage> = store.fetchContent(pageId)

    suspend fun isContentExpired(timestamp: Long): Boolean {
        val rawVersion = store.fetchContent("root/last-changed-timestamp")
        // A failed fetch or a null value counts as expired, so callers treat content as needing a
        // reload.
        var version = rawVersion.getOrNull() as ContentPage? ?: return true
        // The remote change time, less one second of slack, must be later than the caller's
        // timestamp. Example: lastChanged 10000 ms and timestamp 8500 give 9000 > 8500, so
        // expired; timestamp 9000 gives false.
        return ((version.lastChangedTimestamp - TimeUnit.SECONDS.toMillis(1)) > timestamp)
    }

    /** The modules of [selectionRules] shown for the audience in [selectionMeta] (the session's MAS id). */
    fun selectContent(selectionRules: List<ContentPlacement>, selectionMeta: String): ArrayList<ContentModule>? =
        selectContent(selectionMeta, selectionRules)

    companion object {
        fun selectContent(masID: String, modulesPlacements: List<ContentPlacement>?): ArrayList<ContentModule>? {
            if (modulesPlacements == null) return null

            val currentDate: Date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
            // Example: "en|de_ou||" yields {"en", "de_ou"}, because empty segments are dropped; an
            // empty masID gives an empty set.
            val audience = masID.split('|').asSequence().filter { it.isNotEmpty() }.toSet()
            var contentModules = ArrayList<ContentModule>()
            modulesPlacements.forEach { contentModules.addAll(it.contentModules) }

            //if there are mixed audiences(e.g. default, en_ou, en etc) choose the most specific one as key and retrieve items from there.
            if (contentModules.any { !it.masId.isNullOrEmpty() }) {
                // Once any module is tagged, untagged modules are removed too, since neither null
                // nor an empty masId can be in the audience set.
                val audienceContent = contentModules.filter { it.masId != null && it.masId in audience }
                // If no module matches the audience, only "default" modules remain; if none of
                // those exist either, the page comes out empty.
                contentModules = if (audienceContent.isEmpty()) {
                    ArrayList(contentModules.filter { it.masId == "default" })
                } else {
                    ArrayList(audienceContent)
                }
            }

            // mapNotNull removes modules whose teaser lists ended up empty; module types without a
            // branch pass through unchanged, except NoModule, which is filtered afterwards.
            return contentModules.mapNotNull {
                when (it) {
                    is TextTeaserModule -> {
                        val items = ArrayList<Teaser>()
                        // A module outside its own window keeps an empty item list, so
                        // selectByAudience returns nothing and the branch yields null, removing
                        // the module.
                        if (ContentFilters.isWithinWindow(it.validFrom, it.validTo, currentDate)) {
                            items.addAll(it.items)
                        }
                        // This keeps teasers with an empty key, plus either the audience-matched
                        // or the "default" ones; picture and video teasers outside their own
                        // window get a null key and fall out.
                        val list = ContentFilters.selectByAudience(items, audience)
                        // Only TextTeaser items are kept in the returned module; other teaser
                        // kinds that passed are discarded.
                        if (list.isNotEmpty()) it.withItems(list.filterIsInstance<Teaser.TextTeaser>()) else null
                    }

                    is ButtonListModule -> {
                        val items = ArrayList<Teaser>()
                        if (ContentFilters.isWithinWindow(it.validFrom, it.validTo, currentDate)) {
                            items.addAll(it.items)
                        }
                        val buttons = ContentFilters.selectByAudience(items, audience)
                        if (buttons.isNotEmpty()) {
                            // Rebuilt field by field so that only ButtonTeaser items survive,
                            // while every other property is carried over.
                            ButtonListModule(
                                id = it.id,
                                backgroundColor = it.backgroundColor,
                                horizontalSpacing = it.horizontalSpacing,
                                verticalSpacing = it.verticalSpacing,
                                margin = it.margin,
                                padding = it.padding,
                                teaserCount = it.teaserCount,
                                items = buttons.filterIsInstance<Teaser.ButtonTeaser>(),
                                validTo = it.validTo,
                                validFrom = it.validFrom,
                                columnCount = it.columnCount,
                                layout = it.layout,
                                masId = it.masId,
                            )
                        } else {
                            null
                        }
                    }

                    is AccordionBannerModule -> {
                        val items = ArrayList<Teaser>()
                        if (ContentFilters.isWithinWindow(it.validFrom, it.validTo, currentDate)) {
                            items.addAll(it.items)
                        }
                        val list = ContentFilters.selectByAudience(items, audience)
                        // Accordion banners keep every teaser kind that passed selection.
                        if (list.isNotEmpty()) it.withItems(list) else null
                    }

                    is MultiTeaserModule -> {
                        val items = ArrayList<Teaser>()
                        if (ContentFilters.isWithinWindow(it.validFrom, it.validTo, currentDate)) {
                            items.addAll(it.items)
                        }
                        val list = ContentFilters.selectByAudience(items, audience)
                        // copy keeps all other fields and every teaser kind that passed.
                        if (list.isNotEmpty()) it.copy(items = list) else null
                    }

                    is MultiCarouselModule -> {
                        val items = ArrayList<Teaser>()
                        if (ContentFilters.isWithinWindow(it.validFrom, it.validTo, currentDate)) {
                            items.addAll(it.items)
                        }
                        val list = ContentFilters.selectByAudience(items, audience)
                        if (list.isNotEmpty()) {
                            // Rebuilt with the selected teasers of any kind, with the remaining
                            // properties copied from the source module.
                            MultiCarouselModule(
                                id = it.id,
                                height = it.height,
                                aspectRatio = it.aspectRatio,
                                margin = it.margin,
                                padding = it.padding,
                                transition = it.transition,
                                transitionTime = it.transitionTime,
                                isAutoPlayEnabled = it.isAutoPlayEnabled,
                                autoPlayTime = it.autoPlayTime,
                                items = list,
                                validTo = it.validTo,
                                validFrom = it.validFrom,
                                moduleBgColor = it.moduleBgColor,
                                masId = it.masId,
                            )
                        } else {
                            null
                        }
                    }

                    else -> it
                }
            }.filter { it !is NoModule }.let { ArrayList(it) }
        }
    }
}
