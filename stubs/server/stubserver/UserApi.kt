// Part of the backend stand-in: the signed-in user's profile (name, e-mail, phone with code confirmation,
// settings, deletion, state-portal binding), the user's properties (configuration items), house info and documents.
package stubserver

/** A configuration item as the app's ConfigurationItem/ConfigurationItemDto reads it. */
fun BackendStub.itemJson(i: Item, user: User?): Map<String, Any?> {
    val account = mapOf(
        "id" to i.accountId, "systemId" to i.accountSystemId, "number" to i.accountNumber, "utilitiesBalance" to i.utilitiesBalance,
        "repairsBalance" to i.repairsBalance, "paymentInsurance" to i.paymentInsurance,
        "hasUtilitiesReceipts" to state.receipts.any { it.itemId == i.id && it.serviceType == "UTILITIES" },
        "hasRepairsReceipts" to state.receipts.any { it.itemId == i.id && it.serviceType == "REPAIR" },
        "autoPaymentUtilities" to autoPayJson(i, "UTILITIES"), "autoPaymentRepair" to autoPayJson(i, "REPAIR"),
        "utilitiesAutoPayment" to autoPayJson(i, "UTILITIES"), "repairAutoPayment" to autoPayJson(i, "REPAIR"),
        "offerAutoPayUrl" to url + "pages/autopay-offer", "receiptsEmail" to i.receiptsEmail,
        "receiveReceiptByMail" to i.receiveReceiptByMail, "isReceiveReceiptByMail" to i.receiveReceiptByMail,
    )
    val a = i.address
    return mapOf(
        "id" to i.id, "name" to i.name, "nameForClient" to i.name, "description" to i.description, "available" to true,
        "address" to mapOf("id" to a.id, "city" to a.city, "street" to a.street, "house" to a.house, "housing" to a.housing,
            "number" to a.number, "location" to a.location, "shortLocation" to a.shortLocation),
        "personalAccount" to account, "meterIndicationDate" to mapOf("from" to i.meterFrom, "to" to i.meterTo),
        "relationType" to i.relationType, "ableSendMetersEmail" to true,
        "metersWithoutValuesCount" to state.meters.count { it.itemId == i.id && !sentThisPeriod(it) },
        "isAutoVerificationEnable" to i.autoVerification, "isPersonalAccountExist" to i.accountNumber.isNotEmpty(),
        "selected" to (user?.baseItemId == i.id),
    )
}

fun BackendStub.itemsOf(user: User): List<Item> = user.itemIds.mapNotNull { id -> state.items.firstOrNull { it.id == id } }
fun BackendStub.ownItem(user: User, id: Long?): Item = itemsOf(user).firstOrNull { it.id == id } ?: notFound("Адрес $id не найден")

/** The user as the app's User/UserDto reads it. */
fun BackendStub.profile(u: User): Map<String, Any?> = mapOf(
    "userId" to u.id, "contactId" to u.contactId, "isVerified" to u.verified, "needSendEmail" to u.needSendEmail,
    "advertisingMailing" to u.advertisingMailing, "esiaId" to u.esiaId, "firstName" to u.firstName, "lastName" to u.lastName,
    "middleName" to u.middleName, "dateOfBirth" to u.dateOfBirth, "newNotConfirmedEmail" to u.newNotConfirmedEmail,
    "phones" to listOf(mapOf("phone" to u.phone, "isBasic" to true)),
    "emails" to listOfNotNull(u.email?.let { mapOf("email" to it, "isBasic" to true) }),
    "deviceAddress" to u.devices.lastOrNull()?.let { mapOf("deviceAddress" to it) },
    "userTokenAddress" to u.devices.map { mapOf("deviceAddress" to it) },
    "createdDate" to u.createdDate, "phone" to u.phone, "email" to u.email,
)

fun BackendStub.documentJson(d: Document) = mapOf(
    "id" to d.id, "name" to d.name, "url" to url + "files/documents/${d.id}.pdf", "previewUrl" to url + "files/documents/${d.id}.png",
    "creationDate" to d.creationDate, "viewedByClient" to d.viewed, "size" to PDF.size,
)

