/*
 * Models each navigation destination as a subtype of a sealed Screen class that Android can write
 * into a Parcel. The base class carries an app bar flag, a bottom navigation flag, a title and an
 * app bar type. Each subtype pairs writeToParcel with a CREATOR whose createFromParcel reads the
 * same fields in the same order and encoding. The two singleton screens write one marker int and
 * hand back the object itself. Most subtypes report screenName as their typeName. Several carry an
 * instanceScopeId, which some constructors fill from IdGenerator.counter.next() when the caller
 * gives none.
 */
package navigation3

import android.os.Parcel
import android.os.Parcelable
import ids.IdGenerator
import app.product2.PdpData
import app.pin.state.PinState
import product.category.ProductCategory

/**
 * showAppBar is fixed by the value each subtype passes here, while showBottomNav is open so a
 * subtype can override it, as CmsStoreFront does; Checkout, for example, passes (false, false) and
 * so sets neither flag.
 */
sealed class Screen(
    val showAppBar: Boolean = false,
    open val showBottomNav: Boolean = true
) : Named, Parcelable {

    /**
     * Subtypes that neither take nor override a title, such as ImagePagerFullScreen,
     * SlotManagementScreen, JalvoLorScreen and Fallback, report this empty string.
     */
    open val title: String = ""

    /**
     * Used by every subtype that doesn't override appBarType, such as Department, Category,
     * SubCategory, ProductListScreen, JalvoLorScreen and Fallback.
     */
    open val appBarType: AppBarType = AppBarType.TPStandardAppBar

    /**
     * Only title, screenName and appBarType are non-null; the seven optional strings pass through
     * the parcel as nullable values, so a null written here comes back as null.
     */
    data class PersonalisedItem(
        override val title: String = "",
        val screenName: String = "PersonalisedItem",
        override val appBarType: AppBarType = AppBarType.None,
        val url: String? = null,
        val callbackUrl: String? = null,
        val uuid: String? = null,
        val chain: String? = null,
        val option: String? = null,
        val itemNumber: String? = null,
        val analyticsKey: String? = null
    ) : Screen(false, true) {
        /**
         * The reported name comes from the screenName argument, so callers can change it per
         * instance without a new subtype.
         */
        override val typeName: String
            get() = screenName

        companion object CREATOR : Parcelable.Creator<PersonalisedItem> {
            /**
             * Reads the ten values back in exactly the order writeToParcel wrote them: title,
             * screenName, the app bar type name, then the seven nullable strings. The first two
             * use !!, so a null in those slots fails the read, and the third must be a name
             * AppBarType.valueOf recognises.
             */
            override fun createFromParcel(parcel: Parcel): PersonalisedItem {
                return PersonalisedItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Required by Parcelable.Creator; returns an array of the requested size with every
             * slot null, here and in every other CREATOR below.
             */
            override fun newArray(size: Int): Array<PersonalisedItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The write order is a contract with createFromParcel: adding, removing or reordering a
         * field means changing both methods the same way, or every later field is read from the
         * wrong slot. appBarType travels as its name string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
            parcel.writeString(url)
            parcel.writeString(callbackUrl)
            parcel.writeString(uuid)
            parcel.writeString(chain)
            parcel.writeString(option)
            parcel.writeString(itemNumber)
            parcel.writeString(analyticsKey)
        }

        /**
         * Zero means the written contents hold no file descriptors; every subtype returns the
         * same.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Passes true for showAppBar and defaults to the TPAppBar variant.
     */
    data class Favourites(
        override val appBarType: AppBarType = AppBarType.TPAppBar,
        val screenName: String = "Favourites"
    ) : Screen(true, true) {

        /**
         * Declared in the body rather than the constructor, so it is always empty, takes no part
         * in equals, hashCode or copy, and needs no slot in the parcel.
         */
        override val title: String = ""

        override val typeName: String
            get() = screenName

        companion object CREATOR : Parcelable.Creator<Favourites> {
            /**
             * Reads the app bar type name first and screenName second, mirroring writeToParcel's
             * order.
             */
            override fun createFromParcel(parcel: Parcel): Favourites {
                return Favourites(
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Favourites?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appBarType.name)
            parcel.writeString(screenName)
        }

        override fun describeContents() = 0
    }

    /**
     * url comes first in both the constructor and the parcel, so the one nullable string is read
     * before the two required ones.
     */
    data class Help(
        val url: String? = null,
        val screenName: String = "Help",
        override val appBarType: AppBarType = AppBarType.None
    ) : Screen(false, true) {

        override val title: String = ""

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
        }

        companion object CREATOR : Parcelable.Creator<Help> {
            /**
             * url is read without !! and may be null; screenName and the app bar type name must be
             * present.
             */
            override fun createFromParcel(parcel: Parcel): Help {
                return Help(
                    parcel.readString(),
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Help?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * url is a var, so it can be reassigned after construction; as a constructor property it still
     * takes part in equals, hashCode and the parcel, which therefore reflect whatever value it
     * holds when they run.
     */
    data class MyAccount(
        override val title: String = "My Account",
        val screenName: String = "My Account",
        override val appBarType: AppBarType = AppBarType.None,
        var url: String? = null
    ) : Screen(false, true) {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<MyAccount> {
            override fun createFromParcel(parcel: Parcel): MyAccount {
                return MyAccount(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MyAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes (false, false), so neither flag is set for this screen; deeplink is optional and is
     * the only nullable slot, written and read last.
     */
    data class Checkout(
        override val title: String = "Checkout",
        val screenName: String = "Checkout",
        override val appBarType: AppBarType = AppBarType.None,
        val deeplink: String? = null
    ) : Screen(false, false) {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
            parcel.writeString(deeplink)
        }

        companion object CREATOR : Parcelable.Creator<Checkout> {
            override fun createFromParcel(parcel: Parcel): Checkout {
                return Checkout(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Checkout?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless singleton; as a data object it equals only itself and its toString is its simple
     * name.
     */
    data object Department : Screen(false, true) {
        override val title: String = ""

        override fun describeContents() = 0

        /**
         * Writes one int that createFromParcel reads and discards, keeping the write and the read
         * balanced.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Department> = object : Parcelable.Creator<Department> {
            override fun createFromParcel(parcel: Parcel): Department {
                // Consumes the marker int so the parcel position advances past this entry, then
                // returns the single instance, so identity checks still hold after restoring.
                parcel.readInt()
                return Department
            }

            override fun newArray(size: Int): Array<Department?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults are evaluated left to right, so appBarType can depend on departmentId:
     * Search(departmentId = "42") gets TPStandardAppBar, while Search() gets TPAppBar. Each
     * construction that omits instanceScopeId calls IdGenerator.counter.next() and stores its
     * string form; copy() keeps the existing value instead of drawing another.
     */
    data class Search constructor(
        override val title: String = "",
        val screenName: String = "Search",
        val departmentId: String? = null,
        override val instanceScopeId: String = IdGenerator.counter.next().toString(),
        override val appBarType: AppBarType = if (departmentId != null) AppBarType.TPStandardAppBar else AppBarType.TPAppBar
    ) : Screen(false, true), HasTitle {

        override val typeName: String
            get() = screenName

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(departmentId)
            parcel.writeString(instanceScopeId)
            parcel.writeString(appBarType.name)
        }

        companion object CREATOR : Parcelable.Creator<Search> {
            /**
             * Reads title, screenName, the nullable departmentId, instanceScopeId and the app bar
             * name. Both instanceScopeId and appBarType are passed explicitly, so no new id is
             * drawn and the departmentId rule is not reapplied: a restored screen keeps whatever
             * type it was built with, even one set against that rule.
             */
            override fun createFromParcel(parcel: Parcel): Search {
                return Search(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Search?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All four fields are required and non-null with no defaults, so the caller must supply
     * instanceScopeId itself; the parcel stores them as strings in declaration order.
     */
    data class Category(
        val departmentId: String,
        override val title: String,
        val screenName: String,
        override val instanceScopeId: String
    ) : Screen(false, true), HasTitle {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(departmentId)
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(instanceScopeId)
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike Category, this has no instanceScopeId, does not implement HasTitle, and takes its
     * appBarType from the base default.
     */
    data class SubCategory(
        val categoryId: String,
        override val title: String,
        val screenName: String
    ) : Screen(false, true) {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryId)
            parcel.writeString(title)
            parcel.writeString(screenName)
        }

        companion object CREATOR : Parcelable.Creator<SubCategory> {
            override fun createFromParcel(parcel: Parcel): SubCategory {
                return SubCategory(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SubCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes true for showAppBar; searchType defaults to PageType.Category, and each construction
     * without an instanceScopeId draws one from IdGenerator.counter.next().
     */
    data class ProductListScreen(
        val criteriaUrl: String,
        override val title: String = "",
        val screenName: String = "PLP",
        val searchType: PageType = PageType.Category,
        override val instanceScopeId: String = IdGenerator.counter.next().toString()
    ) : Screen(true, true), HasTitle {

        override val typeName: String
            get() = screenName

        // screenName is left out of equality and hash
        override fun equals(other: Any?): Boolean {
            // After the identity shortcut, the javaClass check returns false for null and for any
            // other Screen subtype, keeping equals symmetric; then the four remaining fields are
            // compared in turn. For example, two instances with criteriaUrl "u", the same title,
            // searchType and instanceScopeId, but screenName "PLP" and "Other", are equal.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ProductListScreen
            if (criteriaUrl != other.criteriaUrl) return false
            if (title != other.title) return false
            if (searchType != other.searchType) return false
            if (instanceScopeId != other.instanceScopeId) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashes exactly the fields equals compares, so equal instances hash alike. Each step
            // multiplies the running value by 31 and adds the next hash, with Int overflow
            // wrapping: for field hashes a, b, c, d the result is ((a*31+b)*31+c)*31+d.
            var result = criteriaUrl.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + searchType.hashCode()
            result = 31 * result + instanceScopeId.hashCode()
            return result
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(criteriaUrl)
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(searchType.name)
            parcel.writeString(instanceScopeId)
        }

        companion object CREATOR : Parcelable.Creator<ProductListScreen> {
            /**
             * screenName is read into the third slot even though equality ignores it, and
             * searchType is rebuilt by PageType.valueOf from its stored name.
             */
            override fun createFromParcel(parcel: Parcel): ProductListScreen {
                return ProductListScreen(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    PageType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductListScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The primary constructor takes every field and is the one createFromParcel calls, so a
     * restored screen keeps its original screenName, appBarType and instanceScopeId.
     */
    data class ProductDetailScreen constructor(
        val itemNumber: String,
        val itemUrl: String,
        val itemType: ProductCategory,
        override val title: String,
        val screenName: String,
        override val appBarType: AppBarType,
        val data: PdpData?,
        override val instanceScopeId: String,
        val isExternalLink : Boolean,
        val bundleItemNumber :String?
    ) : Screen(false, true), HasTitle {
        /**
         * Convenience constructor for ordinary navigation: it fixes screenName to "PDP" and
         * appBarType to None, and draws a new instanceScopeId from IdGenerator.counter.next() on
         * every call. A call that passes only itemNumber, itemUrl and itemType resolves here,
         * since the primary constructor has no defaults.
         */
        constructor(
            itemNumber: String,
            itemUrl: String,
            itemType: ProductCategory,
            title: String = "",
            data: PdpData? = null,
            isExternalLink: Boolean = false,
            bundleItemNumber: String? = null
        ) : this(
            itemNumber = itemNumber,
            itemUrl = itemUrl,
            itemType = itemType,
            title = title,
            screenName = "PDP",
            appBarType = AppBarType.None,
            data = data,
            instanceScopeId = IdGenerator.counter.next().toString(),
            isExternalLink = isExternalLink,
            bundleItemNumber = bundleItemNumber
        )

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        /**
         * Fields go out in declaration order with two special encodings: the optional data is
         * preceded by a 0 or 1 marker int, and isExternalLink is written as 1 for true and 0 for
         * false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemNumber)
            parcel.writeString(itemUrl)
            parcel.writeString(itemType.name)
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
            // With data null only the 0 marker is written; otherwise 1 is followed by PdpData's
            // own fields, which sit between appBarType and instanceScopeId in the stream.
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
            parcel.writeString(instanceScopeId)
            parcel.writeInt(if (isExternalLink) 1 else 0)
            parcel.writeString(bundleItemNumber)
        }

        companion object CREATOR : Parcelable.Creator<ProductDetailScreen> {
            /**
             * The marker is read first; takeIf turns 0 into null and skips PdpData, while any
             * non-zero marker has PdpData.CREATOR read the nested fields before instanceScopeId is
             * read. isExternalLink comes back true for any non-zero int.
             */
            override fun createFromParcel(parcel: Parcel): ProductDetailScreen {
                return ProductDetailScreen(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ProductCategory.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readInt().takeIf { it != 0 }?.let { PdpData.CREATOR.createFromParcel(parcel) },
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductDetailScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes (false, false). The three-argument constructor fills in screenName
     * "ImagePagerFullScreen" and AppBarType.None, but instanceScopeId must always come from the
     * caller.
     */
    data class ImagePagerFullScreen(
        val selectedPage: Int,
        val itemType: ProductCategory,
        override val instanceScopeId: String,
        val screenName: String,
        override val appBarType: AppBarType,
    ) : Screen(false, false), HasTitle {
        constructor(
            selectedPage: Int,
            itemType: ProductCategory,
            instanceScopeId: String
        ) : this(
            selectedPage,
            itemType,
            instanceScopeId,
            "ImagePagerFullScreen",
            AppBarType.None
        )

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0


        /**
         * Declared before writeToParcel, yet it reads in the same order that method writes:
         * selectedPage as an int, then the category name, instanceScopeId, screenName and the app
         * bar name.
         */
        companion object CREATOR : Parcelable.Creator<ImagePagerFullScreen> {
            override fun createFromParcel(parcel: Parcel): ImagePagerFullScreen {
                return ImagePagerFullScreen(
                    parcel.readInt(),
                    ProductCategory.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ImagePagerFullScreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(selectedPage)
            parcel.writeString(itemType.name)
            parcel.writeString(instanceScopeId)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
        }
    }

    /**
     * Same fields, constructors and parcel layout as ImagePagerFullScreen, with default screenName
     * "VideoFullScreen" and an explicit empty title in the body.
     */
    data class VideoFullScreen(
        val selectedPage: Int,
        val itemType: ProductCategory,
        override val instanceScopeId: String,
        val screenName: String,
        override val appBarType: AppBarType
    ) : Screen(false, false), HasTitle {
        constructor(
            selectedPage: Int,
            itemType: ProductCategory,
            instanceScopeId: String
        ) : this(
            selectedPage,
            itemType,
            instanceScopeId,
            "VideoFullScreen",
            AppBarType.None
        )

        override val title: String = ""

        override val typeName: String
            get() = screenName


        override fun describeContents() = 0


        companion object CREATOR : Parcelable.Creator<VideoFullScreen> {
            override fun createFromParcel(parcel: Parcel): VideoFullScreen {
                return VideoFullScreen(
                    parcel.readInt(),
                    ProductCategory.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<VideoFullScreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(selectedPage)
            parcel.writeString(itemType.name)
            parcel.writeString(instanceScopeId)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
        }
    }

    /**
     * Passes (false, false); screenType holds a PinState and defaults to PinState.PinFlow.Loading.
     */
    data class NextPay(
        override val appBarType : AppBarType = AppBarType.None,
        val screenName :  String ="NextPay",
        val screenType: PinState = PinState.PinFlow.Loading
    ) : Screen(false, false) {

        /**
         * Body property with a fixed string value, so it is excluded from equals and copy and
         * never parcelled.
         */
        override val title: String = "nextpay"

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        /**
         * screenType goes through writeValue, which writes a type tag ahead of the value instead
         * of a fixed encoding, so the value must be of a kind Parcel.writeValue supports.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appBarType.name)
            parcel.writeString(screenName)
            parcel.writeValue(screenType)
        }

        companion object CREATOR : Parcelable.Creator<NextPay> {
            /**
             * readValue rebuilds the tagged value using NextPay's class loader, and the result is
             * cast to PinState; a null or another type in that slot makes the cast fail.
             */
            override fun createFromParcel(parcel: Parcel): NextPay {
                return NextPay(
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readValue(NextPay::class.java.classLoader) as PinState
                )
            }

            override fun newArray(size: Int): Array<NextPay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes (false, false); the parcel holds title, screenName and the app bar name in
     * declaration order.
     */
    data class Epin(
        override val title: String = "",
        val screenName: String = "Epin",
        override val appBarType: AppBarType = AppBarType.None
    ) : Screen(false, false) {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
        }

        companion object CREATOR : Parcelable.Creator<Epin> {
            override fun createFromParcel(parcel: Parcel): Epin {
                return Epin(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Epin?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Passes true for both flags and defaults to TPAppBar; its parcel layout matches Epin's three
     * strings.
     */
    data class ShoppingBag(
        override val title: String = "Shopping Bag",
        val screenName: String = "Shopping Bag",
        override val appBarType: AppBarType = AppBarType.TPAppBar
    ) : Screen(true, true) {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
        }

        companion object CREATOR : Parcelable.Creator<ShoppingBag> {
            override fun createFromParcel(parcel: Parcel): ShoppingBag {
                return ShoppingBag(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ShoppingBag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the app bar name before screenName, like Favourites, and keeps title as a fixed empty
     * body property outside equals.
     */
    data class HomePage(
        override val appBarType: AppBarType = AppBarType.TPAppBar,
        val screenName : String = "HomePage"
    ) : Screen(true, true) {

        override val typeName: String
            get() = screenName

        override val title: String = ""
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appBarType.name)
            parcel.writeString(screenName)
        }

        companion object CREATOR : Parcelable.Creator<HomePage> {
            override fun createFromParcel(parcel: Parcel): HomePage {
                return HomePage(
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HomePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes (false, false) and doesn't override title, so it reports the base empty string.
     */
    data class SlotManagementScreen(
        val screenName :  String ="SlotManagementScreen",
        override val appBarType  : AppBarType = AppBarType.None
        ) : Screen(false, false) {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
        }

        companion object CREATOR : Parcelable.Creator<SlotManagementScreen> {
            override fun createFromParcel(parcel: Parcel): SlotManagementScreen {
                return SlotManagementScreen(
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SlotManagementScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * appBarType is fixed in the body, so it is always TPStandardAppBar and is neither parcelled
     * nor compared. The two flags travel as ints, 1 for true, and come back true for any non-zero
     * value.
     */
    data class SofaInformationScreen(
        override val title: String,
        val screenName: String,
        val showDivider: Boolean,
        val showItemNumber: Boolean,
        override val instanceScopeId: String,
    ) : Screen(false, false), HasTitle {
        override val appBarType: AppBarType = AppBarType.TPStandardAppBar

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeInt(if (showDivider) 1 else 0)
            parcel.writeInt(if (showItemNumber) 1 else 0)
            parcel.writeString(instanceScopeId)
        }

        companion object CREATOR : Parcelable.Creator<SofaInformationScreen> {
            override fun createFromParcel(parcel: Parcel): SofaInformationScreen {
                return SofaInformationScreen(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SofaInformationScreen?> = arrayOfNulls(size)
        }
    }

    /**
     * Same strings as SofaInformationScreen without the two flags, and passes true for
     * showBottomNav; appBarType is again fixed in the body.
     */
    data class SofaChangeRangeAndFeet(
        override val title: String,
        val screenName: String,
        override val instanceScopeId: String,
    ) : Screen(false, true), HasTitle {
        override val appBarType: AppBarType = AppBarType.TPStandardAppBar

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(instanceScopeId)
        }

        companion object CREATOR : Parcelable.Creator<SofaChangeRangeAndFeet> {
            override fun createFromParcel(parcel: Parcel): SofaChangeRangeAndFeet {
                return SofaChangeRangeAndFeet(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SofaChangeRangeAndFeet?> = arrayOfNulls(size)
        }
    }

    /**
     * showBottomNav overrides the base property and is also passed to the Screen constructor, so
     * callers choose it per instance, for example CmsStoreFront("home", showBottomNav = false). As
     * a constructor property it counts in equals and is parcelled as 1 or 0.
     */
    data class CmsStoreFront(
        val pageId: String,
        val anchorId: String? = null,
        override val showBottomNav: Boolean = true,
        val screenName: String = "CmsStoreFront"
    ) : Screen(false, showBottomNav) {
        override val title: String = ""

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pageId)
            parcel.writeString(anchorId)
            parcel.writeInt(if (showBottomNav) 1 else 0)
            parcel.writeString(screenName)
        }

        companion object CREATOR : Parcelable.Creator<CmsStoreFront> {
            override fun createFromParcel(parcel: Parcel): CmsStoreFront {
                // anchorId is the only nullable slot; pageId and screenName use !!, and the flag
                // comes back true for any non-zero int.
                return CmsStoreFront(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CmsStoreFront?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults its title to a fixed string and passes true for showBottomNav; url is optional and
     * is written and read last.
     */
    data class UnhandledUniversalRoute(
        override val title: String = "NEXT",
        val screenName: String = "UnhandledUniversalRoute",
        override val appBarType: AppBarType = AppBarType.None,
        val url: String? = null
    ) : Screen(false, true) {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(screenName)
            parcel.writeString(appBarType.name)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<UnhandledUniversalRoute> {
            override fun createFromParcel(parcel: Parcel): UnhandledUniversalRoute {
                return UnhandledUniversalRoute(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AppBarType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UnhandledUniversalRoute?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton like Department, but title, typeName and appBarType are getters returning
     * constants, so none of them needs a slot in the parcel.
     */
    data object AiPersonalShopper : Screen(false, false) {
        override val title: String
            get() = "AI Assistant"

        override val typeName: String
            get() = "AiPersonalShopper"

        override val appBarType: AppBarType
            get() = AppBarType.AiPersonalShopper

        override fun describeContents() = 0

        /**
         * Writes one int that the CREATOR reads and discards before returning the singleton.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AiPersonalShopper> = object : Parcelable.Creator<AiPersonalShopper> {
            override fun createFromParcel(parcel: Parcel): AiPersonalShopper {
                parcel.readInt()
                return AiPersonalShopper
            }

            override fun newArray(size: Int): Array<AiPersonalShopper?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no title override, so the title it exposes is the empty base default; all three strings
     * are required and parcelled in declaration order.
     */
    data class JalvoLorScreen(
            val departmentId: String,
            val screenName: String,
            override val instanceScopeId: String)
        : Screen(false, true), HasTitle {

        override val typeName: String
            get() = screenName

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(departmentId)
            parcel.writeString(screenName)
            parcel.writeString(instanceScopeId)
        }

        companion object CREATOR : Parcelable.Creator<JalvoLorScreen> {
            override fun createFromParcel(parcel: Parcel) = JalvoLorScreen(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<JalvoLorScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** Shown when both the current tab's and the root tab's back stacks are empty. */
    data class Fallback(val id: Int) : Screen(false, true) {
        override fun describeContents() = 0

        /**
         * The id is the only state and travels as a single int; title and appBarType come from the
         * base class defaults.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
        }

        companion object CREATOR : Parcelable.Creator<Fallback> {
            override fun createFromParcel(parcel: Parcel) = Fallback(parcel.readInt())

            override fun newArray(size: Int): Array<Fallback?> = arrayOfNulls(size)
        }
    }
}
