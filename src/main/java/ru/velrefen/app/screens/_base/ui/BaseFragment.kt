package ru.velrefen.app.screens._base.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.ui.dialog.MessageDialog
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog
import ru.velrefen.app.screens._base.ui.dialog.YesNoDialog
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

abstract class BaseFragment<T : BaseViewModel> : BaseSimpleFragment() {

    /** LiveData ошибок, на которую уже подписан фрагмент */
    private var observedResponseError: Any? = null

    /** Контейнер Rx-подписок фрагмента, очищается в onDestroy */
    protected val disposables = CompositeDisposable()

    /** Вьюмодел */
    abstract val viewModel: BaseViewModel

    /** Инициализация view компонентов */
    abstract fun initViews()

    /** Подключение обзёрверов для viewModel */
    abstract fun subscribeToViewModel()

    /** Намеренное добавление дисплоуабла в специальный диспозабл view-фрагмента */
    protected fun addDisposable(disposable: Disposable)= disposables.add(disposable)

    /** Намеренное добавление нескольких дисплоуаблов в специальный диспозабл view-фрагмента */
    protected fun addDisposables(vararg disposable: Disposable) = disposables.addAll(*disposable)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must exist before observers are attached, since observers may update them at once.
        initViews()
        subscribeToViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Drops an error already delivered before the pause, so resuming does not show the same
        // dialog twice; observers on the replaced LiveData stop receiving.
        if (viewModel.responseErrorNew.value != null) viewModel.responseErrorNew = MutableLiveData()
        // Registered once per LiveData instance with the fragment as owner; errors without an
        // errorCode are never shown.
        if (observedResponseError !== viewModel.responseErrorNew) {
            observedResponseError = viewModel.responseErrorNew
            viewModel.responseErrorNew.observe(this) { error ->
                error.errorCode?.let {
                    showIconMessage(error.title ?: "", error.errorMessage, it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose the container rejects and immediately disposes any later additions.
        disposables.dispose()
    }

    /**
     * Открыть диалог с сообщением и переданным идентификатором
     * */
    fun showMessage(text: String, messageId: Int)=
        MessageDialog.open(this@BaseFragment, text, messageId)

    /**
     * Открыть диалог с сообщением, заголовком, иконкой и переданным идентификатором
     * */
    fun showIconMessage(title: String, msg: String, messageId: Int)=
        MessageIconDialog.open(this@BaseFragment, R.drawable.ic_alert, title, msg, getString(R.string.ok), messageId)

    /**
     * Overload keyed by a string error code rather than a numeric message id.
     */
    fun showIconMessage(title: String?, msg: String?, errorCode: String)=
        MessageIconDialog.open(this@BaseFragment, R.drawable.ic_alert, title, msg, getString(R.string.ok), errorCode)

    /**
     * Открыть диалог с сообщением, двумя кнопками и переданным идентификатором
     * */
    fun showYesNoDialog(text: String,
                        yesButton: String,
                        noButton: String,
                        messageId: Int) =
        YesNoDialog.open(this@BaseFragment, text, yesButton, noButton, messageId)

    /**
     * Открыть диалог с сообщением
     * @param text - текст сообщения
     * */
    fun showMessage(text: String)=
        showMessage(text, 1201)

    /**
     * Открыть диалог с графическим сообщением
     * @param message - текст сообщения
     * */
    fun showIconMessage(message: String) {
        // Title comes from the application context, while the fallback message uses the fragment
        // context, which throws if the fragment is detached.
        val title =
            VelrefenSdkConfigManager.applicationContext.getString(R.string.new_version_default_title_4_0_0)
        val msg = message.ifBlank { requireContext().getString(R.string.error_message_unspecified_error) }
        // 1201 is the default message id, the same one showMessage(text) uses.
        showIconMessage(title, msg, 1201)
    }

    fun showIconMessage(title: String, message: String) = showIconMessage(
        title, message.ifBlank {
            requireContext().getString(R.string.error_message_unspecified_error)
        }, 1201
    )

    /**
     * Ties this subscription to the fragment's lifetime, so it is disposed in onDestroy.
     */
    fun Disposable.connect() {
        disposables.add(this)
    }
}
