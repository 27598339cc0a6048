/*
 * Checks that DeepLinkHelper.parseDeeplink turns each kind of link string into its Deeplink
 * subtype. It also checks that malformed or unrecognised links come out as the single
 * UnknownDeeplink object.
 */
package ru.velrefen.modern.shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.velrefen.domain.model.Deeplink
import ru.velrefen.modern.ui.navigation.DeepLinkHelper

/** The links that banners, news buttons and pushes carry, as the shell's openDeepLink reads them (DeepLinkHelper). */
class DeepLinkTest {
    private val helper = DeepLinkHelper()

    @Test
    fun linksMapToTheirTargetsAndBrokenOnesToUnknown() {
        val service = helper.parseDeeplink("dpdl://service?id=101&serviceClassId=1&isFastPayment=true") as Deeplink.ServiceDeeplink
        // With serviceClassId=1 and isFastPayment=true, isKpp and hasImportantDescription are
        // expected true, and isCategory false.
        assertEquals(listOf(101L, true, false, true), listOf(service.id, service.isKpp, service.isCategory, service.hasImportantDescription))
        val category = helper.parseDeeplink("dpdl://service?id=1&serviceClassId=2&isCategory=true") as Deeplink.ServiceDeeplink
        assertEquals(listOf(false, true, false), listOf(category.isKpp, category.isCategory, category.hasImportantDescription))
        assertEquals("n-701", (helper.parseDeeplink("dpdl://news?uuid=n-701&x=1") as Deeplink.NewsDeeplink).uuid)
        assertEquals("https://x.example/a", (helper.parseDeeplink("https://x.example/a") as Deeplink.RegularUrlDeeplink).url)
        for (broken in listOf("dpdl://service?id=abc&serviceClassId=1", "dpdl://service?id=5", "dpdl://news?id=3", "mailto:a@b"))
            // A non-numeric id, a service link without serviceClassId, a news link with id instead
            // of uuid, and a mailto link must all give UnknownDeeplink; the link itself is the
            // failure message.
            assertSame(broken, Deeplink.UnknownDeeplink, helper.parseDeeplink(broken))
    }
}
