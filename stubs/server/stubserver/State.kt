// Part of the backend stand-in: the in-memory state that its calls read and change. Seed.kt holds the data it
// starts from (parsed by Gson into these classes, so every property has a default).
package stubserver

class State {
    var nextId = 10_000L
    var config = Config()
    var users = mutableListOf<User>()
    var items = mutableListOf<Item>()
    var bills = mutableListOf<Bill>()
    var receipts = mutableListOf<Receipt>()
    var payments = mutableListOf<Payment>()
    var turnovers = mutableListOf<Turnover>()
    var charges = mutableListOf<Charge>()
    var orders = mutableListOf<Order>()
    var meters = mutableListOf<Meter>()
    var services = mutableListOf<Service>()
    var requests = mutableListOf<Ticket>()
    var comments = mutableListOf<Comment>()
    var news = mutableListOf<News>()
    var newsCategories = mutableListOf<NewsCategory>()
    var newsComments = mutableListOf<NewsComment>()
    var documents = mutableListOf<Document>()
    var banners = mutableListOf<Banner>()
    var actionBanners = mutableListOf<Map<String, String>>()
    var tariffs = mutableListOf<Tariff>()
    var cars = mutableListOf<Car>()
    var intercoms = mutableListOf<Intercom>()
    var cameras = mutableListOf<Camera>()
    var reviews = mutableListOf<Map<String, Any?>>()
    var connectionRequests = mutableListOf<Map<*, *>>()

    fun id(): Long = ++nextId
}

class Config(
    var instanceName: String = "",
    var minVersion: String = "1.0.0",
    var availableVersion: String = "1.0.0",
    var linkToStore: String = "",
    var authSettings: MutableMap<String, Any?> = mutableMapOf(),
    var properties: MutableMap<String, Any?> = mutableMapOf(),
    var toggles: MutableList<MutableMap<String, Any?>> = mutableListOf(),
    var companyPaymentInfo: Map<String, Any?> = emptyMap(),
    var legalName: String = "",
    var appLink: String = "",
    var maxFilesCount: Int = 5,
    var maxFileSizeBytes: Int = 10_485_760,
    var languages: List<String> = listOf("RU", "EN"),
    var cities: List<String> = emptyList(),
    var terminals: MutableList<MutableMap<String, Any?>> = mutableListOf(),
    var accessTtlMin: Int = 60,
    var refreshTtlDays: Int = 30,
)

class User(
    var id: Long = 0,
    var contactId: Long = 0,
    var phone: String = "",
    var email: String? = null,
    var newNotConfirmedEmail: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var dateOfBirth: String? = null,
    var esiaId: String? = null,
    var verified: Boolean = false,
    var needSendEmail: Boolean = false,
    var advertisingMailing: String = "NOT_ACCEPT",
    var locale: String = "RU",
    var createdDate: String = "",
    var itemIds: MutableList<Long> = mutableListOf(),
    var baseItemId: Long? = null,
    var factors: MutableList<Factor> = mutableListOf(),
    var totpSecret: String? = null,
    var devices: MutableList<String> = mutableListOf(),
    var failedLogins: Int = 0,
    var lockedUntil: Long = 0,
    var reregistrationRequired: Boolean = false,
)

class Factor(var factor: String = "PHONE", var confirmed: Boolean = false)

class Address(
    var id: Long = 0, var city: String = "", var street: String = "", var house: String = "",
    var housing: String? = null, var number: String? = null,
) {
    val location: String get() = listOfNotNull(city, street, house + (housing?.let { " $it" } ?: ""), number?.let { "кв. $it" }).joinToString(", ")
    val shortLocation: String get() = location.substringAfter(", ")
}

class AutoPay(var status: String = "OFF", var email: String? = null, var nextPayDate: String? = null)

class Item(
    var id: Long = 0,
    var name: String = "",
    var description: String? = null,
    var relationType: String = "OWNER",
    var address: Address = Address(),
    var accountId: Long = 0,
    var accountNumber: String = "",
    var accountSystemId: String = "",
    var utilitiesBalance: Double = 0.0,
    var repairsBalance: Double = 0.0,
    var paymentInsurance: String? = null,
    var autoPayUtilities: AutoPay = AutoPay(),
    var autoPayRepair: AutoPay = AutoPay(),
    var receiptsEmail: String? = null,
    var receiveReceiptByMail: Boolean = false,
    var meterFrom: Int = 15,
    var meterTo: Int = 25,
    var autoVerification: Boolean = true,
    var house: MutableMap<String, Any?> = mutableMapOf(),
)

class Bill(
    var id: Long = 0, var userId: Long = 0, var itemId: Long = 0, var sum: Double = 0.0, var status: String = "PAYMENT_WAITING",
    var billNumber: String = "", var creationDate: String = "", var serviceIds: MutableList<Long> = mutableListOf(),
    var ticketId: Long? = null, var paymentSystem: String = "PAYMO", var paidDate: String? = null,
)

class Receipt(
    var id: Long = 0, var itemId: Long = 0, var serviceType: String = "UTILITIES", var year: Int = 0, var month: Int = 0,
    var sum: Double = 0.0, var status: String = "READY", var creationDate: String = "",
)

class Payment(
    var id: Long = 0, var itemId: Long = 0, var creationDate: String = "", var serviceType: String = "UTILITIES",
    var paymentSum: Double = 0.0, var paymentInsurance: Double = 0.0, var status: String = "SUCCESS", var transactionalId: String = "",
)

class Turnover(
    var id: Long = 0, var itemId: Long = 0, var year: Int = 0, var month: Int = 0, var debtType: String = "UTILITIES",
    var balanceStart: Double = 0.0, var accrualsAmount: Double = 0.0, var paidAmount: Double = 0.0, var insurance: Double = 0.0,
) {
    val balanceEnd: Double get() = balanceStart + accrualsAmount - paidAmount
}

