/*
 * Fixed sample domain objects for tests and previews, built once as top-level values. The sample
 * address is nested inside the sample configuration item, and the visitor and transport lists line
 * up by individualId, so entries at the same position share id 0 or 1. The document list uses the
 * test attached-file class for its three entries.
 */
package ru.velrefen.modern.helpers

import ru.velrefen.domain.models.Address
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.data.model.PassData
import ru.velrefen.modern.data.model.Transport
import ru.velrefen.modern.data.model.Visitor

/**
 * mainNumber is left null while building and flatNumber are set, and fullAddress is a ready-made
 * string rather than one built from the other fields.
 */
val testAddress = Address(
    objectId = 874926,
    objectGuid = "WRДЕМО ДЕМО Москва",
    mainStreet = "2-й Зачатьевский переулок",
    building = "11",
    mainNumber = null,
    flatNumber = "1",
    fullAddress = "г. WRДЕМО ДЕМО Москва, ул. 2-й Зачатьевский переулок, д. 11, 1"
)

/**
 * Holds testAddress by reference as its addressData, with privilege OWNER and the payment and
 * expenses flags both off.
 */
val testConfigurationItem = ConfigurationItem(
    lsId = 64976L,
    number = "Квартира 1",
    type = null,
    userType = null,
    closed = false,
    addressData = testAddress,
    flat = null,
    base = null,
    privilege = "OWNER",
    exists = false,
    order = 0,
    isDebtsExists = false,
    showHidePaymentFunc = false,
    showExpensesFunc = false
)

/**
 * Only the second visitor's pass carries a createReason, and both keep isSaveData false.
 */
val testVisitorsList: List<Visitor> = listOf(
    Visitor(
        visitorName = "Домопультов Домопульт",
        visitorNickname = "visitor1@mail.example",
        passData = PassData(
            id = 0,
            passNumber = "1234567890",
            isSaveData = false
        ),
        individualId = 0L
    ),
    Visitor(
        visitorName = "Домопультович Домопультус",
        visitorNickname = "visitor2@mail.example",
        passData = PassData(
            id = 0,
            createReason = "Just cause",
            passNumber = "9876543210",
            isSaveData = false
        ),
        individualId = 1L
    )
)

/**
 * The two entries differ in isDeletePass, false for the first and true for the second, so the list
 * covers both values of that flag.
 */
val testTransportList: List<Transport> = listOf(
    Transport(
        transportId = 0L,
        individualId = 0L,
        vehicleNumber = "A989DO92",
        vehicleModel = "Хендай",
        vehicleColor = "Черный",
        vehicleBrand = "Hyundai@mail.example",
        vehicleOwner = "Домопультов Домопульт",
        deactivated = false,
        visible = true,
        passData = PassData(
            id = 0,
            isDeletePass = false
        )
    ),
    Transport(
        transportId = 1L,
        individualId = 1L,
        vehicleNumber = "E123GC45",
        vehicleModel = "Киа",
        vehicleColor = "Белый",
        vehicleBrand = "Kia@mail.example",
        vehicleOwner = "Домопультович Домопультус",
        deactivated = false,
        visible = true,
        passData = PassData(
            id = 0,
            isDeletePass = true
        )
    )
)

val testService = Service(
    id = 5654L,
    name = "Test service name",
    canvasDetailsId = null,
    status = null,
    extendedServiceBlock = true,
    fullName = "Test service full name",
    userRating = null,
    color = "#f5a623",
    cleaningConfirmed = true
)

val testDocumentsList: List<TestAttachedFile> = listOf(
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
