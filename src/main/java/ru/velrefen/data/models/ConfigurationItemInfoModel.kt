/*
 * Fetches configuration item lists, configuration items and debts from the network API, and sends
 * the receive-receipt-by-mail setting, reporting each outcome to listeners. Every method first
 * registers its error listener with the base model, then launches a coroutine in modelScope for
 * the API call. It then switches to the main dispatcher so the listeners run there. Where the
 * response check is written inline, a failed response is turned into an error by ErrorParser and
 * passed to the error listener.
 */
package ru.velrefen.data.models

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations
import ru.velrefen.domain.models.ReceiveReceiptByMailData
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser
import ru.velrefen.data.LocalRepository

class ConfigurationItemInfoModel @Inject constructor(
  private val apiService: APIMethodsNew
) :
  BaseCoroutineModel(), ConfigurationItemInfoModelOperations {

  override fun loadConfigurationItemsList(
    successListener: ConfigurationItemInfoModelOperations.ConfigurationItemsListListener,
    errorListener: MVC.ModelOperationsNew.OnErrorListener
  ) {
    setOnErrorListener(errorListener)
    modelScope.launch {
      val response = apiService.getConfigurationItemsList()
      // Response handling for the list is handed to a block object built from the response and
      // both listeners, and it runs on the main dispatcher.
      withContext(
        Dispatchers.Main,
        ConfigurationItemInfoModelLoadConfigurationItemsListClosure1x1(response, successListener, errorListener)
      )
    }
  }

  override fun loadConfigurationItems(
    successListener: ConfigurationItemInfoModelOperations.ConfigurationItemsListener,
    errorListener: MVC.ModelOperationsNew.OnErrorListener
  ) {
    setOnErrorListener(errorListener)
    modelScope.launch {
      val response = apiService.getConfigurationItems()

      withContext(Dispatchers.Main) {
        if (response.isSuccessful) {
          val configurationItems = response.body()
          // The basic item's id is saved as a string only when both the body and its
          // basicConfigurationItem are non-null, but the listener is called either way, even with
          // a null body.
          configurationItems?.basicConfigurationItem?.let {
            LocalRepository.getInstance().saveUserBaseConfigurationItemId(it.id.toString())
          }
          successListener.onConfigurationItemsLoaded(configurationItems)
        } else {
          errorListener.onError(ErrorParser.parseError(response))
        }
      }
    }
  }

  override fun getDebts(
    successListener: ConfigurationItemInfoModelOperations.DebtsListener,
    errorListener: MVC.ModelOperationsNew.OnErrorListener
  ) {
    setOnErrorListener(errorListener)
    modelScope.launch {
      val response = apiService.getDebtsNew()
      withContext(Dispatchers.Main) {
        if (response.isSuccessful) {
          // A successful response with an empty body passes null to onDebtsLoaded.
          successListener.onDebtsLoaded(response.body())
        } else errorListener.onError(ErrorParser.parseError(response))
      }
    }
  }

  override fun changeReceiveReceiptByMail(

    personalAccountId: Long,
    receiveReceiptByMail: ReceiveReceiptByMailData,
    changeReceiveReceiptByMailListener: ConfigurationItemInfoModelOperations.ChangeReceiveReceiptByMailListener,
    onErrorListener: MVC.ModelOperationsNew.OnErrorListener
  ) {
    setOnErrorListener(onErrorListener)
    modelScope.launch {
      // Success has no payload, so the change listener is called without arguments.
      val response =
        apiService.receiveReceiptByMail(personalAccountId, receiveReceiptByMail)
      withContext(Dispatchers.Main) {
        if (response.isSuccessful)
          changeReceiveReceiptByMailListener.onReceiveReceiptByMailChanged()
        else
          onErrorListener.onError(ErrorParser.parseError(response))
      }
    }
  }
}
