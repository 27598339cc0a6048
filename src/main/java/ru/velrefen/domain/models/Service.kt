/*
 * Models one entry of a service catalog that can be either a category with child services or an
 * orderable service, filled from JSON through Gson field names and passed between Android
 * components as a Parcelable. Services form a tree through children and parent, and fullName holds
 * the path with " > " between levels, which categoryName reads back. Several flags are stored as
 * private nullable Booleans and exposed through accessors that treat null as false. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order, with children
 * handled recursively. A new field therefore has to be added to both of them, to the copy
 * constructor and to the primary constructor call in Creator.
 */
package ru.velrefen.domain.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.velrefen.App
import ru.velrefen.R

/**
 * Equality and hashing are overridden below to use only id, so the generated data-class equals
 * does not apply, and two instances with the same id compare equal whatever their other fields
 * hold. The JSON key "active" fills isActive. The product counts, categoryLevel and leavesCount
 * default to -1 rather than 0.
 */
data class Service(
    var id: Long = 0,
    var tilesView: Boolean = false,
    var clientMainOrder: Long? = null,
    var name: String? = null,
    @SerializedName("active") var isActive: Boolean = false,
    var description: String? = null,
    val htmlDescription: String? = null,
    var contractOfferUrl: String? = null,
    var price: Float = 0f,
    var priceDescription: String? = null,
    private var popular: Boolean? = null,
    var children: MutableList<Service>? = mutableListOf(),
    private var root: Boolean? = null,
    var iconUrlBase: String? = null,
    var iconUrlNew: String? = null,
    var button: Button? = null,
    var isMarketplace: Boolean = false,
    var canUserGetBonusBeforePay: Boolean? = false,
    private var needBonusBeforePay: Boolean = false,
    var fullName: String? = null,
    var files: List<AttachedFile>? = null,
    var serviceDynamicFields: List<ObjectDynamicField>? = null,
    private var fastTicketCreation: Boolean? = null,
    private var fastPayment: Boolean? = null,
    private var isTicketOrderEnable: Boolean? = null,
    var isReusablePassAllowed: Boolean = false,
    var isCarPassAllowed: Boolean = false,
    var productName: String? = null,
    var productMinCount: Int = -1,
    var productMaxCount: Int = -1,
    var productCount: Int = -1,
    private var color: String? = null,
    var parent: ServiceParent? = null,
    var categoryLevel: Int = -1,
    var leavesCount: Int = -1,
    var isCategory: Boolean = false,
    var minPriceInCategory: Double = 0.0,
    var fileUrl: String? = null,
    private var serviceClass: ServiceClass? = null,
    var isExpanded: Boolean = false,
    var isNewPassNotificationToGuestEnable: Boolean = false,
    private var hasDescription: Boolean? = false,
    var isBlockedForDebtors: Boolean? = null,
    var isBlockedForDebtorsEditable: Boolean? = null,
    private var isWithCalendar: Boolean? = null
) : Parcelable,
    NamedDropDownType {

    // Copies field by field, but the lists (children, files, serviceDynamicFields) are assigned by
    // reference, so the copy and the source share them.
    constructor(service: Service) : this(htmlDescription = service.htmlDescription) {
        // htmlDescription is a val, so it can only be set through the primary constructor call;
        // every other field is assigned here one by one.
        id = service.id
        iconUrlNew = service.iconUrlNew
        isBlockedForDebtors = service.isBlockedForDebtors
        isBlockedForDebtorsEditable = service.isBlockedForDebtorsEditable
        name = service.name
        isActive = service.isActive
        description = service.description
        contractOfferUrl = service.contractOfferUrl
        price = service.price
        priceDescription = service.priceDescription
        popular = service.popular
        children = service.children
        root = service.root
        iconUrlBase = service.iconUrlBase
        button = service.button
        isMarketplace = service.isMarketplace
        canUserGetBonusBeforePay = service.canUserGetBonusBeforePay
        needBonusBeforePay = service.needBonusBeforePay
        fullName = service.fullName
        files = service.files
        serviceDynamicFields = service.serviceDynamicFields
        fastTicketCreation = service.fastTicketCreation
        fastPayment = service.fastPayment
        isTicketOrderEnable = service.isTicketOrderEnable
        productName = service.productName
        productMinCount = service.productMinCount
        productMaxCount = service.productMaxCount
        productCount = service.productCount
        color = service.color
        parent = service.parent
        categoryLevel = service.categoryLevel
        leavesCount = service.leavesCount
        isCategory = service.isCategory
        minPriceInCategory = service.minPriceInCategory
        fileUrl = service.fileUrl
        serviceClass = service.serviceClass
        isExpanded = service.isExpanded
        isNewPassNotificationToGuestEnable = service.isNewPassNotificationToGuestEnable
        hasDescription = service.hasDescription
        isWithCalendar = service.isWithCalendar
        tilesView = service.tilesView
        clientMainOrder = service.clientMainOrder
        isReusablePassAllowed = service.isReusablePassAllowed
        isCarPassAllowed = service.isCarPassAllowed
    }

    // True for both a null and an empty description.
    fun isEmptyDescription(): Boolean = TextUtils.isEmpty(description)

    // True if description has text, or if the hasDescription flag from the data is true even when
    // description itself is empty; a null flag counts as false.
    fun hasDescription(): Boolean = !TextUtils.isEmpty(description) || hasDescription == true

    // Also true for fast-payment or fast-ticket services that have no description at all.
    fun hasImportantDescription(): Boolean = hasDescription() || isFastPayment() || isFastTicketCreation

    // Only iconUrlBase is changed; iconUrlNew keeps its value.
    fun setIconUrl(iconUrl: String?) {
        iconUrlBase = iconUrl
    }

    // Zero and negative prices both count as no price.
    fun hasPrice(): Boolean = price > 0

    private fun setPopular(popular: Boolean?) {
        this.popular = popular
    }

    // A popular flag that was never set reads as false.
    fun getPopular(): Boolean = popular ?: false

    fun isWithCalendar(): Boolean {
        return isWithCalendar!!
    }

    fun setIsWithCalendar(withCalendar: Boolean) {
        isWithCalendar = withCalendar
    }

    // Any non-null productName, even an empty one, marks the service as a product.
    val isProduct: Boolean
        get() = productName != null

    // Does nothing when serviceDynamicFields is null; otherwise calls processDynamicField on each
    // field in list order.
    fun processDynamicFields() {
        if (serviceDynamicFields != null) {
            for (serviceDynamicField in serviceDynamicFields!!) {
                serviceDynamicField.processDynamicField()
            }
        }
    }

    fun isFastPayment(): Boolean {
        return fastPayment ?: false
    }

    // Decided by name alone, compared case-insensitively against ROOT_SERVICE; the private root
    // flag is not consulted.
    val isRoot: Boolean
        get() = ROOT_SERVICE.equals(name, ignoreCase = true)

    // False for a null URL and for an empty one.
    fun needsShowContractOfferLink(): Boolean = !(contractOfferUrl == null || contractOfferUrl!!.isEmpty())

    // Strips one trailing "\n<br>" from description if present. Example: "Hi\n<br>" has length 7,
    // so lastIndex is 2, and lastIndexOf finds the marker at 2, giving "Hi". A description without
    // the marker at its very end comes back unchanged, and a null one comes back as "".
    val descriptionWithoutBr: String
        get() {
            val stringBuilder = StringBuilder(description ?: "")
            val last = stringBuilder.lastIndexOf("\n<br>")
            // 5 is the length of "\n<br>". For descriptions shorter than that the index is
            // negative, but then last is -1 and nothing is cut.
            val lastIndex = stringBuilder.length - 5
            var out = stringBuilder.toString()
            if (lastIndex != -1 && last != -1 && last == lastIndex) {
                out = stringBuilder.substring(0, lastIndex)
            }
            return out
        }

    // True only when serviceClass is set and its name matches KPP_SERVICE case-insensitively.
    val isKpp: Boolean
        get() = serviceClass != null && KPP_SERVICE.equals(serviceClass!!.name, ignoreCase = true)

    // Parses the stored color string with Color.parseColor. A null or empty string falls back to
    // the bkg_main_category color resource, resolved through App.getContext(). So does a string
    // the parser rejects, after its exception is printed and swallowed.
    fun getColor(): Int {
        try {
            if (!TextUtils.isEmpty(color)) {
                return Color.parseColor(color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ContextCompat.getColor(App.getContext(), R.color.bkg_main_category)
    }

    // Returns the raw string, or "" when unset; unlike getColor it does no parsing and no
    // fallback.
    fun getColorString(): String = color ?: ""

    fun setColor(color: String?) {
        this.color = color
    }

    val isFastTicketCreation: Boolean
        get() = fastTicketCreation == true

    fun isTicketOrderEnable(): Boolean = isTicketOrderEnable == true

    // Returns the second-to-last segment of fullName split on " > ", the level above the service
    // itself. Example: "Home > Cleaning > Windows" gives "Cleaning". A fullName with a single
    // segment, or a null one, gives "".
    val categoryName: String
        get() {
            var categoryNames: List<String>? = null
            if (fullName != null) {
                categoryNames = fullName!!.split(" > ")
            }
            return if (categoryNames != null && categoryNames.isNotEmpty() && categoryNames.size > 1) categoryNames[categoryNames.size - 2] else ""
        }

    // Supplies the service name as the drop-down label; name must be set before this is called.
    override fun getLabel(): String {
        return name!!
    }

    // No secondary line is shown for services in the drop-down.
    override fun getSubLabel(): String? {
        return null
    }

    // Identity is the id alone, so a list lookup or contains call finds a service by id even if
    // its other fields differ.
    override fun equals(other: Any?): Boolean {
        return other is Service && id == other.id
    }

    // Built from id only, which keeps it consistent with equals.
    override fun hashCode(): Int {
        return 159 + id.toInt()
    }

    // 0 means the written content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of the writes below is the wire format. Creator.createFromParcel reads the
        // values back in exactly this order, so reordering or adding a field on one side only
        // shifts every later read.
        dest.writeLong(id)
        dest.writeInt(if (tilesView) 1 else 0)
        // The local copy lets the smart cast to Long work on the mutable property.
        val clientMainOrder = clientMainOrder
        if (clientMainOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(clientMainOrder)
        }
        dest.writeString(name)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(description)
        dest.writeString(htmlDescription)
        dest.writeString(contractOfferUrl)
        dest.writeFloat(price)
        dest.writeString(priceDescription)
        if (popular == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (popular == true) 1 else 0)
        }
        // A null list writes only the 0 flag, while a non-null one writes 1, then the size, then
        // each child. An empty list writes 1 and 0, so it comes back as an empty list rather than
        // null.
        dest.writeInt(if (children != null) 1 else 0)
        if (children != null) {
            dest.writeInt(children!!.size)
            for (service in children!!) {
                // Each child is written as a full nested Service record through this same method,
                // so a whole subtree is flattened depth-first.
                dest.writeInt(if (service != null) 1 else 0)
                service?.writeToParcel(dest, flags)
            }
        }
        if (root == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (root == true) 1 else 0)
        }
        dest.writeString(iconUrlBase)
        dest.writeString(iconUrlNew)
        // writeParcelable records the class and handles a null button itself, so no extra presence
        // flag is written here.
        dest.writeParcelable(button, flags)
        dest.writeInt(if (isMarketplace) 1 else 0)
        if (canUserGetBonusBeforePay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canUserGetBonusBeforePay == true) 1 else 0)
        }
        dest.writeInt(if (needBonusBeforePay) 1 else 0)
        dest.writeString(fullName)
        // Unlike children, file items get no per-item flag; each one goes through writeParcelable.
        dest.writeInt(if (files != null) 1 else 0)
        if (files != null) {
            dest.writeInt(files!!.size)
            for (file in files!!) {
                dest.writeParcelable(file, flags)
            }
        }
        dest.writeInt(if (serviceDynamicFields != null) 1 else 0)
        if (serviceDynamicFields != null) {
            dest.writeInt(serviceDynamicFields!!.size)
            for (dynamicField in serviceDynamicFields!!) {
                dest.writeParcelable(dynamicField, flags)
            }
        }
        if (fastTicketCreation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (fastTicketCreation == true) 1 else 0)
        }
        if (fastPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (fastPayment == true) 1 else 0)
        }
        if (isTicketOrderEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTicketOrderEnable == true) 1 else 0)
        }
        dest.writeInt(if (isReusablePassAllowed) 1 else 0)
        dest.writeInt(if (isCarPassAllowed) 1 else 0)
        dest.writeString(productName)
        dest.writeInt(productMinCount)
        dest.writeInt(productMaxCount)
        dest.writeInt(productCount)
        dest.writeString(color)
        // parent is a ServiceParent written through writeParcelable, separate from the recursion
        // over children.
        dest.writeParcelable(parent, flags)
        dest.writeInt(categoryLevel)
        dest.writeInt(leavesCount)
        dest.writeInt(if (isCategory) 1 else 0)
        dest.writeDouble(minPriceInCategory)
        dest.writeString(fileUrl)
        dest.writeParcelable(serviceClass, flags)
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeInt(if (isNewPassNotificationToGuestEnable) 1 else 0)
        if (hasDescription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasDescription == true) 1 else 0)
        }
        if (isBlockedForDebtors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBlockedForDebtors == true) 1 else 0)
        }
        if (isBlockedForDebtorsEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBlockedForDebtorsEditable == true) 1 else 0)
        }
        if (isWithCalendar == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isWithCalendar == true) 1 else 0)
        }
    }

    // Fake services go last, categories before regular services, then by name
    class ServiceComparator : Comparator<Service?>, Serializable {
        /**
         * Checks fake status first, then the category flag, then the name.
         */
        override fun compare(o1: Service?, o2: Service?): Int {
            val firstIsFake = o1 != null && o1.id == FAKE_SERVICE_ID
            val secondIsFake = o2 != null && o2.id == FAKE_SERVICE_ID
            // Any non-fake service goes before a service whose id is FAKE_SERVICE_ID.
            if (!firstIsFake && secondIsFake) return -1
            if (firstIsFake && !secondIsFake) return 1
            // This is null when the service itself is null, and a null on either side falls
            // through to the name comparison.
            val isFirstDir = o1?.isCategory
            val isSecondDir = o2?.isCategory
            return when {
                (isFirstDir == true && isSecondDir == false) -> {
                    -1
                }
                (isFirstDir == false && isSecondDir == true) -> {
                    1
                }
                else -> {
                    // When both names are set, this is a plain case-sensitive String.compareTo, so
                    // "Apple" sorts before "apple". A missing name on either side, or a null
                    // service, returns -1.
                    o2?.name?.let { o1?.name?.compareTo(it) } ?: -1
                }
            }
        }

        companion object {
            private const val SERIAL_VERSION_UID = 7473578041811413003L
        }
    }

    // Reads a Service in the order writeToParcel wrote it; Android reaches it through the CREATOR
    // field below.
    public class Creator : Parcelable.Creator<Service> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(dest: Parcel): Service {
            val id = dest.readLong()
            val tilesView = dest.readInt() != 0
            // A presence flag is read first, and the Long follows only when the flag is non-zero.
            val clientOrderId: Long? = if (dest.readInt() != 0) dest.readLong() else null
            val name = dest.readString()
            val isActive = dest.readInt() != 0
            val description = dest.readString()
            val htmlDescription = dest.readString()
            val contractOfferUrl = dest.readString()
            val price = dest.readFloat()
            val priceDescription = dest.readString()
            val popular = if (dest.readInt() != 0) dest.readInt() != 0 else null
            // The child count is read only when the presence flag was 1, matching the writer,
            // which leaves out the count for a null list.
            val services: MutableList<Service?>? =
                if (dest.readInt() != 0) ArrayList() else null
            services?.let { list ->
                for (j in 0 until dest.readInt()) {
                    list.add(if (dest.readInt() != 0) createFromParcel(dest) else null)
                }
            }
            val root = if (dest.readInt() != 0) dest.readInt() != 0 else null
            val iconUrlBase = dest.readString()
            val iconUrlNew = dest.readString()
            // All nested Parcelables are read with this class's class loader.
            val button = dest.readParcelable<Button>(Service::class.java.classLoader)
            val isMarketplace = dest.readInt() != 0
            val canUserGetBonusBeforePay: Boolean? = if (dest.readInt() != 0) dest.readInt() != 0 else null
            val needBonusBeforePay = dest.readInt() != 0
            val fullName = dest.readString()
            // Each file is read with readParcelable, matching the writer's per-item
            // writeParcelable with no extra flag.
            var files: MutableList<AttachedFile?>? = null
            if (dest.readInt() != 0) {
                files = ArrayList()
                for (j in 0 until dest.readInt()) {
                    files.add(dest.readParcelable<AttachedFile>(Service::class.java.classLoader))
                }
            }
            var dynamicFields: MutableList<ObjectDynamicField?>? = null
            if (dest.readInt() != 0) {
                dynamicFields = ArrayList()
                for (j in 0 until dest.readInt()) {
                    dynamicFields.add(dest.readParcelable<ObjectDynamicField>(Service::class.java.classLoader))
                }
            }
            val fastTicketCreation = if (dest.readInt() != 0) dest.readInt() != 0 else null
            val fastPayment = if (dest.readInt() != 0) dest.readInt() != 0 else null
            val ticketOrderEnable = if (dest.readInt() != 0) dest.readInt() != 0 else null
            val isReusablePassAllowed = dest.readInt() != 0
            val isCarPassAllowed = dest.readInt() != 0
            val productName = dest.readString()
            val productMinCount = dest.readInt()
            val productMaxCount = dest.readInt()
            val productCount = dest.readInt()
            val color = dest.readString()
            val parent = dest.readParcelable<ServiceParent>(Service::class.java.classLoader)
            val categoryLevel = dest.readInt()
            val leavesCount = dest.readInt()
            val isCategory = dest.readInt() != 0
            val minPriceInCategory = dest.readDouble()
            val fileUrl = dest.readString()
            val serviceClass = dest.readParcelable<ServiceClass>(Service::class.java.classLoader)
            val isExpanded = dest.readInt() != 0
            val isNewPassNotificationToGuestEnable = dest.readInt() != 0
            val hasDescription =
                if (dest.readInt() != 0) dest.readInt() != 0 else null
            val isBlockedForDebtors =
                if (dest.readInt() != 0) dest.readInt() != 0 else null
            val isBlockedForDebtorsEditable: Boolean?
            isBlockedForDebtorsEditable = if (dest.readInt() != 0) {
                dest.readInt() != 0
            } else {
                null
            }
            val isWithCalendar = if (dest.readInt() != 0) dest.readInt() != 0 else null
            // The arguments are positional and must follow the primary constructor's parameter
            // order. The unchecked casts turn lists with nullable element types into the non-null
            // list types the constructor expects.
            return Service(
                id,
                tilesView,
                clientOrderId,
                name,
                isActive,
                description,
                htmlDescription,
                contractOfferUrl,
                price,
                priceDescription,
                popular,
                services as MutableList<Service>?,
                root,
                iconUrlBase,
                iconUrlNew,
                button,
                isMarketplace,
                canUserGetBonusBeforePay,
                needBonusBeforePay,
                fullName,
                files as List<AttachedFile>?,
                dynamicFields as List<ObjectDynamicField>?,
                fastTicketCreation,
                fastPayment,
                ticketOrderEnable,
                isReusablePassAllowed,
                isCarPassAllowed,
                productName,
                productMinCount,
                productMaxCount,
                productCount,
                color,
                parent,
                categoryLevel,
                leavesCount,
                isCategory,
                minPriceInCategory,
                fileUrl,
                serviceClass,
                isExpanded,
                isNewPassNotificationToGuestEnable,
                hasDescription,
                isBlockedForDebtors,
                isBlockedForDebtorsEditable,
                isWithCalendar
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Compared case-insensitively against name by isRoot.
         */
        const val ROOT_SERVICE = "ROOT_SERVICE"
        /**
         * The id that ServiceComparator sorts to the end of a list.
         */
        const val FAKE_SERVICE_ID = -1L
        /**
         * Compared case-insensitively against serviceClass.name by isKpp.
         */
        private const val KPP_SERVICE = "КПП"

        @JvmField
        val CREATOR: Parcelable.Creator<Service> = Creator()
    }
}
