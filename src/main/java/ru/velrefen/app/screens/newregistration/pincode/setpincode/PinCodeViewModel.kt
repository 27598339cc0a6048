/*
 * Handles two-step PIN entry: the first PIN is stored and a repeat is requested, later entries are
 * compared with it, and a match is saved to local settings before the main screen is signalled.
 */
package ru.velrefen.app.screens.newregistration.pincode.setpincode

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

@HiltViewModel
class PinCodeViewModel @Inject constructor(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {


    /**
     * Empty means no first PIN yet; a mismatch does not clear it, so every later entry is checked
     * against the first one.
     */
    private var code: String = ""

    val repeatInputCode = MutableLiveData<Boolean>()
    val errorRepeatCode = MutableLiveData<Boolean>()
    val showMain = MutableLiveData<Boolean>()


    fun setCode(code: String) {
        if (this.code.isEmpty()) {
            this.code = code
            repeatInputCode.postValue(true)
        } else {
            checkCode(code)
        }
    }

    private fun checkCode(code: String) {
        if (code == this.code) {
            saveCode(code)
        } else {
            errorRepeatCode.postValue(true)
        }
    }

    private fun saveCode(code: String) {
        LocalSettingsHelper.pinCode = code
        showMain.postValue(true)
    }
}
