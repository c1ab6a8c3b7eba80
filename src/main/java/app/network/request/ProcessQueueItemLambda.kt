/*
 * Runs one queued pipeline step, chosen by the queue item's owner, against state shared on
 * PeltedorDataManager. Each branch ends by handing off to manager.processNext, ending with
 * manager.finishProcessing, or starting a fetch through manager.networkManager. The cache step
 * reads stored data only when nothing is on view and the stored metadata's SDK major.minor matches
 * the running version. The user-data step parses localData and publishes it as userData. It also
 * hands the shoppable builder a ShoppableUpdateTrigger, so a later ClientAutomatedShoppableUpdate
 * item can merge shoppable stories into those published groups.
 */
package app.network.request

import app.analytics.AnalyticsEvent
import app.logging.SdkLogger
import app.network.FallbackProductsRequest
import app.network.FetchSource
import app.network.LocalDataRequest
import app.network.request.QueueItemOwner.CacheData
import app.network.request.QueueItemOwner.ClientAutomatedShoppableUpdate
import app.network.request.QueueItemOwner.CloudData
import app.network.request.QueueItemOwner.FallbackProducts
import app.network.request.QueueItemOwner.LocalData
import app.network.request.QueueItemOwner.ProductCart
import app.network.request.QueueItemOwner.ProductHydrate
import app.network.request.QueueItemOwner.SeenMap
import app.network.request.QueueItemOwner.UserData
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

