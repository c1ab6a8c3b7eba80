/*
 * Holds three function objects for product-page UI code. DrawLambda checks two overlay flags on
 * each call, and SplitSizeSelectionLambda hands a chosen size plus a fixed state to the view
 * model. LoaderDispatch does the heavy lifting. When the requested family carries a font list, it
 * narrows that list by style and weight, walks the survivors through a cache and returns the first
 * typeface obtained. Uncached fonts go to a coroutine that reports through the callback. Any other
 * family falls back to the platform typefaces.
 */
package app.dranoto

import app.pdp.state.PdpState
import app.size.SizeItem
import overlay.OverlayState
import totalplatform.features.pdp.viewmodel.PdpViewModel
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Draws the content and, while either overlay flag is set, the overlay on top of it.
internal class DrawLambda(private val state: OverlayState, private val params: f4.w0_2) :
    kotlin.jvm.functions.Function1<h4.c_2, Unit> {
    override fun invoke(scope: h4.c_2) {
        scope.H1()
        // Read on every call, so a flag change takes effect on the next draw without a new lambda;
        // either flag alone is enough.
        val shouldDrawOverlay = state.overlayVisible.value || state.badgeVisible.value
        if (shouldDrawOverlay) {
            h4.e_2.Q0(scope, params, 0L, 0L, 0.0f, null, 126)
        }
    }
}

// Forwards a selected size to the view model together with the captured state.
internal class SplitSizeSelectionLambda(private val viewModel: PdpViewModel, private val state: PdpState) :
    kotlin.jvm.functions.Function1<SizeItem, Unit> {
    override fun invoke(size: SizeItem) {
        // The PdpState passed is the one captured at construction, not read anew per selection.
        viewModel.onSplitSizeSelected(state, size)
    }
}

