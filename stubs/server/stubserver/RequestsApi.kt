// Part of the backend stand-in: service requests (tickets) — list by address and state, details, create with dynamic
// fields, files and a time slot, gate passes (KPP) with guests and cars, fast create and fast pay, send back for
// revision, rating, search, the request's invoices — and the state helpers a test uses to play the other party.
package stubserver

import com.google.gson.JsonObject

private val ACTUAL = setOf("WAIT_TO_ASSIGN", "ASSIGNED", "IN_PROGRESS", "REJECTED", "WAIT")

fun BackendStub.ticketJson(t: Ticket): Map<String, Any?> {
    val u = state.users.firstOrNull { it.id == t.userId }
    val s = t.serviceId?.let { id -> state.services.firstOrNull { it.id == id } }
    return mapOf(
        "id" to t.id, "subject" to t.subject, "fullName" to s?.name, "utime" to t.utime, "ctime" to t.ctime, "deadlineDate" to t.deadlineDate,
        "closeTime" to t.closeTime, "description" to t.description, "response" to t.response, "state" to t.state,
        "files" to t.files.map { fileJson(it) + ("requestId" to t.id) },
        "serviceProductCount" to t.productCount, "showContactPerson" to (t.contactName != null), "contactPersonName" to t.contactName,
        "contactPersonPhone" to t.contactPhone, "contactPersonSelected" to (t.contactName != null),
        "dynamicFields" to s?.fields.orEmpty().mapIndexed { n, f ->
            mapOf("id" to f.id, "fieldOrder" to n, "required" to f.required, "value" to t.fieldValues[f.id.toString()], "valid" to true,
                "dynamicField" to mapOf("id" to f.id, "name" to f.name, "type" to f.type, "values" to f.values))
        },
        "invoices" to state.bills.filter { it.ticketId == t.id }.map { billJson(it) },
        "stateUpdate" to t.utime, "service" to s?.let { serviceJson(it, u, false) },
        "rateInfo" to t.rate?.let { mapOf("id" to t.id, "value" to it, "comment" to t.rateComment.orEmpty()) },
        "user" to u?.let { profile(it) }, "creationTimestamp" to java.time.Instant.parse(t.ctime).toEpochMilli(), "parentRequestId" to t.parentId,
        "possibleToPayFast" to (s?.fastPayment == true), "item" to state.items.firstOrNull { it.id == t.itemId }?.let { itemJson(it, u) },
        "ciId" to t.itemId, "type" to t.type, "temporalityType" to if (t.type == "RECEPTION") "ONE_TIME" else null,
        "visitStartDate" to t.visitStart, "visitEndDate" to t.visitEnd, "guests" to t.guests, "clientTicketNotifications" to t.notifications,
        "slotReservationForm" to t.slot, "slotRegistrationDateTime" to t.slot, "ableClientChat" to !isCompleted(t),
        "paymentStatus" to state.bills.lastOrNull { it.ticketId == t.id }?.status,
    )
}

fun Call.ticket(u: User, id: Long): Ticket = stub.state.requests.firstOrNull { it.id == id && it.userId == u.id } ?: notFound("Заявка $id не найдена")

/** Creates a request of a service at an item after checking the service, the address, the count, the fields and the slot. */
fun BackendStub.createTicket(u: User, body: JsonObject, files: List<FileRef>, type: String = "SERVICE"): Ticket {
    val s = service(body.num("serviceId")?.toLong())
    if (s.isCategory) bad("Выберите услугу, а не категорию")
    val item = ownItem(u, body.num("itemId", "item_id")?.toLong() ?: u.baseItemId)
    if (item.id !in s.itemIds) bad("Услуга недоступна по этому адресу")
    val count = body.num("serviceProductCount")?.toInt()
    if (count != null && count !in s.productMinCount..s.productMaxCount) bad("Количество от ${s.productMinCount} до ${s.productMaxCount}")
    val values = body.arr("dynamicFields").filter { it.isJsonObject }.map { it.asJsonObject }
        .mapNotNull { f -> (f.num("fieldId", "id")?.toLong() ?: return@mapNotNull null).toString() to f.str("value").orEmpty() }.toMap().toMutableMap()
    s.fields.filter { it.required && values[it.id.toString()].isNullOrBlank() }.takeIf { it.isNotEmpty() }?.let { missing ->
        throw Fail(400, "400", "Заполните: " + missing.joinToString { it.name }, fields = missing.map { mapOf("name" to it.name, "errors" to listOf("Обязательное поле")) })
    }
    val slot = body.obj("slotReservationForm")?.takeIf { it.str("date") != null }?.let { mapOf("date" to it.str("date").orEmpty(), "from" to it.str("from").orEmpty(), "to" to it.str("to").orEmpty()) }
    if (s.withCalendar && type == "SERVICE" && slot == null) bad("Выберите время")
    slot?.let { checkSlot(s, it) }
    val now = iso()
    val t = Ticket(state.id(), u.id, item.id, s.id, body.str("subject")?.ifBlank { null } ?: s.name, body.str("description"), "WAIT_TO_ASSIGN", now, now,
        productCount = count, contactName = body.str("contactPersonName"), contactPhone = body.str("contactPersonPhone"),
        fieldValues = values, files = files.toMutableList(), slot = slot, type = type)
    state.requests += t
    return t
}

