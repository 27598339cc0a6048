package com.vk.push.core.ipc

/**
 * Отложенное действие: освобождает соединение клиента.
 */
internal class BaseIPCClientRelease(
    private val client: BaseIPCClient
) : (Unit) -> Unit {
    /**
     * The parameter is ignored. It is run by DelayedAction only after the idle filter has passed.
     */
    override fun invoke(p1: Unit) {
        client.releaseConnectionSafety()
    }
}
