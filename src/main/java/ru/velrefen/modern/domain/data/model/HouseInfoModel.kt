/*
 * Loads house-info data from the network on the IO dispatcher and reports results to the caller's
 * listeners on the main thread. Each call first registers the error listener with the base model
 * and then launches in modelScope. A successful call passes the response body to the success
 * listener; a failed one goes through ErrorParser to the error listener.
 */
package ru.velrefen.modern.domain.data.model

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.domain.interactor.HouseInfoModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

class HouseInfoModel @Inject constructor(
    private val apiService: APIMethodsNew
) : BaseCoroutineModel(), HouseInfoModelOperations {

    override fun loadConfigurationItems(successListener: HouseInfoModelOperations.ConfigurationItemsListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.getHouseInfoConfigurationItems()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    successListener?.onConfigurationItemsLoaded(response.body())
                } else onErrorListener?.onError(ErrorParser.parseError(response))
            }
        }
    }

    override fun getHouseInfo(itemId: Long, successListener: HouseInfoModelOperations.HouseInfoListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.getHouseInfo(itemId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val houseInfo = response.body()
                    // Marks every non-null document as viewed by the client before passing the
                    // info on. A null body or a null document list skips this step.
                    houseInfo?.documents?.forEach { it?.isViewedByClient = true }
                    successListener?.onHouseInfoLoaded(houseInfo)
                } else onErrorListener?.onError(ErrorParser.parseError(response))
            }
        }
    }

}