private fun BackendStub.checkSlot(s: Service, slot: Map<String, String>) {
    val date = runCatching { java.time.LocalDate.parse(slot["date"]) }.getOrNull() ?: bad("Неверная дата")
    val free = freeSlots(s, date, date).flatMap { (it["times"] as List<*>) }.any { (it as Map<*, *>)["from"] == slot["from"] }
    if (!free) throw Fail(409, "409", "Это время занято, выберите другое")
}

fun BackendStub.requestsApi() {
    on("GET api/api/clients/tickets") {
        val u = user()
        val states = qs("states").ifEmpty { ACTUAL.toList() }
        val itemId = q("itemId")?.toLongOrNull()
        page(sorted(state.requests.filter { it.userId == u.id && it.state in states && (itemId == null || it.itemId == itemId) }.map { stub.ticketJson(it) }, "ctime,desc"))
    }
    on("GET api/api/clients/tickets/{requestId}") { stub.ticketJson(ticket(user(), id("requestId"))) }
    on("GET api/api/tickets/{ticketId}/files") { val t = ticket(user(), id("ticketId")); t.files.map { stub.fileJson(it) + ("requestId" to t.id) } }
    on("GET api/api/tickets/search") {
        val u = user()
        val query = q("query").orEmpty()
        page(state.requests.filter { it.userId == u.id && (it.id.toString() == query || it.subject.contains(query, true) || it.description.orEmpty().contains(query, true)) }
            .map { stub.ticketJson(it) })
    }
    on("POST api/api/clients/tickets/service-ticket") {
        val u = user()
        val t = stub.createTicket(u, part("ticket") ?: bad("Нет заявки"), storeFiles())
        stub.ticketJson(t)
    }
    on("POST api/api/clients/tickets/reception-ticket") {
        val u = user()
        val body = part("ticket") ?: bad("Нет заявки")
        val start = body.str("visitStartDate") ?: bad("Выберите дату визита")
        val guests = body.arr("guests").filter { it.isJsonObject }.map { it.asJsonObject }
        if (guests.isEmpty()) bad("Добавьте гостя или автомобиль")
        val t = stub.createTicket(u, body, storeFiles(), "RECEPTION")
        t.state = "ASSIGNED"; t.visitStart = start; t.visitEnd = body.str("visitEndDate")
        t.guests = guests.map { g ->
            val car = g.obj("car")
            car?.str("number")?.let { n -> if (state.cars.none { it.number.equals(n, true) }) state.cars += Car(state.id(), n, car.str("model"), car.str("color")) }
            stub.gson.fromJson(g, Map::class.java) + ("pass" to mapOf("id" to state.id(), "passType" to (g.str("type") ?: "HUMAN"),
                "temporalityType" to "ONE_TIME", "eventType" to "CREATED", "blocked" to false, "creationDate" to iso(), "passNumber" to "P-${t.id}-${state.nextId}"))
        }
        stub.ticketJson(t)
    }
    on("POST api/private/lk/tickets/{ticketId}/return") {
        val u = user()
        val t = ticket(u, id("ticketId"))
        val cause = parts.firstOrNull { it.name == "ticketChangeStatusCauseForm" }?.json ?: json
        val max = (state.config.properties["ticketMaxReturnedCount"] as? Number)?.toInt() ?: 3
        if (!isCompleted(t)) bad("Вернуть можно только выполненную заявку")
        if (t.returnedCount >= max) bad("Заявку уже возвращали $max раз")
        val reason = cause.str("cause")?.trim().orEmpty().ifEmpty { bad("Напишите причину") }
        cause.obj("newSlotReservation")?.let { slot ->
            val s = mapOf("date" to slot.str("date").orEmpty(), "from" to slot.str("from").orEmpty(), "to" to slot.str("to").orEmpty())
            t.slot = null; stub.service(t.serviceId).let { stub.checkSlot(it, s) }; t.slot = s
        }
        t.returnedCount++; t.state = "WAIT_TO_ASSIGN"; t.closeTime = null; t.utime = iso()
        val files = storeFiles()
        t.files += files
        state.comments += Comment(state.id(), t.id, u.contactId, listOfNotNull(u.firstName, u.lastName).joinToString(" "), reason, iso(), files.toMutableList())
        stub.ticketJson(t)
    }
    on("POST api/api/tickets/{requestId}/rate") {
        val t = ticket(user(), id("requestId"))
        if (!isCompleted(t)) bad("Оценить можно только выполненную заявку")
        t.rate = json.num("value")?.toInt()?.takeIf { it in 1..5 } ?: bad("Оценка от 1 до 5")
        t.rateComment = json.str("comment")
        stub.ticketJson(t)
    }
    on("POST api/api/tickets/fast_create_with_pay") {
        val u = user()
        val t = stub.createTicket(u, json.deepCopy().apply { addProperty("itemId", q("item_id")) }, emptyList())
        val s = stub.service(t.serviceId)
        if (!s.fastPayment && s.price <= 0) bad("Эту услугу нельзя оплатить сразу")
        val bill = stub.newBill(u, t, s)
        stub.billJson(bill)
    }
    on("POST api/api/v3/tickets/fast_create_with_product_count") {
        val u = user()
        json.arr("list").map { e ->
            val body = e.asJsonObject.deepCopy().apply { addProperty("itemId", q("item_id")) }
            val t = stub.createTicket(u, body, emptyList())
            mapOf("id" to t.id, "bonusBeforePayInfo" to mapOf("available" to false, "url" to ""))
        }
    }
    on("GET api/api/billing/ticket/{id}") { val t = ticket(user(), id()); page(state.bills.filter { it.ticketId == t.id }.map { stub.billJson(it) }) }
    on("GET api/api/client/billing/ticket/{id}") { val t = ticket(user(), id()); page(state.bills.filter { it.ticketId == t.id }.map { stub.billJson(it) }) }

    // ---- cars for gate passes ----
    on("GET api/api/cars") {
        user()
        val query = q("query").orEmpty()
        page(state.cars.filter { it.number.contains(query, true) }.map { stub.carJson(it) })
    }
    on("GET api/api/cars/by-number") {
        user(); stub.carJson(state.cars.firstOrNull { it.number.equals(q("carNumber"), true) } ?: notFound("Автомобиль не найден"))
    }
}

