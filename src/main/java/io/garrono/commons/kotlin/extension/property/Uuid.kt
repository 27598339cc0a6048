/*
 * Provides one shared UUID value, built from two zero longs, as Uuid.empty.
 */
package io.garrono.commons.kotlin.extension.property

import java.util.UUID

class Uuid {
    companion object {
        val empty = UUID(0L, 0L)
    }
}