fun BackendStub.userApi() {
    on("GET api/api/clients") {
        val u = user()
        val debts = itemsOfDebt(u)
        mapOf("user" to stub.profile(u), "notViewedDocumentCount" to state.documents.count { it.userId == u.id && !it.viewed },
            "debtorInfo" to mapOf("serviceOverallDebt" to debts.sumOf { it.second }, "isDebtor" to debts.isNotEmpty(),
                "personalAccountDebts" to debts.map { mapOf("number" to it.first.accountNumber, "debt" to it.second) }))
    }
    on("POST api/api/tenants/{id}") {
        val u = user()
        if (id() != u.id) throw Fail(403, "403", "Это не ваш профиль")
        json.str("deviceAddress")?.let { if (it !in u.devices) u.devices += it }
        stub.profile(u)
    }
    on("POST api/api/client/information/update-name") {
        val u = user()
        u.firstName = json.str("firstName") ?: bad("Введите имя"); u.middleName = json.str("middleName"); u.lastName = json.str("lastName"); Unit
    }
    on("POST api/api/client/information/update-email") {
        val u = user()
        val email = json.anyStr()?.takeIf { '@' in it } ?: bad("Введите адрес почты")
        if (stub.userByEmail(email)?.let { it.id != u.id } == true) throw Fail(400, "TRC137", "Эта почта уже используется другим пользователем")
        u.newNotConfirmedEmail = email
        stub.send("to $email: confirm your e-mail at ${stub.url}pages/confirm-email/${u.id}"); Unit
    }
    on("GET pages/confirm-email/{id}") {
        val u = stub.userById(id())
        u.newNotConfirmedEmail?.let { u.email = it; u.newNotConfirmedEmail = null }
        Raw("<html><body>E-mail confirmed</body></html>", "text/html")
    }
    on("POST api/api/client/information/cancel-update-email") { user().newNotConfirmedEmail = null; Unit }
    on("POST api/api/client/information/update-phone") {
        val u = user()
        val phone = digits(json.str("phone")).ifEmpty { bad("Введите номер телефона") }
        if (stub.userByPhone(phone)?.let { it.id != u.id } == true) bad("Этот номер уже используется другим пользователем", "TRC137")
        stub.sessions["phone-change:${u.id}"] = Session("phone-change", u.id, phone)
        val wait = stub.sendCode(phone, json.str("route") ?: "sms")
        mapOf("status" to if (wait > 0) "CODE_SENT" else "WAIT_BEFORE_NEXT_CODE", "secondsToNextCode" to kotlin.math.abs(wait), "token" to "")
    }
    on("POST api/api/client/information/confirm-phone") {
        val u = user()
        val change = stub.sessions["phone-change:${u.id}"] ?: bad("Сначала запросите код")
        if (!stub.checkCode(change.phone, json.anyStr())) bad("Неверный код")
        u.phone = change.phone!!
        stub.sessions.remove("phone-change:${u.id}")
        u.phone
    }
    on("DELETE api/api/clients") {
        val u = user()
        state.users.remove(u)
        stub.sessions.entries.removeAll { it.value.userId == u.id }; Unit
    }
    on("POST api/api/users/esia/bind") { user().esiaId = json.str("code") ?: bad("Не указан код"); Unit }
    on("POST api/api/users/esia/unbind") { user().esiaId = null; Unit }
    on("POST api/api/client/information/advertisingMailing") {
        user().advertisingMailing = if (json.anyBool()) "ACCEPT" else "CANCEL_ACCEPT"; Unit
    }
    on("POST api/api/client/information/update-need-send-email") { user().needSendEmail = json.anyBool(); Unit }
    on("POST api/api/users/profile/locale") { user().locale = json.str("languageCode") ?: bad("Не указан язык"); Unit }

    // ---- properties (configuration items) ----
    on("GET api/api/client/information/configuration-items") {
        val u = user()
        val items = stub.itemsOf(u)
        mapOf("basicConfigurationItem" to items.firstOrNull { it.id == u.baseItemId }?.let { stub.itemJson(it, u) },
            "ownerConfigurationItems" to items.filter { it.relationType == "OWNER" }.map { stub.itemJson(it, u) },
            "operationConfigurationItems" to items.map { stub.itemJson(it, u) },
            "verified" to u.verified)
    }
    on("GET api/private/lk/clients/configuration-items") {
        val u = user()
        mapOf("items" to stub.itemsOf(u).map { stub.itemJson(it, u) }, "summary" to stub.summary(u))
    }
    on("GET api/api/client/information/configuration-items/info/list") { val u = user(); stub.itemsOf(u).map { stub.itemJson(it, u) } }
    on("GET api/api/client/information/configuration-items/{itemId}/info") {
        val u = user()
        val item = stub.ownItem(u, id("itemId"))
        (stub.abs(item.house) as Map<*, *>) + mapOf(
            "documents" to state.documents.filter { it.itemId == item.id }.map { stub.documentJson(it) },
            "photos" to (item.house["photos"] as? List<*>).orEmpty().mapIndexed { n, name ->
                mapOf("id" to n + 1, "name" to name, "url" to stub.url + "files/photos/$name", "previewUrl" to stub.url + "files/photos/$name", "image" to true)
            })
    }

    // ---- documents ----
    on("GET api/api/documents/files") {
        val u = user()
        val query = q("query").orEmpty()
        page(state.documents.filter { it.userId == u.id && it.name.contains(query, true) }
            .sortedWith(compareBy<Document> { it.viewed }.thenByDescending { it.creationDate }).map { stub.documentJson(it) })
    }
    on("DELETE api/api/documents/files/{id}") {
        val u = user()
        if (!state.documents.removeIf { it.id == id() && it.userId == u.id }) notFound("Документ не найден"); Unit
    }
    on("GET files/documents/{file}") {
        // opening the document (its PDF) reads it; its preview image does not
        if (v("file").endsWith(".pdf")) state.documents.firstOrNull { it.id == v("file").substringBefore('.').toLongOrNull() }?.viewed = true
        fileAnswer(v("file"))
    }
    on("GET files/photos/{file}") { fileAnswer(v("file")) }
    on("GET files/uploads/{file}") { fileAnswer(v("file")) }
}

/** The items of a user with a debt (negative balance), with the debt as a positive sum. */
fun BackendStub.itemsOfDebt(u: User): List<Pair<Item, Double>> =
    itemsOf(u).map { it to -(it.utilitiesBalance + it.repairsBalance) }.filter { it.second > 0.005 }

/** The small files it ships: a one-page PDF and a 1x1 PNG, picked by the name's extension. */
fun fileAnswer(name: String): Raw = if (name.endsWith(".png") || name.endsWith(".jpg")) Raw(200, PNG, "image/png") else Raw(200, PDF, "application/pdf")

val PDF: ByteArray = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj " +
    "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").toByteArray()
val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
