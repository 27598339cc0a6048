/*
 * Wraps an outcome as loading, success with data, or error with message.
 */
package ru.velrefen.app.retrofit

sealed class Result<T> {
    class Loading<T> : Result<T>()
    class Success<T>(val data: T) : Result<T>()
    class Error<T>(val errorMessage: String) : Result<T>()
}
