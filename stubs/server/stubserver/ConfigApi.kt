// Part of the backend stand-in: the instance's configuration as the app reads it (properties, feature toggles,
// languages, company requisites, file limits, app link), from the seeded Config.
package stubserver

fun BackendStub.configApi() {
    on("GET api/mobile/toggles") { mapOf("success" to true, "toggles" to state.config.toggles) }
    on("GET api/api/properties") { user(); state.config.properties }
    on("GET api/properties/languages") { state.config.languages }
    on("GET api/api/company/payment_info") { user(); state.config.companyPaymentInfo }
    on("GET api/company/legal_name") { mapOf("companyLegalName" to state.config.legalName) }
    on("GET api/api/configurations/mobile-app-link") { mapOf("url" to stub.abs(state.config.appLink)) }
    on("GET api/api/configurations/files-params") { mapOf("maxFilesCount" to state.config.maxFilesCount, "maxFileSizeBytes" to state.config.maxFileSizeBytes) }
    on("GET pages/{page}") { Raw("<html><body><h1>${v("page")}</h1></body></html>", "text/html") }
}
