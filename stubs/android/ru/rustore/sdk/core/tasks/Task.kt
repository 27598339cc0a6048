// Stand-in for the RuStore SDK task type (ru.rustore.sdk:core): only the members this app calls.
// Tasks here are already complete, so a listener runs at once on the calling thread.
package ru.rustore.sdk.core.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

class Task<T> private constructor(private val result: T?, private val error: Throwable?) {

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (error == null) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        error?.let { listener.onFailure(it) }
        return this
    }

    internal companion object {
        fun <T> success(result: T): Task<T> = Task(result, null)

        fun <T> failure(error: Throwable): Task<T> = Task(null, error)
    }
}
