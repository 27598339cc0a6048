package ru.velrefen.modern.data.common

/**
 * Слушатель вызова операций
 * @param <T> тип возвращаемых данных если результат удачный,
 * @param <R> возвращаемые данные если результат с ошибкой.
 */

interface OperationListener<T, R> {
    /**
     * Вызывается при удачном выполнении запроса
     * @param result результат запроса
     */
    fun onSuccessOperation(result: T)
    /**
     * Вызывается при ошибочном выполнении запроса
     * @param error результат запроса если он с ошибкой
     */
    fun onErrorOperation(error: R)
}