// Resolves a typeface for the request: fonts of a font list family first, otherwise the platform typefaces.
private class LoaderDispatch(
    private val resolver: n5.r_2,
    private val request: n5.r0_2,
) : kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<Any?, Unit>, n5.u0_2> {
    override fun invoke(onAsyncCompletion: kotlin.jvm.functions.Function1<Any?, Unit>): n5.u0_2 {
        val listAdapter = resolver.d
        val fontLoader = resolver.a
        val fallbackOf = resolver.f
        val f = request.a
        val w = request.b
        val style = request.c

        var result: n5.u0_2? = null

        if (f is n5.v_2) {
            var candidates: List<n5.o_2> = f.e
            // Exact weight and style matches win; only when there are none does the nearest-weight
            // search below run.
            var weightCandidates: List<n5.o_2> = candidates.filter { it.b() == w && it.c() == style }
            if (weightCandidates.isEmpty()) {
                val filtered2 = candidates.filter { it.c() == style }
                // The style filter is kept only if it leaves something, so a family lacking the
                // style still matches by weight alone.
                if (filtered2.isNotEmpty()) candidates = filtered2
                val targetWeight = w.weight
                // Below FontWeight.W400 the nearest lighter weight wins, otherwise the nearest heavier
                // one; above FontWeight.W500 that order is reversed.
                weightCandidates = if (w < FontWeight.W400) {
                    // Example: request W300 with fonts 200 and 400 gives (200, 400), and 200 is
                    // picked; with only 400 present the lower slot is null and 400 is used.
                    val nearest = nearestWeights(candidates, targetWeight)
                    val lower = nearest.first
                    val higher = nearest.second
                    val desc = lower ?: higher
                    // With no candidates at all both slots are null, the filter matches nothing,
                    // and the loop below does not run.
                    candidates.filter { it.b() == desc }
                } else if (w > FontWeight.W500) {
                    val nearest = nearestWeights(candidates, targetWeight)
                    val lower = nearest.first
                    val higher = nearest.second
                    val asc = higher ?: lower
                    // Example: request W600 with fonts 500 and 800 gives (500, 800), and 800 is
                    // picked.
                    candidates.filter { it.b() == asc }
                } else {
                    // In between, fonts no heavier than FontWeight.W500 are tried first, closest above
                    // the target before closest below; heavier fonts are searched only if none
                    // qualify.
                    val medium = FontWeight.W500
                    val belowOrEqual = candidates.filter { it.b().weight <= medium.weight }
                    val nearest = nearestWeights(belowOrEqual, targetWeight)
                    // Example: request W400 with fonts 300, 500 and 700: the W500-or-lighter set
                    // is 300 and 500, which gives (300, 500), and 500 wins.
                    val best = nearest.second ?: nearest.first
                    var sel = candidates.filter { it.b() == best }
                    // Empty when no font is W500 or lighter, because best is then null; with only
                    // 700 present, the second search picks 700.
                    if (sel.isEmpty()) {
                        val aboveOrEqual = candidates.filter { it.b().weight >= medium.weight }
                        val nearest2 = nearestWeights(aboveOrEqual, targetWeight)
                        val best2 = nearest2.second ?: nearest2.first
                        sel = candidates.filter { it.b() == best2 }
                    }
                    sel
                }
            }

            val cache = listAdapter.a
            // Collects type 2 fonts that are not cached yet; the list travels with the result so
            // they can be loaded later.
            var missing: MutableList<n5.o_2>? = null
            var loaded: Pair<MutableList<n5.o_2>?, Any?>? = null
            // Fonts are tried in order, and the first one that yields a typeface ends the loop;
            // fonts after it are never examined.
            for (item in weightCandidates) {
                when (item.a()) {
                    0 -> {
                        val entry = cachedEntry(cache, item)
                        val value = if (entry != null) {
                            entry.a
                        } else {
                            // Case 0 never skips: a thrown loader error or a null value falls back
                            // to fallbackOf(request), so this branch always ends the loop.
                            val fetched = try {
                                fontLoader.b(item)
                            } catch (e: Exception) {
                                fallbackOf.invoke(request)
                            }
                            n5.l_2.a(cache, item, fontLoader, fetched)
                            fetched
                        }
                        val typeface = value ?: fallbackOf.invoke(request)
                        loaded = Pair(missing, n5.a0_2.a(request.d, typeface, item, w, style))
                        break
                    }
                    1 -> {
                        val entry = cachedEntry(cache, item)
                        val value = if (entry != null) {
                            entry.a
                        } else {
                            // Here a failed load becomes null rather than a fallback, and the null
                            // check below moves on to the next font.
                            val fetched = runCatching { fontLoader.b(item) }.getOrNull()
                            n5.l_2.a(cache, item, fontLoader, fetched)
                            fetched
                        }
                        if (value == null) continue
                        loaded = Pair(missing, n5.a0_2.a(request.d, value, item, w, style))
                        break
                    }
                    2 -> {
                        val entry = cachedEntry(cache, item)
                        // Type 2 fonts are never loaded here; an uncached one is queued in missing
                        // and the search goes on.
                        if (entry == null) {
                            val ml = missing
                            if (ml != null) {
                                ml.add(item)
                            } else {
                                missing = mutableListOf(item)
                            }
                            continue
                        }
                        // A cached entry whose value is null is skipped, just like a failed load.
                        val typefaceResult = entry.a ?: continue
                        loaded = Pair(missing, n5.a0_2.a(request.d, typefaceResult, item, w, style))
                        break
                    }
                    else -> throw IllegalStateException("Unknown font type $item")
                }
            }

            // If no font yielded a typeface, fallbackOf(request) supplies one, and any queued
            // fonts still go to the background job.
            val (pendingFonts, typeface) = loaded ?: Pair(missing, fallbackOf.invoke(request))
            // Example: with a type 2 font that is uncached followed by a type 1 font that loads,
            // the type 1 typeface is returned now while the first font loads in the background.
            result = if (pendingFonts == null) {
                n5.u0_2.b_2(typeface, true)
            } else {
                // Remaining fonts load in the background and report through onAsyncCompletion.
                val job = n5.k_2(pendingFonts, typeface, request, listAdapter.a, onAsyncCompletion, fontLoader)
                // UNDISPATCHED runs the coroutine on the current thread up to its first suspension
                // before launch returns.
                listAdapter.b.launch(start = CoroutineStart.UNDISPATCHED, block = n5.w_2(job, null))
                n5.u0_2.a_2(job)
            }
        }

        // Non-null only for an n5.v_2 family; every other family continues to the platform lookup.
        if (result != null) {
            return result
        }

        // Families without a font list resolve through the platform typefaces.
        val platformTypefaces = resolver.e.a
        val typeface = when (f) {
            // A null family or an n5.n_2 takes the style-and-weight lookup; n5.f0_2 also passes
            // the family itself.
            null, is n5.n_2 -> platformTypefaces.b(style, w)
            is n5.f0_2 -> platformTypefaces.a(f, w, style)
            is n5.g0_2 -> throw NullPointerException(
                "null cannot be cast to non-null type androidx.compose.ui.text.platform.AndroidTypeface"
            )
            else -> throw IllegalStateException("Could not load font")
        }
        return n5.u0_2.b_2(typeface, true)
    }

    companion object {
        /**
         * Runs under a lock on cache.c and checks cache.a first, then cache.b.d only when that
         * returns null; the key pairs the font with null.
         */
        private fun cachedEntry(cache: n5.l_2, font: n5.o_2): n5.l_2.a_2? = synchronized(cache.c) {
            val key = n5.l_2.b_2(font, null)
            cache.a.get(key) ?: cache.b.d(key)
        }

        // Closest weights below and above the requested one; an exact match fills both.
        private fun nearestWeights(list: List<n5.o_2>, requested: Int): Pair<FontWeight?, FontWeight?> {
            var candidateLower: FontWeight? = null
            var candidateHigher: FontWeight? = null
            for (entry in list) {
                val weight = entry.b()
                val wInt = weight.weight
                if (wInt < requested) {
                    if (candidateLower == null || wInt > candidateLower.weight) {
                        candidateLower = weight
                    }
                } else if (wInt <= requested) {
                    candidateLower = weight
                    candidateHigher = weight
                    break
                } else if (candidateHigher == null || wInt < candidateHigher.weight) {
                    candidateHigher = weight
                }
            }
            return Pair(candidateLower, candidateHigher)
        }
    }
}
