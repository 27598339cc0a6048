// Stand-in for the older `org.orbitmvi.orbit.syntax.simple` API of Orbit MVI, which the registry no longer serves:
// its names, handed on to the served Orbit 12 (org.orbitmvi.orbit.syntax.Syntax and the ContainerHost members).
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

typealias SimpleSyntax<S, SE> = Syntax<S, SE>

typealias SimpleContext<S> = IntentContext<S>

fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<S, SE>.() -> Unit
): Job = intent(registerIdling, transformer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) = reduce(reducer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) = postSideEffect(sideEffect)