class Charge(var itemId: Long = 0, var period: String = "", var service: String = "", var unit: String = "", var volume: Double = 0.0, var tariff: Double = 0.0)

/** A payment started through a payment page (widget); it is paid only by a test's own call (BackendStub.setPaid). */
class Order(
    var id: String = "", var userId: Long = 0, var sum: Double = 0.0, var billIds: List<Long> = emptyList(), var itemIds: List<Long> = emptyList(),
    var serviceType: String = "UTILITIES", var insurance: Double = 0.0, var system: String = "PAYMO", var status: String = "CREATED", var email: String? = null,
)

class Meter(
    var id: Long = 0, var itemId: Long = 0, var name: String = "", var changedName: String? = null, var type: String = "ColdWater",
    var number: String = "", var capacity: String = "99999.999", var unit: String = "METERS", var tariffCount: Int = 1, var isSystem: Boolean = false,
    var values: MutableList<MeterValue> = mutableListOf(),
)

class MeterValue(
    var id: Long = 0, var t1: Double = 0.0, var t2: Double? = null, var t3: Double? = null, var receivedDate: String = "",
    var userId: Long? = null, var year: Int = 0, var month: Int = 0, var status: String = "ACCEPTED", var average: Boolean = false,
)

class Service(
    var id: Long = 0, var parentId: Long? = null, var name: String = "", var description: String? = null, var price: Double = 0.0,
    var priceDescription: String? = null, var isCategory: Boolean = false, var popular: Boolean = false, var systemName: String? = null,
    var withCalendar: Boolean = false, var fastTicketCreation: Boolean = false, var fastPayment: Boolean = false, var kpp: Boolean = false,
    var productName: String? = null, var productMinCount: Int = 1, var productMaxCount: Int = 1, var forUtilities: Boolean = false,
    var fields: MutableList<Field> = mutableListOf(), var itemIds: MutableList<Long> = mutableListOf(), var slotMinutes: Int = 60,
    var order: Int = 0, var icon: String? = null,
)

class Field(var id: Long = 0, var name: String = "", var type: String = "STRING", var required: Boolean = false, var values: List<String> = emptyList())

class Ticket(
    var id: Long = 0, var userId: Long = 0, var itemId: Long = 0, var serviceId: Long? = null, var subject: String = "",
    var description: String? = null, var state: String = "WAIT_TO_ASSIGN", var ctime: String = "", var utime: String = "",
    var deadlineDate: String? = null, var closeTime: String? = null, var response: String? = null, var productCount: Int? = null,
    var contactName: String? = null, var contactPhone: String? = null, var fieldValues: MutableMap<String, String> = mutableMapOf(),
    var files: MutableList<FileRef> = mutableListOf(), var slot: Map<String, String>? = null, var rate: Int? = null, var rateComment: String? = null,
    var parentId: Long? = null, var returnedCount: Int = 0, var type: String = "SERVICE", var visitStart: String? = null,
    var visitEnd: String? = null, var guests: List<Any?> = emptyList(), var notifications: MutableList<String> = mutableListOf(),
)

class FileRef(var id: Long = 0, var name: String = "", var size: Int = 0, var image: Boolean = false, var date: String = "")

class Comment(
    var id: Long = 0, var ticketId: Long = 0, var contactId: Long = 0, var author: String = "", var message: String = "",
    var creationDate: String = "", var files: MutableList<FileRef> = mutableListOf(),
)

class News(
    var id: Long = 0, var uuid: String = "", var title: String = "", var preview: String = "", var description: String = "",
    var postDate: String = "", var categoryId: Long = 0, var pinned: Boolean = false, var commentsAvailable: Boolean = true,
    var image: String? = null, var archived: Boolean = false, var serviceId: Long? = null, var button: Map<String, String>? = null,
    var notifyUsers: MutableSet<Long> = mutableSetOf(), var readBy: MutableSet<Long> = mutableSetOf(),
)

class NewsCategory(var id: Long = 0, var name: String = "", var order: Int = 0, var visibility: String = "ALL")

class NewsComment(
    var id: Long = 0, var newsId: Long = 0, var userId: Long = 0, var text: String = "", var creationDate: String = "",
    var editingDate: String? = null, var removed: Boolean = false, var removedDate: String? = null, var files: MutableList<FileRef> = mutableListOf(),
)

class Document(var id: Long = 0, var userId: Long = 0, var itemId: Long? = null, var name: String = "", var creationDate: String = "", var viewed: Boolean = false)

class Banner(
    var id: Long = 0, var type: String = "BANNER", var title: String = "", var description: String? = null, var buttonText: String? = null,
    var redirectUrl: String? = null, var imageUrl: String? = null, var sections: List<String> = emptyList(), var trigger: String? = null,
    var closeIconShowDelay: Int? = null, var shownTo: MutableSet<String> = mutableSetOf(),
)

class Tariff(var id: Long = 0, var name: String = "", var description: String = "", var price: Double = 0.0, var unit: String = "")

class Car(var id: Long = 0, var number: String = "", var model: String? = null, var color: String? = null, var blocked: Boolean = false)

class Intercom(
    var id: Long = 0, var itemId: Long = 0, var name: String = "", var hasCalls: Boolean = true, var hasCamera: Boolean = true,
    var provider: String = "RUBETEK", var webrtcToken: String = "", var notifyMeAboutCalls: Boolean = true, var openSeconds: Int = 5,
    var sipIdentifier: String = "", var doorOpenings: MutableList<String> = mutableListOf(), var callState: String = "IDLE",
)

class Camera(var id: Long = 0, var itemId: Long = 0, var name: String = "", var provider: String = "RUBETEK", var webrtcToken: String = "")
