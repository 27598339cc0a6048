/*
 * Runs the lambda only for a true receiver; otherwise it yields null.
 */
package io.garrono.commons.kotlin.infix

infix fun <T> Boolean.then(param: () -> T): T? = if (this) param() else null
