/*
 * Finds one configuration item by id in the full set returned by
 * GetConfigurationItemsFullInfoUseCase. An Error from that call is returned unchanged. On Success,
 * operation items are searched first, then owner items, and the basic item is the last fallback.
 */
package ru.velrefen.domain.usecase.configuration_item

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.ConfigurationItem

class GetConfigurationItemByIdUseCase @Inject constructor (
    private val getConfigurationItemsFullInfoUseCase: GetConfigurationItemsFullInfoUseCase
) {
    suspend operator fun invoke(configurationItemId:Long): ResponseResult<ConfigurationItem?> {
        val configItems = getConfigurationItemsFullInfoUseCase()
        return when(configItems){
            is ResponseResult.Error -> configItems
            is ResponseResult.Success -> {
                // A null operation list gives null here through the safe call, so the search
                // simply moves on to the owner list.
                val operationOnAccount = configItems.data.operationConfigurationItems?.firstOrNull{
                    it.id == configurationItemId
                }
                var valueFounds = operationOnAccount
                if (operationOnAccount == null) {
                    val owner = configItems.data.ownerConfigurationItems?.firstOrNull{
                        it.id == configurationItemId
                    }
                    valueFounds = owner
                }
                // If no list holds the id, the basic item is returned, so a Success may carry an
                // item whose id differs from the one asked for. For example, with id 5 in neither
                // list, basicConfigurationItem comes back.
                if (valueFounds == null){
                    valueFounds = configItems.data.basicConfigurationItem
                }
                ResponseResult.Success(data = valueFounds)
            }
        }
    }
}
