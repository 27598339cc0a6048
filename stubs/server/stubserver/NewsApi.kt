// Part of the backend stand-in: news (list with categories and sorting, details that mark them read, search),
// news comments (add with files, edit, remove) and the per-user comment-notification toggle.
package stubserver

private fun BackendStub.categoryJson(c: NewsCategory?) = c?.let {
    mapOf("id" to it.id, "name" to it.name, "visibility" to it.visibility, "order" to it.order, "showMessage" to false, "selected" to false)
}

fun BackendStub.newsJson(n: News, u: User): Map<String, Any?> = mapOf(
    "id" to n.id, "uuid" to n.uuid, "commentsCount" to state.newsComments.count { it.newsId == n.id && !it.removed },
    "title" to n.title, "preview" to n.preview, "description" to n.description, "postDate" to n.postDate, "firstImageHref" to abs(n.image),
    "pinned" to n.pinned, "commentsAvailable" to n.commentsAvailable, "notificationsEnable" to (u.id in n.notifyUsers),
    "read" to (u.id in n.readBy), "archived" to n.archived, "button" to abs(n.button),
    "service" to n.serviceId?.let { id -> state.services.firstOrNull { it.id == id }?.let { serviceJson(it, u) } },
    "category" to categoryJson(state.newsCategories.firstOrNull { it.id == n.categoryId }),
)

private fun BackendStub.newsCommentJson(c: NewsComment): Map<String, Any?> {
    val a = state.users.firstOrNull { it.id == c.userId }
    val author = mapOf("id" to c.userId, "userId" to c.userId, "contactId" to a?.contactId, "firstName" to a?.firstName,
        "lastName" to a?.lastName, "middleName" to a?.middleName)
    return mapOf("id" to c.id, "creationDate" to c.creationDate, "editingDate" to c.editingDate, "removedDate" to c.removedDate,
        "text" to if (c.removed) "" else c.text, "author" to author, "lastEditor" to author, "removed" to c.removed,
        "removeReason" to if (c.removed) "Удалён автором" else null, "files" to c.files.map { fileJson(it) })
}

private fun Call.news(): News = stub.state.news.firstOrNull { it.id == id("newsId") } ?: notFound("Новость не найдена")
private fun Call.ownComment(u: User): NewsComment =
    stub.state.newsComments.firstOrNull { it.id == id("commentId") && !it.removed }?.also { if (it.userId != u.id) throw Fail(403, "403", "Это не ваш комментарий") }
        ?: notFound("Комментарий не найден")

fun BackendStub.newsApi() {
    on("GET api/api/news") {
        val u = user()
        val query = q("query")
        val visible = state.news.filter { !it.archived || q("archival") == "true" }
        if (query != null) state.news.filter { it.title.contains(query, true) || it.description.contains(query, true) }.map { stub.newsJson(it, u) }
        else page(sorted(visible.filter { n -> q("categoryId")?.let { n.categoryId.toString() == it } ?: true }.map { stub.newsJson(it, u) }, "pinned,desc", "postDate,desc"))
    }
    on("GET api/api/news/uuid/{entityUuid}") {
        val u = user()
        val n = state.news.firstOrNull { it.uuid == v("entityUuid") } ?: notFound("Новость не найдена")
        n.readBy += u.id
        stub.newsJson(n, u)
    }
    on("GET api/api/news/categories") {
        user()
        mapOf("results" to state.newsCategories.sortedBy { it.order }.map { c ->
            mapOf("newsCount" to state.news.count { it.categoryId == c.id && !it.archived }, "category" to stub.categoryJson(c))
        })
    }
    on("GET api/api/news/categories/{categoryId}") { user(); stub.categoryJson(state.newsCategories.firstOrNull { it.id == id("categoryId") }) ?: notFound("Категория не найдена") }
    on("POST api/api/news/{newsId}/toggle-notifications") {
        val u = user()
        val n = news()
        if (json.anyBool()) n.notifyUsers += u.id else n.notifyUsers -= u.id
        stub.newsJson(n, u)
    }
    on("GET api/api/news-comments") {
        user()
        val newsId = q("newsId")?.toLongOrNull() ?: bad("Не указана новость")
        page(sorted(state.newsComments.filter { it.newsId == newsId }.map { stub.newsCommentJson(it) }, "creationDate,desc"))
    }
    on("POST api/api/news-comments") {
        val u = user()
        val data = part("comment") ?: json
        val n = state.news.firstOrNull { it.id == data.num("newsId")?.toLong() } ?: notFound("Новость не найдена")
        if (!n.commentsAvailable) throw Fail(403, "403", "Комментарии закрыты")
        val text = data.str("text")?.trim().orEmpty()
        val files = storeFiles()
        if (text.isEmpty() && files.isEmpty()) bad("Напишите комментарий")
        val c = NewsComment(state.id(), n.id, u.id, text, iso(), files = files)
        state.newsComments += c
        stub.newsCommentJson(c)
    }
    on("POST api/api/news-comments/{commentId}") {
        val c = ownComment(user())
        val data = part("comment") ?: json
        c.text = data.str("text", "comment", "message") ?: c.text
        c.files.retainAll { f -> data.arr("files").isEmpty() || data.arr("files").any { it.isJsonObject && it.asJsonObject.num("id")?.toLong() == f.id } }
        c.files += storeFiles()
        c.editingDate = iso()
        stub.newsCommentJson(c)
    }
    on("POST api/api/news-comments/remove/{commentId}") {
        val c = ownComment(user())
        c.removed = true; c.removedDate = iso(); Unit
    }
}
