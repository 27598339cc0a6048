/*
 * Defines fixed sample instances of data and domain models as top-level values, plus a factory for
 * configuration items. Several samples are built from others: the address goes into the
 * configuration item, that item into the payment status, and the service into the invoice's
 * service list. Some lists hold one shared instance three times, so changing a mutable field shows
 * in every entry. Top-level initializers run in textual order, so each sample must be declared
 * below the values it uses.
 */
package ru.velrefen.utils.tests

import ru.velrefen.data.model.Advert
import ru.velrefen.data.model.AdvertCategory
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.data.model.PassData
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.Transport
import ru.velrefen.data.model.User
import ru.velrefen.data.model.Visitor
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.models_old.Address
import ru.velrefen.domain.models_old.Button
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.InvoiceStatus
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.Tariff
import ru.velrefen.domain.models_old.user.DeviceAddress
import ru.velrefen.domain.models_old.user.UserEmail
import ru.velrefen.domain.models_old.user.UserPhone

val testAddress = Address(
    id = 874926,
    name = "WRДЕМО ДЕМО Москва",
    street = "1-й Тестовый переулок",
    building = "11",
    houseNumber = "1",
    block = null,
    assignedName = "г. WRДЕМО ДЕМО Москва, ул. 1-й Тестовый переулок, д. 11, 1"
)
val testUser = User(
    id = 0L,
    accountId = 1,
    active = true,
    expirationDate = null,
    firstname = "Домопульт",
    lastname = "Домопультов",
    middlename = "Домопультович",
    birth = "24.02.2022",
    passport = "0as9d0",
    autoAddress = null,
    phones = mutableListOf(
        UserPhone("+79269999999", true)
    ),
    emails = mutableListOf(
        UserEmail("user@mail.example", true)
    ),
    role = "24.02.2022",
    phone = "+79269999999",
    email = "user@mail.example",
    devices = mutableListOf(
        DeviceAddress("test", "ANDROID", "Velrefen")
    )
)
/**
 * Reuses testAddress, which must already be initialized. The factory below builds similar items,
 * but with a chosen or random id in the name and a non-null description.
 */
val testConfigurationItem = ConfigurationItem(
    id = 64976,
    name = "Квартира 1",
    description = null,
    url = null,
    multiple = false,
    address = testAddress,
    code = null,
    markCode = null,
    role = "OWNER",
    deletable = false,
    status = 0,
    confidential = false,
    photo = false,
    payService = false
)
/**
 * The two visitors differ in id, pass number and whether a reason is set. The first leaves reason
 * to the PassData default.
 */
val testVisitorsList = listOf(
    Visitor(
        fio = "Домопультов Домопульт",
        email = "visitor1@mail.example",
        passData = PassData(
            id = 0,
            passNumber = "1234567890",
            company = false
        ),
        id = 0
    ),
    Visitor(
        fio = "Домопультович Домопультус",
        email = "visitor2@mail.example",
        passData = PassData(
            id = 0,
            reason = "Just cause",
            passNumber = "9876543210",
            company = false
        ),
        id = 1
    )
)
/**
 * One transport has a registered pass and the other does not, so both pass states are covered.
 */
val testTransportList = listOf(
    Transport(
        bondId = 0,
        cid = 0,
        number = "A989DO92",
        mark = "Хендай",
        color = "Черный",
        remark = "hyundai@mail.example",
        fio = "Домопультов Домопульт",
        owner = false,
        confirmed = true,
        passData = PassData(
            id = 0,
            registered = false
        )
    ),
    Transport(
        bondId = 1,
        cid = 1,
        number = "E123GC45",
        mark = "Киа",
        color = "Белый",
        remark = "kia@mail.example",
        fio = "Домопультович Домопультус",
        owner = false,
        confirmed = true,
        passData = PassData(
            id = 0,
            registered = true
        )
    )
)
/**
 * Nests testConfigurationItem as the only account, with a terminal whose URL is empty.
 */
val testAccountPaymentStatus = AccountPaymentStatus(
    clearedStatus = "PAYMENT_WAITING",
    saldo = -27000.0,
    accounts = listOf(testConfigurationItem),
    terminal = ClientTerminal(
        id = 27,
        kind = "UTILITIES",
        url = "",
        name = "PAYMO",
        timeOwner = 250,
        timeoutCashBack = 1000
    ),
    bulkpayStatus = "BULK_TOTAL_PAYMENT"
)
/**
 * Holds the same status object three times, not three copies.
 */
