// Part of the backend stand-in: the data it starts from, seed.json beside this file (one resident with a phone and
// a password, two addresses with personal accounts, debts, invoices and receipts, meters with readings, services and
// categories, requests with comments, news with comments, documents, one intercom and one camera). Relative URLs
// ("pages/...", "files/...") are served by the stand-in itself.
package stubserver

val SEED: String = BackendStub::class.java.getResource("seed.json")!!.readText()