fun BackendStub.carJson(c: Car) = mapOf("id" to c.id, "number" to c.number, "regularNumber" to true, "model" to c.model, "color" to c.color,
    "isBlocked" to c.blocked, "blockingReason" to if (c.blocked) "Заблокирован охраной" else null)

/** A bill for a service of a request, waiting for payment. */
fun BackendStub.newBill(u: User, t: Ticket, s: Service): Bill {
    val bill = Bill(state.id(), u.id, t.itemId, s.price * (t.productCount ?: 1), "PAYMENT_WAITING", "С-${state.nextId}", iso(), mutableListOf(s.id), t.id)
    state.bills += bill
    t.notifications += "PAYMENT_NOTIFY"
    return bill
}

// ---- state helpers: the other party (dispatcher, worker) acting on a request ----

/** Moves a request to a new state as a worker would; the user gets a status notification. */
fun BackendStub.setRequestState(ticketId: Long, newState: String, response: String? = null) = synchronized(this) {
    val t = state.requests.first { it.id == ticketId }
    t.state = newState; t.utime = iso(); response?.let { t.response = it }
    if (isCompleted(t)) t.closeTime = t.utime
    t.notifications += "STATUS_NOTIFY"
}

/** Issues an invoice for a request's service, as the dispatcher would. */
fun BackendStub.issueInvoice(ticketId: Long): Long = synchronized(this) {
    val t = state.requests.first { it.id == ticketId }
    newBill(userById(t.userId), t, service(t.serviceId)).id
}
