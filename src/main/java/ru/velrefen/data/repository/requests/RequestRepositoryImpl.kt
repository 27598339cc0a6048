package ru.velrefen.data.repository.requests

/**
 * Page sizes for the repository; transport search uses larger pages than requests and invoices.
 */
private const val DEFAULT_REQUESTS_PAGE_SIZE = 10
private const val DEFAULT_INVOICES_PAGE_SIZE = 10
private const val DEFAULT_TRANSPORT_SEARCH_PAGE_SIZE = 30
