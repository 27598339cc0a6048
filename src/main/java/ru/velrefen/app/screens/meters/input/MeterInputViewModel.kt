package ru.velrefen.app.screens.meters.input

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.models.CounterModel
import ru.velrefen.domain.interactor.CounterModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.meters.MeterInfo
import ru.velrefen.domain.models.meters.MeterNewValue
import ru.velrefen.domain.models.meters.MeterType
import ru.velrefen.domain.models.meters.PromptText
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

//Вьюмодель для ввода показаний счетчиков
class MeterInputViewModel @Inject constructor(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {

    //Модель конкретного счетчика для ввода показаний
    private lateinit var meterInfo: MeterInfo

    /**
     * Set only after a successful send; read through meterValueChanged().
     */
    private var meterValueChanged: Boolean = false
    //Интерактор для работы с показаниями счетчиков
    private val counterModel: CounterModelOperations = CounterModel()
    //Событие успешной отправки показаний
    val showSentNewValueSuccess = SingleLiveEvent<Boolean>()
    //Событие ошибки введения слишком больших показаний
    val showNewValueTooBig = SingleLiveEvent<String>()

    //Управление состоянием кнопки отправки показаний
    private val _setEnabledSendButton = MutableLiveData<Boolean>()
    val setEnabledSendButton: LiveData<Boolean> = _setEnabledSendButton

    //Подсказки при введении показаний до 3 тарифов-показаний
    private val _promptMeterNewValueOne = MutableLiveData<PromptText>()
    val promptMeterNewValueOne: LiveData<PromptText> = _promptMeterNewValueOne
    private val _promptMeterNewValueTwo = MutableLiveData<PromptText>()
    val promptMeterNewValueTwo: LiveData<PromptText> = _promptMeterNewValueTwo
    private val _promptMeterNewValueThree = MutableLiveData<PromptText>()
    val promptMeterNewValueThree: LiveData<PromptText> = _promptMeterNewValueThree

    private val _showNewMeterLastValue = MutableLiveData<MeterNewValue>()
    val showNewMeterLastValue: LiveData<MeterNewValue> = _showNewMeterLastValue

    //Ресурсы приложения для получения строк
    private val resources: Resources by lazy { VelrefenSdkConfigManager.applicationContext.resources }

    //Класс передачи показаний по конкретному счетчику
    private val meterNewValue = MeterNewValue()

    //Количество тарифов у данного счетчика
    private var meterTariffCount = 1
    //Позиция подтарифа в общем числе тарифов
    private var currentTariffPosition = 1

    //Инициализация данных счетчика и количества его тарифов
    fun init(meterInfo: MeterInfo?) {
        // Passing null throws here; every other method relies on meterInfo having been set by this
        // call first.
        this.meterInfo = meterInfo!!
        meterTariffCount = meterInfo.meter.tariffCount
    }

    //Отправка введенных данных для подтверждения
    fun storeMeterValues(checkValuesRestrictions: Boolean = true) {
        counterModel.storeMeterValues(
            meterInfo.meter.id,
            meterNewValue,
            checkValuesRestrictions,
            { meterValueChanged = true
                _showNewMeterLastValue.postValue(meterNewValue)
                showSentNewValueSuccess.postValue(true)
                },
            { handleError(it!!, true)
                when (it.errorCode) {
                    "ME100" -> {
                        showPromptErrorFromFields(it)
                        showNewValueTooBig.postValue(it.message)
                    }
                    "ME101" -> {
                        showPromptErrorFromFields(it)
                    }
                    "ME102" -> {
                        showPromptErrorFromFields(it)
                        showNewValueTooBig.postValue(it.message)
                    }
                    else -> {
                        showIconMessage(it)
                    }
                }
            }
        )
    }

    //Установка нового значения показаний для тарифа на указанной позиции
    fun setMeterNewValue(value: String, position: Int) {
        currentTariffPosition = position

        var formatValue = "0"
        try {

            // Any input that does not parse as a number is left as "0", which disables the send
            // button below. Parsing also normalises the text, so "12" is stored as "12.0" and
            // "00,5" fails to parse because only a dot is accepted.
            formatValue = value.toDouble().toString()

        } catch (ex: Exception){
            //Некорректный ввод считается нулевым значением
        }

        // Validation runs before the value is stored and uses currentTariffPosition set above, so
        // the prompt goes to the field that was just edited.
        validateValues(formatValue)

        //Установка полученных данных показаний в классе показаний
        when (currentTariffPosition) {
            1 -> meterNewValue.value1 = formatValue
            2 -> meterNewValue.value2 = formatValue
            // Positions outside 1..3 change nothing in meterNewValue, although the send button
            // state was already updated.
            3 -> meterNewValue.value3 = formatValue
        }
    }

    //Ф-ция показа ошибок по полям тарифов
    private fun showPromptErrorFromFields(error: ErrorModelNew) {

        error.fields?.forEach {
            // Only the first error text of each field is shown; a field with no errors gets an
            // error prompt with an empty text.
            setPromptMeterNewValueError(it.name, PromptText(true, it.errors?.get(0) ?: ""))
        }
    }

    //Валидация показаний
    private fun validateValues(newValue: String) {
        if (newValue.isEmpty() || newValue == "0") {
            _setEnabledSendButton.postValue(false)
        } else {
            setPromptMeterNewValue(PromptText(false, getMeterInputPrompt()))
            _setEnabledSendButton.postValue(true)
        }
    }

    //Ф-ция установки подсказки для текущего тарифа, при проверке правильности введения данных
    private fun setPromptMeterNewValue(promptText: PromptText) {
        when (currentTariffPosition) {
            1 -> _promptMeterNewValueOne.postValue(promptText)
            2 -> _promptMeterNewValueTwo.postValue(promptText)
            3 -> _promptMeterNewValueThree.postValue(promptText)
        }
    }

    //Ф-ция установки подсказки с ошибкой для тарифа по имени поля
    private fun setPromptMeterNewValueError(tariffNumber: String, promptText: PromptText) {
        // Field names from the server are matched against TARIFF_1..TARIFF_3; any other name is
        // ignored.
        when (tariffNumber) {
            TARIFF_1 -> _promptMeterNewValueOne.postValue(promptText)
            TARIFF_2 -> _promptMeterNewValueTwo.postValue(promptText)
            TARIFF_3 -> _promptMeterNewValueThree.postValue(promptText)
        }
    }

    //Тип счетчика
    private fun getMeterType() = meterInfo.meter.meterType
    //Описание единиц счетчика в зависимости от типа, в виде строки
    fun getMeterUnit() = when (getMeterType()) {
        MeterType.ELECTRICITY -> resources.getString(MeterType.ELECTRICITY.defaultUnit.nameRes)
        MeterType.HEAT -> resources.getString(MeterType.HEAT.defaultUnit.nameRes)
        MeterType.GAS -> resources.getString(MeterType.GAS.defaultUnit.nameRes)
        MeterType.COLD -> resources.getString(MeterType.COLD.defaultUnit.nameRes)
        else -> resources.getString(MeterType.COLD.defaultUnit.nameRes)//HOT
    }

    //Описание подсказок для заполнения счетчиков в зависимости от типа
    fun getMeterInputPrompt() = when (getMeterType()) {
        MeterType.ELECTRICITY -> resources.getString(R.string.counter_screen_meter_input_prompt_electricity)
        MeterType.HEAT -> resources.getString(R.string.counter_screen_meter_input_prompt_heat)
        MeterType.GAS -> resources.getString(R.string.counter_screen_meter_input_prompt_gas)
        MeterType.COLD -> resources.getString(R.string.counter_screen_meter_input_prompt_water)
        MeterType.HOT -> resources.getString(R.string.counter_screen_meter_input_prompt_water)
    }

    //Получение количества тарифов данного счетчика
    fun getMeterTariffCount() = meterTariffCount

    //Количество символов целой части показаний счетчика
    fun getLengthMainValue() = meterInfo.meter.capacity.substringBefore(".").length

    //Количество символов дробной части показаний счетчика
    fun getLengthLastValue() = meterInfo.meter.capacity.substringAfterLast(".").length

    /**
     * Tells whether at least one send succeeded since this view model was created.
     */
    fun meterValueChanged(): Boolean {
        return meterValueChanged
    }

    companion object {
        private const val TARIFF_1 = "tariff1"
        private const val TARIFF_2 = "tariff2"
        private const val TARIFF_3 = "tariff3"
    }
}
