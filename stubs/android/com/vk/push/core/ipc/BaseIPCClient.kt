// Stand-in for the VK push SDK IPC client base (com.vk.push:core): only the members the SDK pieces
// in the tree call. No push host app is bound here, so no request runs and there is nothing to release.
package com.vk.push.core.ipc

open class BaseIPCClient {
    val runningRequests: Collection<Any> = emptyList()

    fun releaseConnectionSafety() = Unit
}
