/*
 * Holds the settings for starting the push client: the application, project id, logger, optional
 * callbacks and host info providers, app info lists, test mode, SDK type and ads provider.
 */
package ru.rustore.sdk.pushclient.startup

import android.app.Application
import com.vk.push.common.AppInfo
import com.vk.push.common.HostInfoProvider
import com.vk.push.common.Logger
import com.vk.push.common.ads.PushAdsProvider
import com.vk.push.common.clientid.ClientIdCallback

data class VkpnsConfig(
    @JvmField
    val application: Application,
    @JvmField
    val projectId: String,
    @JvmField
    val clientIdCallback: ClientIdCallback?,
    @JvmField
    val logger: Logger,
    @JvmField
    val additionalAuthProviders: List<AppInfo>,
    @JvmField
    val additionalPushProviders: List<AppInfo>,
    @JvmField
    val hostInfoProvider: HostInfoProvider?,
    @JvmField
    val topicHostInfoProvider: HostInfoProvider?,
    @JvmField
    val default: AppInfo,
    @JvmField
    val providers: List<AppInfo>,
    @JvmField
    val testModeEnabled: Boolean,
    @JvmField
    val sdkType: String,
    @JvmField
    val pushAdsProvider: PushAdsProvider?
)
