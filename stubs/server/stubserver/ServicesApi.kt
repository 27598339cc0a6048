// Part of the backend stand-in: the services catalogue (categories and services per address, search, popular,
// system services), service info, the addresses a service is available at, free time slots and app reviews.
package stubserver

import java.time.LocalDate
import java.time.LocalTime

fun BackendStub.serviceJson(s: Service, u: User?, withChildren: Boolean = true, itemId: Long? = null): Map<String, Any?> {
    val children = state.services.filter { it.parentId == s.id && (itemId == null || it.isCategory || itemId in it.itemIds) }
    val leaves = leaves(s)
    return mapOf(
        "id" to s.id, "name" to s.name, "fullName" to s.name, "description" to s.description, "htmlDescription" to s.description,
        "hasDescription" to !s.description.isNullOrEmpty(), "price" to s.price, "priceDescription" to s.priceDescription, "active" to true,
        "popular" to s.popular, "root" to (s.parentId == null), "isCategory" to s.isCategory, "tilesView" to s.isCategory,
        "clientMainOrder" to s.order, "iconUrl" to abs(s.icon), "iconUrlNew" to abs(s.icon), "iconUrlBase" to abs(s.icon),
        "children" to if (withChildren) children.map { serviceJson(it, u, true, itemId) } else null,
        "categoryLevel" to generateSequence(s) { c -> state.services.firstOrNull { it.id == c.parentId } }.count() - 1,
        "leavesCount" to leaves.size, "minPriceInCategory" to (leaves.minOfOrNull { it.price } ?: 0.0),
        "parent" to s.parentId?.let { p -> state.services.firstOrNull { it.id == p }?.let { mapOf("id" to it.id, "name" to it.name) } },
        "serviceDynamicFields" to s.fields.mapIndexed { n, f ->
            mapOf("id" to f.id, "fieldOrder" to n, "required" to f.required, "valid" to true,
                "dynamicField" to mapOf("id" to f.id, "name" to f.name, "type" to f.type, "values" to f.values, "objectValues" to f.values.map { mapOf("value" to it) }))
        },
        "fastTicketCreation" to s.fastTicketCreation, "fastPayment" to s.fastPayment, "isTicketOrderEnable" to !s.isCategory,
        "isWithCalendar" to s.withCalendar, "productName" to s.productName, "productMinCount" to s.productMinCount,
        "productMaxCount" to s.productMaxCount, "productCount" to s.productMinCount, "isCarPassAllowed" to s.kpp, "isReusablePassAllowed" to s.kpp,
        "serviceClass" to if (s.kpp) mapOf("id" to 1, "name" to "RECEPTION") else mapOf("id" to 0, "name" to "SERVICE"),
        "isBlockedForDebtors" to false, "needBonusBeforePay" to false, "isMarketplace" to false, "files" to emptyList<Any>(),
    )
}

fun BackendStub.leaves(s: Service): List<Service> =
    if (!s.isCategory) listOf(s) else state.services.filter { it.parentId == s.id }.flatMap { leaves(it) }

fun BackendStub.service(id: Long?): Service = state.services.firstOrNull { it.id == id } ?: notFound("Услуга $id не найдена")

fun BackendStub.servicesApi() {
    fun Call.tree(roots: List<Service>, itemId: Long?, u: User) = mapOf("id" to 0, "name" to "ROOT_SERVICE", "root" to true, "isCategory" to true,
        "children" to roots.sortedBy { it.order }.map { stub.serviceJson(it, u, true, itemId) })
    on("GET api/api/services/client-services") {
        val u = user()
        val itemId = q("clientItemId")?.toLongOrNull()?.also { stub.ownItem(u, it) }
        when {
            q("forUtilities") == "true" -> tree(state.services.filter { it.parentId == null && it.forUtilities }, null, u)
            q("categoryId") != null -> stub.serviceJson(stub.service(q("categoryId")!!.toLong()), u, true, itemId)
            else -> tree(state.services.filter { it.parentId == null && !it.forUtilities && it.systemName == null }, itemId, u)
        }
    }
    on("GET api/api/services/client-services/popular") { val u = user(); state.services.filter { it.popular }.map { stub.serviceJson(it, u, false) } }
    on("GET api/api/services/client-services/search") {
        val u = user()
        val itemId = q("clientItemId")?.toLongOrNull()
        val query = q("query").orEmpty()
        state.services.filter { !it.isCategory && (itemId == null || itemId in it.itemIds) && (it.name.contains(query, true) || it.description.orEmpty().contains(query, true)) }
            .map { stub.serviceJson(it, u, false) }
    }
    on("GET api/api/services/client-services/system/{serviceName}") {
        val u = user(); stub.serviceJson(state.services.firstOrNull { it.systemName == v("serviceName") } ?: notFound("Услуга не найдена"), u)
    }
    on("GET api/api/services/client-services/{serviceId}") { val u = user(); stub.serviceJson(stub.service(id("serviceId")), u) }
    on("GET api/api/lk/services/{serviceId}/available-addresses") {
        val s = stub.service(id("serviceId"))
        stub.itemsOf(user()).filter { it.id in s.itemIds }.map { mapOf("configurationItemId" to it.id, "address" to it.address.location) }
    }
    on("GET api/api/configuration-items/first_able_for_service/{serviceId}") {
        val u = user()
        val s = stub.service(id("serviceId"))
        stub.itemsOf(u).firstOrNull { it.id in s.itemIds }?.let { stub.itemJson(it, u) } ?: notFound("Нет адреса с этой услугой")
    }
    on("POST api/api/calendars/services/{serviceId}/reserves/available") {
        user()
        val s = stub.service(id("serviceId"))
        val from = runCatching { LocalDate.parse(json.str("from")?.take(10)) }.getOrNull() ?: bad("Неверная дата начала")
        val to = runCatching { LocalDate.parse(json.str("to")?.take(10)) }.getOrNull() ?: bad("Неверная дата окончания")
        stub.freeSlots(s, from.coerceAtLeast(LocalDate.now()), to)
    }
    on("POST api/api/client/information/review") {
        val u = user()
        val review = part("review") ?: json
        state.reviews += mapOf("userId" to u.id, "text" to review.str("message", "comment", "text"), "rating" to review.num("rating"),
            "files" to storeFiles().size, "date" to iso()); Unit
    }
}

/** Free slots of a service per working day (9:00-18:00, by the service's slot length), less those that requests reserved. */
fun BackendStub.freeSlots(s: Service, from: LocalDate, to: LocalDate): List<Map<String, Any?>> {
    val taken = state.requests.filter { it.serviceId == s.id && !isCompleted(it) }.mapNotNull { it.slot }.map { it["date"] to it["from"] }.toSet()
    return generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.take(62)
        .filter { it.dayOfWeek.value <= 5 }
        .map { d ->
            val times = generateSequence(LocalTime.of(9, 0)) { it.plusMinutes(s.slotMinutes.toLong()) }
                .takeWhile { !it.plusMinutes(s.slotMinutes.toLong()).isAfter(LocalTime.of(18, 0)) }
                .map { mapOf("from" to it.toString(), "to" to it.plusMinutes(s.slotMinutes.toLong()).toString()) }
                .filter { (d.toString() to it["from"]) !in taken }.toList()
            mapOf("date" to d.toString(), "times" to times)
        }.filter { (it["times"] as List<*>).isNotEmpty() }.toList()
}
