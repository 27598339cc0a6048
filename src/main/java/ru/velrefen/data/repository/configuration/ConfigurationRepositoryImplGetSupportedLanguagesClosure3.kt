/*
 * Removes null entries from a list of strings and keeps the remaining items in their original
 * order.
 */
package ru.velrefen.data.repository.configuration

internal object ConfigurationRepositoryImplGetSupportedLanguagesClosure3 : (List<String?>) -> List<String> {
    override fun invoke(list: List<String?>): List<String> {
        return list.filterNotNull()
    }
}
