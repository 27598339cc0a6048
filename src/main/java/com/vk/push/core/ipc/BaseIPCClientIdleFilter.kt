package com.vk.push.core.ipc

/**
 * Фильтр отложенного действия: пропускает его, только если у клиента нет выполняющихся запросов.
 */
internal class BaseIPCClientIdleFilter(
    private val client: BaseIPCClient
) : (Unit) -> Boolean {
    /**
     * The parameter is ignored. This returns true only when the client has no running requests, so
     * a release never interrupts work in progress.
     */
    override fun invoke(p1: Unit): Boolean {
        return client.runningRequests.isEmpty()
    }
}
