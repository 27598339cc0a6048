/*
 * Model for one service or category node in a tree, built from JSON (one field is renamed through
 * a Gson annotation) and passed between Android components as a Parcelable. Nullable Boolean flags
 * stay private and are read through getters that treat null as false. writeToParcel and CREATOR
 * use a hand-written binary layout, so they must read and write the same fields in the same order.
 * Equality and hashing use only id. ServiceComparator sorts lists with fake entries last,
 * categories first and then by name.
 */
package ru.velrefen.domain.models_old

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Comparator
import ru.velrefen.App
import ru.velrefen.R

/**
 * equals and hashCode below replace the generated data-class versions, so two instances with the
 * same id are equal even when every other field differs.
 */
data class Service(
    var id: Long = 0,
    var tilesView: Boolean = false,
    var clientMainOrder: Long? = null,
    var name: String? = null,
    @SerializedName("active")
    var isActive: Boolean = false,
    var description: String? = null,
    val htmlDescription: String? = null,
    var contractOfferUrl: String? = null,
    var price: Float = 0f,
    var priceDescription: String? = null,
    private var popular: Boolean? = null,
    var children: List<Service>? = ArrayList<Service>(),
    private var root: Boolean? = null,
    private var iconUrlBase: String? = null,
    private var iconUrl: String? = null,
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
    private var isWithCalendar: Boolean? = null,
) :
    Parcelable, NamedDropDownType {
    // True only when serviceClass is present and its id is exactly 1L; a null serviceClass gives
    // false.
    val isKpp: Boolean get() = serviceClass?.id == 1L

    // -1 is the default for productMinCount and marks "not set", so any other value, including 0,
    // makes the service countable.
    val isCountable: Boolean get() = productMinCount != -1

    // Copies fields one by one. Lists such
    // as children and files are shared with the source, not copied.
    constructor(service: Service) : this(htmlDescription = service.htmlDescription) {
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
        iconUrl = service.iconUrl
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

    // Throws NullPointerException when name is null, so drop-down callers need services that have
    // a name.
    override fun getLabel(): String = name!!

    override fun getSubLabel(): String? = null

    val descriptionWithoutBr: String
        get() {
            // A null description is treated as an empty string, so the getter never returns null.
            val buffer = StringBuilder(description ?: "")
            val indexOfBr = buffer.lastIndexOf(BR)
            // BR is 5 characters, so this is the index where a trailing BR would start. For
            // "Hi\n<br>" (length 7) it is 2, which matches lastIndexOf, and the result is "Hi".
            val indexLineBreak = buffer.length - BR.length

            var desc = buffer.toString()

            // Only one trailing BR is removed: "A\n<br>\n<br>" becomes "A\n<br>". For strings
            // shorter than BR, indexOfBr is -1, so the text is returned unchanged.
            if (indexOfBr != -1 && indexLineBreak != -1 && indexOfBr == indexLineBreak) {
                desc = buffer.substring(0, indexLineBreak)
            }

            return desc
        }

    // Any one of the three flags is enough. The fast-payment and fast-ticket flags count even when
    // there is no description text.
    fun hasImportantDescription(): Boolean = hasDescription() || isFastPayment() || isFastTicketCreation

    // Zero or negative prices count as no price.
    fun hasPrice(): Boolean = price > 0

    fun setIconUrlBase(iconUrlBase: String?) {
        this.iconUrlBase = iconUrlBase
    }

    fun setIconUrl(iconUrl: String?) {
        this.iconUrl = iconUrl
    }

    // Takes the first non-null of iconUrl, iconUrlBase, iconUrlNew, pointing .png icons to their .svg variant
    fun getIconUrlBase(): String? {
        // replace swaps every ".png" in the chosen string, not only the ending; the endsWith check
        // only decides whether replacing happens at all. The result can differ from what
        // setIconUrlBase stored, because iconUrl takes priority.
        return if (iconUrl != null) {
            if (iconUrl!!.endsWith(".png")) {
                iconUrl!!.replace(".png", ".svg")
            } else iconUrl
        } else if (iconUrlBase != null) {
            if (iconUrlBase!!.endsWith(".png")) {
                iconUrlBase!!.replace(".png", ".svg")
            } else iconUrlBase
        } else iconUrlNew?.let {
            if (it.endsWith(".png")) {
                it.replace(".png", ".svg")
            } else it
        }
    }

    private fun setPopular(popular: Boolean?) {
        this.popular = popular
    }

    // A null or unset popular flag reads as false.
    fun getPopular(): Boolean = popular ?: false

    // A null calendar flag reads as false.
    fun isWithCalendar(): Boolean = isWithCalendar ?: false

    fun setIsWithCalendar(isWithCalendar: Boolean) {
        this.isWithCalendar = isWithCalendar
    }

    // Does nothing when serviceDynamicFields is null; otherwise each field's processDynamicField
    // is called in list order.
    fun processDynamicFields() {
        serviceDynamicFields?.forEach { field ->
            field.processDynamicField()
        }
    }

    fun isFastPayment(): Boolean = fastPayment ?: false

    // Checks the name, not the private root flag. The match ignores case, so "root_service" also
    // counts, and a null name gives false.
    fun isRoot(): Boolean = ROOT_SERVICE.equals(name, ignoreCase = true)

    // False for both a null and an empty URL.
    fun needsShowContractOfferLink(): Boolean = !contractOfferUrl.isNullOrEmpty()

    fun setColor(color: String?) {
        this.color = color
    }

    // Only an explicit true counts; null and false both give false.
    val isFastTicketCreation: Boolean get() = fastTicketCreation == true

    fun isTicketOrderEnable(): Boolean = isTicketOrderEnable == true

    // Returns the parent's name, or an empty string when there is no parent or the parent has no
    // name.
    fun getCategoryName(): String = parent?.name ?: ""

    fun getColor(): Int {
        try {
            // An empty or null color string skips parsing and goes straight to the fallback.
            if (!TextUtils.isEmpty(color)) {
                return Color.parseColor(color)
            }
        } catch (exception: Exception) {
            // Color.parseColor throws for strings it cannot parse; the exception is printed and
            // the fallback below is used instead.
            exception.printStackTrace()
        }

        // The fallback is the bkg_main_category color resource, resolved through the context
        // returned by App.getContext().
        return ContextCompat.getColor(App.getContext(), R.color.bkg_main_category)
    }

    fun getColorString(): String = color ?: ""

    override fun equals(other: Any?): Boolean {
        // Only the id is compared, matching hashCode, so a copy made with the copy constructor
        // equals its source.
        return other is Service && id == other.id
    }

    // id.toInt() keeps the low 32 bits of the Long, so id 5 hashes to 164. Equal ids always give
    // equal hashes, which keeps it consistent with equals.
    override fun hashCode(): Int = 159 + id.toInt()

    // Non-empty description text always counts. Without text, the server flag decides, and a null
    // flag means false.
    fun hasDescription(): Boolean =
        if (TextUtils.isEmpty(description)) hasDescription != null && hasDescription!! else true

    // Encodes a nullable Boolean as a presence int followed by a value int: null writes 0, true
    // writes 1,1 and false writes 1,0. readBoolean in the companion decodes the same layout.
    private fun writeBoolean(dest: Parcel, nullable: Boolean?) = dest.run {
        when (nullable) {
            null -> writeInt(0)

            else -> {
                writeInt(1)
                writeInt(if (nullable) 1 else 0)
            }
        }
    }

    // The write order here is the parcel format itself. createFromParcel reads fields in exactly
    // this sequence, so a field added, removed or moved in one must be changed the same way in the
    // other.
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeLong(id)
        writeInt(if (tilesView) 1 else 0)
        // A presence flag comes first, so a null order writes only 0, while a value writes 1
        // followed by the Long.
        when (val tempClientMainOrder = clientMainOrder) {
            null -> writeInt(0)

            else -> {
                writeInt(1)
                writeLong(tempClientMainOrder)
            }
        }
        writeString(name)
        writeInt(if (isActive) 1 else 0)
        writeString(description)
        writeString(htmlDescription)
        writeString(contractOfferUrl)
        writeFloat(price)
        writeString(priceDescription)
        writeBoolean(dest = this, popular)
        // Layout is presence flag, size, then a presence flag and a recursively written Service
        // for each entry. A null list writes a single 0.
        children?.let { safeChildren ->
            writeInt(1)
            writeInt(safeChildren.size)
            safeChildren.forEach { child ->
                when (child) {
                    null -> writeInt(0)

                    else -> {
                        writeInt(1)
                        // Children are written inline through their own writeToParcel, so the
                        // whole subtree ends up in one parcel.
                        child.writeToParcel(this, flags)
                    }
                }
            }
        } ?: writeInt(0)
        writeBoolean(dest = this, root)
        writeString(iconUrlBase)
        writeString(iconUrl)
        writeString(iconUrlNew)
        // writeParcelable writes the class name before the object, which readParcelable needs to
        // find the matching CREATOR.
        writeParcelable(button, flags)
        writeInt(if (isMarketplace) 1 else 0)
        writeBoolean(dest = this, canUserGetBonusBeforePay)
        writeInt(if (needBonusBeforePay) 1 else 0)
        writeString(fullName)
        // Files and dynamic fields use the same flag-and-size layout as children, but each entry
        // goes through writeParcelable.
        files?.let { safeFiles ->
            writeInt(1)
            writeInt(safeFiles.size)
            safeFiles.forEach { file -> writeParcelable(file, flags) }
        } ?: writeInt(0)
        serviceDynamicFields?.let { safeServiceDynamicFields ->
            writeInt(1)
            writeInt(safeServiceDynamicFields.size)
            safeServiceDynamicFields.forEach { field -> writeParcelable(field, flags) }
        } ?: writeInt(0)
        writeBoolean(dest = this, fastTicketCreation)
        writeBoolean(dest = this, fastPayment)
        writeBoolean(dest = this, isTicketOrderEnable)
        writeInt(if (isReusablePassAllowed) 1 else 0)
        writeInt(if (isCarPassAllowed) 1 else 0)
        writeString(productName)
        writeInt(productMinCount)
        writeInt(productMaxCount)
        writeInt(productCount)
        writeString(color)
        writeParcelable(parent, flags)
        writeInt(categoryLevel)
        writeInt(leavesCount)
        writeInt(if (isCategory) 1 else 0)
        writeDouble(minPriceInCategory)
        writeString(fileUrl)
        writeParcelable(serviceClass, flags)
        writeInt(if (isExpanded) 1 else 0)
        writeInt(if (isNewPassNotificationToGuestEnable) 1 else 0)
        writeBoolean(dest = this, hasDescription)
        writeBoolean(dest = this, isBlockedForDebtors)
        writeBoolean(dest = this, isBlockedForDebtorsEditable)
        writeBoolean(dest = this, isWithCalendar)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * A line break followed by an HTML break tag; descriptionWithoutBr removes it when it ends
         * the description.
         */
        private const val BR = "\n<br>"
        const val ROOT_SERVICE = "ROOT_SERVICE"
        /**
         * Entries with this id sort after all others in ServiceComparator.
         */
        const val FAKE_SERVICE_ID: Long = -1

        /**
         * Reads a value only when the presence int is non-zero, mirroring writeBoolean; any
         * non-zero value int becomes true.
         */
        private fun readBoolean(parcel: Parcel): Boolean? = parcel.run {
            when (readInt()) {
                0 -> null
                else -> readInt() != 0
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
            // Named arguments are evaluated in the order written, so their order must stay exactly
            // aligned with writeToParcel.
            override fun createFromParcel(parcel: Parcel): Service = parcel.run {
                Service(
                    id = readLong(),
                    tilesView = readInt() != 0,
                    clientMainOrder = when (readInt()) {
                        // A 0 flag means the order was null and no Long follows.
                        0 -> null
                        else -> readLong()
                    },
                    name = readString(),
                    isActive = readInt() != 0,
                    description = readString(),
                    htmlDescription = readString(),
                    contractOfferUrl = readString(),
                    price = readFloat(),
                    priceDescription = readString(),
                    popular = readBoolean(parcel = this),
                    children = when (readInt()) {
                        0 -> null
                        else -> {
                            // Each child is read back by calling this same CREATOR recursively,
                            // mirroring the recursive writes.
                            val childrenSize = readInt()
                            val children = mutableListOf<Service?>()
                            repeat(childrenSize) {
                                children.add(
                                    if (readInt() == 0) null
                                    else CREATOR.createFromParcel(this)
                                )
                            }

                            // null entries are kept as they were written
                            children as List<Service>
                        }
                    },
                    root = readBoolean(parcel = this),
                    iconUrlBase = readString(),
                    iconUrl = readString(),
                    iconUrlNew = readString(),
                    button = readParcelable(Service::class.java.classLoader),
                    isMarketplace = readInt() != 0,
                    canUserGetBonusBeforePay = readBoolean(parcel = this),
                    needBonusBeforePay = readInt() != 0,
                    fullName = readString(),
                    files = when (readInt()) {
                        0 -> null
                        else -> {
                            val filesSize = readInt()
                            val files = arrayListOf<AttachedFile>()
                            repeat(filesSize) {
                                // The !! throws NullPointerException if an entry reads back as
                                // null.
                                files.add(
                                    readParcelable(Service::class.java.classLoader)!!
                                )
                            }

                            files
                        }
                    },
                    serviceDynamicFields = when (readInt()) {
                        0 -> null
                        else -> {
                            val fieldsSize = readInt()
                            val fields = arrayListOf<ObjectDynamicField>()
                            repeat(fieldsSize) {
                                // As with files, a null entry read from the parcel throws at the
                                // !!.
                                fields.add(readParcelable(Service::class.java.classLoader)!!)
                            }

                            fields
                        }
                    },
                    fastTicketCreation = readBoolean(parcel = this),
                    fastPayment = readBoolean(parcel = this),
                    isTicketOrderEnable = readBoolean(parcel = this),
                    isReusablePassAllowed = readInt() != 0,
                    isCarPassAllowed = readInt() != 0,
                    productName = readString(),
                    productMinCount = readInt(),
                    productMaxCount = readInt(),
                    productCount = readInt(),
                    color = readString(),
                    parent = readParcelable(Service::class.java.classLoader),
                    categoryLevel = readInt(),
                    leavesCount = readInt(),
                    isCategory = readInt() != 0,
                    minPriceInCategory = readDouble(),
                    fileUrl = readString(),
                    serviceClass = readParcelable(Service::class.java.classLoader),
                    isExpanded = readInt() != 0,
                    isNewPassNotificationToGuestEnable = readInt() != 0,
                    hasDescription = readBoolean(parcel = this),
                    isBlockedForDebtors = readBoolean(parcel = this),
                    isBlockedForDebtorsEditable = readBoolean(parcel = this),
                    isWithCalendar = readBoolean(parcel = this),
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
        }
    }

    // Serializable lets the comparator be serialized together with a sorted collection that holds
    // it.
    class ServiceComparator : Comparator<Service?>, Serializable {
        override fun compare(lhs: Service?, rhs: Service?): Int {
            // A null Service has a null id, so it never counts as fake.
            val isLhsFake = lhs?.id == FAKE_SERVICE_ID
            val isRhsFake = rhs?.id == FAKE_SERVICE_ID

            return when {
                // Fake entries go after non-fake ones, whatever their category or name.
                !isLhsFake && isRhsFake -> -1
                isLhsFake && !isRhsFake -> 1

                else -> {
                    val lhsIsCategory = lhs?.isCategory
                    val rhsIsCategory = rhs?.isCategory

                    when {
                        // A category goes before a non-category even when its name would sort
                        // later, so category "B" comes before item "A". A null Service or flag
                        // matches neither rule and falls through to the name check.
                        lhsIsCategory == true && rhsIsCategory == false -> -1
                        lhsIsCategory == false && rhsIsCategory == true -> 1

                        else -> rhs?.name?.let { rhsName ->
                            when {
                                // String.compareTo is case-sensitive and works on UTF-16 code
                                // units. If either name is null the result is -1, which places lhs
                                // first.
                                lhs?.name != null -> lhs.name!!.compareTo(rhsName)
                                else -> null
                            }
                        } ?: -1
                    }
                }
            }
        }
    }
}