val testPaymentsList = listOf(testAccountPaymentStatus, testAccountPaymentStatus, testAccountPaymentStatus)
val testAdvert = Advert(
    id = 810,
    cleanId = "irfgh32ug4-23f783272-hsfdygdawa",
    saved = 0,
    name = "Test news 1",
    picture = "dewdwe",
    description = "Test news description...",
    date = "2022-10-07T11:28:15Z",
    bookmarkable = true,
    likable = true,
    dislikable = false,
    action = Button("ssd", "https://partner.example"),
    membership = null,
    advertCategory = AdvertCategory(
        id = 2,
        name = "Partner's info",
        kind = "ALL",
        description = "This topic available for registered users only",
        isPremium = 3,
        isSubscribed = false,
        icon = null
    )
)
val testNewsList = listOf(testAdvert, testAdvert, testAdvert)
val testService = Service(
    id = 5654,
    name = "Test service name",
    description = null,
    image = null,
    active = true,
    fullName = "Test service full name",
    productName = null,
    color = "#f5a623",
    enabled = true
)
/**
 * These receipts are private and reachable only through testReceiptsList2022. All three have empty
 * files and no PDF, and differ only in id and timestamps.
 */
private val testReceipt2022_1 = PersonalAccountReceipt(
    id = 0,
    date = "2022-02-24T06:00:00Z",
    countingDate = "2022-02-24T06:00:00Z",
    files = "",
    pdf = null
)
private  val testReceipt2022_2 = PersonalAccountReceipt(
    id = 1,
    date = "2022-04-13T15:00:00Z",
    countingDate = "2022-04-13T15:00:00Z",
    files = "",
    pdf = null
)
private  val testReceipt2022_3 = PersonalAccountReceipt(
    id = 2,
    date = "2022-11-09T22:00:00Z",
    countingDate = "2022-11-09T22:00:00Z",
    files = "",
    pdf = null
)

val testReceiptsList2022 = listOf(testReceipt2022_1, testReceipt2022_2, testReceipt2022_3)
val testTariff = Tariff(
    id = 0,
    name = "Test tariff 1",
    value = 10.0,
    measure = 0,
    planEnabled = true,
    unit = "$ / L",
    description = "Test description for tariff 1"
)
/**
 * Holds testService three times in a mutable ArrayList, which testInvoice then takes as its
 * service list.
 */
val testServiceList = arrayListOf(testService, testService, testService)
/**
 * Status is stored as the string from InvoiceStatus.statusName rather than the enum itself.
 * mainService sets only three named fields and leaves the rest to Service's defaults.
 */
val testInvoice = Invoice(
    id = 0,
    summa = 3150.0,
    date = "2022-02-24T06:00:00Z",
    status = InvoiceStatus.STATUS_PAYMENT_WAITING.statusName,
    number = "176562716451",
    address = "Domopultovskaja street, 1",
    services = testServiceList,
    reading = null,
    mainService = Service(
        fullName = "Full name",
        productName = "Product name",
        measureCode = 3
    )
)
/**
 * Built with the two-argument TestAttachedFile constructor, which sets the name and date after the
 * empty base construction.
 */
val testDocumentsList = listOf(
    TestAttachedFile(
        fileName = "testfile1.doc",
        date = "24.02.2022"
    ),
    TestAttachedFile(
        fileName = "testfile2.doc",
        date = "09.03.2022"
    ),
    TestAttachedFile(
        fileName = "testfile3.doc",
        date = "16.03.2022"
    )
)
/**
 * The doubled backslashes leave literal backslash-n and backslash-quote pairs in the text instead
 * of newlines and bare quotes, as in escaped JSON.
 */
val testHtmlString = "<p>Консультация населения по социально-значимым вопросам.</p>\\n<p><br></p>\\n<a href=\\\"https://www.youtube.com/watch?v=eyIuWr1XsBo\\\">юбуб</a>\\n<br>\""
/**
 * Calls with an argument resolve to the factory function below, not the property of the same name.
 * The fixed ids 1, 2 and 3 mean the random fallback is never used.
 */
val configurationItemsList = listOf(
    testConfigurationItem(id = 1L),
    testConfigurationItem(id = 2L),
    testConfigurationItem(id = 3L)
)
/**
 * Returns a configuration item with the given id, or with a random id from 0 to 100 inclusive when
 * id is null.
 */
fun testConfigurationItem(id: Long? = null): ConfigurationItem {
    // Used in place of the id when none is given
    val random = (0L..100L).random()
    // The random value is drawn once and reused, so id, name and description agree. For example, a
    // null id with a random 42 gives id 42, name "Квартира 42" and description "Test name 42".
    // Separate calls can repeat an id, since only 101 values exist.
    return ConfigurationItem(
        id = id ?: random,
        name = "Квартира ${id ?: random}",
        description = "Test name ${id ?: random}",
        url = null,
        multiple = false,
        address = testAddress,
        code = null,
        markCode = null,
        role = "OWNER",
        deletable = false,
        status = 0,
        confidential = false,
        photo = false,
        payService = false
    )
}