internal class ProcessQueueItemLambda(
    private val item: QueueItem,
    private val manager: PeltedorDataManager
) {
    fun run() {
        SdkLogger.debug("Data processing started for ${item.owner.name}")
        // Stamped before dispatch, so every branch, including early returns, shares one start time
        // held on the manager.
        manager.processingStartedAt = System.currentTimeMillis()
        when (item.owner) {
            CacheData -> {
                // Skips the disk read when story groups are already on view, so stored data does
                // not replace what is shown; null passes no error message, unlike the
                // parse-failure path.
                if (manager.viewData.value?.storyGroupItems?.isNotEmpty() == true) {
                    SdkLogger.debug("There are already group items on view no need to read local data")
                    manager.finishProcessing(null)
                } else {
                    val intializedLocalData = readLocalData(
                        peltedorId = manager.peltedorInit.peltedorId
                    )

                    // Null covers a missing data or metadata entry, undecodable metadata and an
                    // incompatible SDK version alike; all of these end processing without an error
                    // message.
                    if (intializedLocalData != null) {
                        SdkLogger.debug("Local data found after read")
                        manager.applyLocalData(intializedLocalData, true)
                    } else {
                        SdkLogger.debug("Local data is null after read")
                        manager.finishProcessing(null)
                    }
                }
            }

            UserData -> {
                SdkLogger.debug("Starting to process user data...")
                // Parses whatever localData currently holds; a null result ends processing with an
                // error message below instead of continuing the chain.
                val intializedPeltedorData = manager.parseData(manager.localData.value)
                if (intializedPeltedorData != null) {
                    // Publishes the parsed data under the userData lock before the shoppable
                    // builder, cart and interactive manager read its story groups.
                    synchronized(manager.userData) {
                        manager.userData.value = intializedPeltedorData
                    }

                    // The trigger, when invoked, enqueues a ClientAutomatedShoppableUpdate item,
                    // which later merges shoppable stories into these groups.
                    manager.shoppableStoryBuilder.notifyShoppableFeedReady(
                        userPeltedorData = intializedPeltedorData,
                        productConfig = manager.peltedorInit.config.product,
                        onLeadTrigger = ShoppableUpdateTrigger(manager)
                    )

                    // Cart marking and the interactive refresh use the freshly parsed groups, as
                    // they stand before any shoppable merge.
                    manager.productCart().markShoppableProducts(intializedPeltedorData.storyGroupItems)

                    manager.interactiveManager()
                        .refresh(intializedPeltedorData.storyGroupItems)

                    manager.processNext(UserData)
                }

                // Checked as its own condition, so a failed parse never reaches processNext.
                if (intializedPeltedorData == null) {
                    manager.finishProcessing("Peltedor data parse failed for user data failed!")
                }
            }

            SeenMap -> {
                SdkLogger.debug("Refreshing seen state...")
                // With no view data there is nothing to refresh, so processing ends; otherwise the
                // chain continues as it does after user data.
                if (manager.viewData.value == null) {
                    manager.finishProcessing(null)
                } else {
                    manager.processNext(UserData)
                }
            }

            ProductHydrate -> {
                SdkLogger.debug("Starting to hydrate products...")
                val productCart = manager.productCart()

                // Re-marks products against the current userData groups; when userData is null,
                // null is passed to markShoppableProducts.
                productCart.markShoppableProducts(manager.userData.value?.storyGroupItems)

                manager.processNext(UserData)
            }

            ProductCart -> {
                // Does no work of its own and continues the chain with UserData.
                manager.processNext(UserData)
            }

            ClientAutomatedShoppableUpdate -> {
                SdkLogger.debug("Starting to process client shoppable product data...")

                // Any exception in parsing or merging is logged, reported as a ParseFailed
                // analytics event and routed to CloudData, so a failure here does not end
                // processing.
                try {
                    val automatedShoppable = manager.userData.value?.automatedShoppable
                    // Without automated shoppable data there is nothing to merge, so the chain
                    // moves on to CloudData.
                    if (automatedShoppable == null) {
                        manager.processNext(CloudData)
                        return
                    }

                    // Round-trips the value through its string form into org.json so the builder
                    // gets a JSONArray; a missing or non-array story_groups entry throws and lands
                    // in the catch.
                    val clientShoppablePeltedorData = JSONObject(automatedShoppable.toString())

                    val shoppableGroups = manager.shoppableStoryBuilder.buildShoppableGroups(
                        productConfig = manager.peltedorInit.config.product,
                        shoppableStoryItems = clientShoppablePeltedorData["story_groups"] as JSONArray
                    )
                    if (shoppableGroups?.isNotEmpty() == true) {
                        // A mutable copy of the list, but its group objects are the same ones
                        // userData holds, so replacing their stories changes them in place.
                        val baseStoryGroups =
                            manager.userData.value?.storyGroupItems?.toMutableList()

                        if (baseStoryGroups == null) {
                            manager.processNext(CloudData)
                            return
                        }

                        // Replaces the stories of each base group whose id matches a shoppable
                        // group and marks them unseen; shoppable groups with no matching id are
                        // dropped. Example: base ids [a, b] with shoppable ids [b, c] gives b new
                        // unseen stories, leaves a unchanged and ignores c.
                        shoppableGroups.forEach { shoppableGroup ->
                            val groupIndex = baseStoryGroups.indexOfFirst { group ->
                                group.id == shoppableGroup.id
                            }

                            if (groupIndex != -1) {
                                baseStoryGroups[groupIndex].stories =
                                    shoppableGroup.stories

                                baseStoryGroups[groupIndex].stories?.forEach { story ->
                                    story.seen = false
                                }
                            }
                        }

                        // Assigns the merged list back, then re-marks the cart and refreshes the
                        // interactive manager on it, as the user-data step does.
                        manager.userData.value?.storyGroupItems = baseStoryGroups.toList()

                        manager.productCart()
                            .markShoppableProducts(manager.userData.value?.storyGroupItems)

                        manager.interactiveManager()
                            .refresh(manager.userData.value?.storyGroupItems)

                        manager.processNext(UserData)
                    } else {
                        manager.processNext(CloudData)
                    }
                } catch (e: Exception) {
                    SdkLogger.error("Failed to process client shoppable product data")

                    manager.analyticsTracker.track(
                        event = AnalyticsEvent.ParseFailed,
                        reactionParams = JsonObject(
                            mapOf(
                                "error" to JsonPrimitive(":client-automated-shoppable-processing${manager.localData.value?.source?.label}")
                            )
                        )
                    )

                    manager.processNext(CloudData)
                }
            }

            FallbackProducts -> {
                // Fallback products are fetched only when the config enables them, the cart has
                // items and no products are grouped yet; otherwise processing ends without error.
                if (!manager.peltedorInit.config.product.isFallbackEnabled) {
                    SdkLogger.debug("Fallback is disabled or there are no products to fallback")
                    manager.finishProcessing(null)
                    return
                }

                val cart = manager.productCart()
                if (cart.cartItems.value.isEmpty() ||
                    cart.productsByGroup.value.isNotEmpty()
                ) {
                    SdkLogger.debug("Fallback is disabled or there are no products to fallback")
                    manager.finishProcessing(null)
                    return
                }

                // Requests every cart item id; this branch calls neither processNext nor
                // finishProcessing itself.
                val fetchFallbackProductsRequest = FallbackProductsRequest(
                    context = manager.context,
                    peltedorInit = manager.peltedorInit,
                    productIds = cart.cartItems.value.toList()
                )
                manager.networkManager.fetchData(fetchFallbackProductsRequest)
            }

            LocalData -> {
                // Sends the current localData, which may be null, to the fetch; like the fallback
                // branch, it does not continue or finish the chain itself.
                val fetchDataRequest = LocalDataRequest(
                    context = manager.context,
                    peltedorInit = manager.peltedorInit,
                    localData = manager.localData.value
                )
                manager.networkManager.fetchData(fetchDataRequest)
            }

            else -> {
            }
        }
    }

    // Reads the stored data and its metadata; the data is only used if it was written by the same major.minor SDK version
    private fun readLocalData(peltedorId: String): InternalData? {
        val localDataStore = manager.localDataStore
        // A missing data or metadata entry returns null before any decoding.
        val data = localDataStore.read(key = LocalDataStore.dataKey(peltedorId)) ?: return null
        val metaString = localDataStore.read(key = LocalDataStore.metaDataKey(peltedorId)) ?: return null

        // A decode failure yields null metadata, which the version check then rejects, so corrupt
        // metadata discards the stored data too.
        val metaData = try {
            localDataStore.json.decodeFromString(InternalMetaData.serializer(), metaString)
        } catch (e: Exception) {
            SdkLogger.warn("Failed to decode metadata file")
            null
        }

        if (!isSdkVersionCompatible(metaData)) return null

        return InternalData(data, FetchSource.Local, metaData, false)
    }

    /**
     * Compares only the first two dot-separated parts with the running version 4.19.2 and ignores
     * the patch part. Example: 4.19.0 passes; 4.18.5 and 5.19.2 fail; 4.19 fails the part count;
     * null metadata or a null sdkVersion also fails.
     */
    private fun isSdkVersionCompatible(metaData: InternalMetaData?): Boolean {
        if (metaData == null) return false

        val dataVersionParts = metaData.sdkVersion?.split(".") ?: return false
        val currentVersionParts = "4.19.2".split(".")

        if (dataVersionParts.size != 3 || currentVersionParts.size != 3) {
            SdkLogger.warn("Local data sdk versions have invalid format, dataSDKVersion: ${metaData.sdkVersion}, currentSDKVersion: 4.19.2 ")
            return false
        }

        return currentVersionParts[0] == dataVersionParts[0] &&
            currentVersionParts[1] == dataVersionParts[1]
    }
}
