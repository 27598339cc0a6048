/*
 * Returns the receiver when it is non-null, otherwise the default, built on then.
 */
package io.garrono.commons.kotlin.infix

infix fun <T : Any> T?.firstOrDefault(default: T): T = (this != null).then { this } ?: default
