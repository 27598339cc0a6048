/*
 * Keeps app-wide analytics state in a singleton object and holds the category, action and screen
 * strings that events are labelled with. init must run first: it creates a Firebase Analytics
 * instance with collection switched on and an AppMetrica-backed provider from the same context.
 * Until then both fields are null. trackEvent reads a local settings toggle on every call and,
 * when it is on, logs the event through Timber and passes it to the provider. The two sendEvent
 * overloads build a Bundle keyed by the PARAM_ constants. Every other member is a constant string
 * whose text begins with a lowercase section prefix and a colon.
 */
package ru.velrefen.helpers.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.ToggleSubType
import ru.velrefen.helpers.analytics.appmetrica.AppMetricAnalyticsProviderImpl

import timber.log.Timber

object AnalyticsHelper {

    /**
     * Set only by init, and only when init gets a non-null context; a later init call overwrites
     * it.
     */
    private var analytics: FirebaseAnalytics? = null

    /**
     * trackEvent reads this public, mutable property on every call, so assigning another provider
     * after init sends later events there. While it is null, trackEvent still logs but the ?. call
     * skips delivery.
     */
    var analyticsProvider: AnalyticsProvider? = null

    /**
     * Bundle keys shared by both sendEvent overloads.
     */
    const val PARAM_CATEGORY = "category"
    const val PARAM_ACTION = "action"
    const val PARAM_LABEL = "label"

    /**
     * Holds whatever setEndpoint or a direct assignment last stored; it is null until then, and
     * nothing else in this object reads or checks it.
     */
    var ENDPOINT: String? = null

    fun setEndpoint(endpoint: String?) {
        ENDPOINT = endpoint
    }

    /**
     * A null context returns early and leaves both fields exactly as they were. Each non-null call
     * builds a new AppMetrica provider, replacing the previous one.
     */
    fun init(context: Context?) {
        if (context == null) {
            return
        }
        analytics = FirebaseAnalytics.getInstance(context)
        // Collection is turned on explicitly after the instance is obtained, so the collection
        // setting ends up enabled after every successful init.
        analytics?.setAnalyticsCollectionEnabled(true)

        analyticsProvider = AppMetricAnalyticsProviderImpl(context)
    }

    // The bundle is built but not sent anywhere
    fun sendEvent(category: String?, action: String?) {
        val bundle = Bundle()
        bundle.putString(PARAM_CATEGORY, category)
        bundle.putString(PARAM_ACTION, action)
    }

    /**
     * Same as the two-argument overload plus a label. Bundle.putString accepts null, so null
     * arguments are stored as null values under their keys rather than being rejected.
     */
    fun sendEvent(category: String?, action: String?, label: String?) {
        val bundle = Bundle()
        bundle.putString(PARAM_CATEGORY, category)
        bundle.putString(PARAM_ACTION, action)
        bundle.putString(PARAM_LABEL, label)
    }

    /**
     * The toggle is read from local settings on each call rather than cached, so switching it
     * takes effect on the next event. When it is off, the event is neither logged nor sent. For
     * example, with the toggle on and init never called, the event is logged and then dropped.
     */
    fun trackEvent(appEvent: AppEvent) {
        val toggleEnabled =
            LocalSettingsHelper.getToggleItemEnabled(ToggleSubType.YANDEX)
        if (toggleEnabled) {
            // Both %s placeholders take the string forms of eventName and eventProperties, in that
            // order.
            Timber.tag("YandexAppMetric").d("%s %s", appEvent.eventName, appEvent.eventProperties)
            analyticsProvider?.trackEvent(appEvent)
        }
    }

    /**
     * Constants are grouped by screen area: each CATEGORY_ value is followed by the ACTION_
     * strings declared after it. Nothing here ties an action to its category, so a caller must
     * pass both.
     */
    const val CATEGORY_REGISTRATION = "Регистрация"
    const val ACTION_REG_ACCOUNT_SUCCESS =
        "registration: Верификация по л/с и сумме прошла успешно"
    const val ACTION_REG_CONFIRMED = "registration: Введен код"
    const val ACTION_REG_PHONE = "registration: Введен номер телефона"
    const val ACTION_REG_ACCOUNT_FAILURE =
        "registration: Не удалось верифицировать клиента"
    const val ACTION_REG_ACCOUNT_SKIPPED =
        "registration: Пропущен шаг ввода л/с и суммы"
    const val ACTION_REG_ACCOUNT = "registration: Введены л/с и сумма"
    const val ACTION_REG_ADDRESS = "registration: Введен адрес"
    const val ACTION_REG_ADDRESS_AND_NAME =
        "registration: Введены адрес и имя"
    const val ACTION_REG_FAILURE = "registration: Ошибка регистрации"
    /**
     * These two values begin with a comma and a space rather than a section prefix, so they form
     * text only when concatenated after another string.
     */
    const val REG_ADDRESS_VERIFIED = ", верифицирован"
    const val REG_ADDRESS_NOT_VERIFIED = ", не верифицирован"
    const val ACTION_REG_MANUAL_INPUT =
        "registration: Переход к ручному вводу адреса"
    const val ACTION_REG_NAME = "registration: Введено имя"
    const val ACTION_REG_OPENED =
        "registration: Открыт экран регистрации"
    const val ACTION_REG_RECONFIRM =
        "registration: Запрошен повторный код"
    const val ACTION_REG_AGREED =
        "registration: Нажата кнопка согласия с условиями"
    const val ACTION_REG_SCANNED_SUCCESS =
        "registration: Успешно просканирован QR"
    const val ACTION_REG_SCANNED_FAILED =
        "registration: Ошибка сканирования QR"
    const val ACTION_REG_SEND_TO_SERVER =
        "registration: Отправка данных регистрации на сервер"
    const val ACTION_REG_START_SCANNING =
        "registration: Переход к сканированию QR"
    const val ACTION_REG_SUCCESS =
        "registration: Регистрация прошла успешно"

    /**
     * The SCREEN_ prefix names a screen rather than an action, but the value is a plain string
     * like the others.
     */
    const val SCREEN_REG_FIO_ADDRESS =
        "Регистрация: поиск квартиры и ввод ФИО жильца"

    /**
     * Every meters action shares the "meters:" prefix, so event names can be filtered by section.
     */
    const val CATEGORY_METERS = "Меню 'Счетчики'"
    const val ACTION_METERS_VALUES_WERE_SENT =
        "meters: Успешно отправлены показания"
    const val ACTION_METERS_OPENED_HISTORY =
        "meters: Переход на страницу самого счетчика"
    const val ACTION_METERS_OPENED =
        "meters: Переход на страницу счетчиков"
    const val ACTION_METERS_OPENED_FROM_PUSH =
        "meters: Открыты счетчики из пуша"

    /**
     * This group mixes two prefixes, "fin_addresses:" and "fin_addresses_by_ci:". A filter on the
     * shorter prefix followed by a colon misses the payment actions.
     */
    const val CATEGORY_FIN_ADDRESSES = "Меню 'Финансы'-'Адреса'"
    const val ACTION_FIN_ADDRESSES_TO_PAYING =
        "fin_addresses_by_ci: Нажата кнопка 'Оплатить'"
    const val ACTION_FIN_ADDRESSES_SUM_EDITED =
        "fin_addresses_by_ci: Изменена сумма на экране оплаты"
    const val ACTION_FIN_ADDRESSES_RECEIPT = "fin_addresses: Открыта квитанция"
    const val ACTION_FIN_ADDRESSES_FAILURE =
        "fin_addresses_by_ci: Произошла ошибка при оплате"
    const val ACTION_FIN_ADDRESSES_SERVICE_SELECTED =
        "fin_addresses_by_ci: Отмечена доп.услуга на экране оплаты"
    const val ACTION_FIN_ADDRESSES_PAID =
        "fin_addresses_by_ci: Успешно оплачен счет"
    const val ACTION_FIN_ADDRESSES_RECEIPTS =
        "fin_addresses: Открыты квитанции"
    const val ACTION_FIN_ADDRESSES_TO_PAYMO =
        "fin_addresses_by_ci: Переход к Paymo"
    const val ACTION_FIN_ADDRESSES =
        "fin_addresses: Переход на страницу Адреса"
    const val ACTION_FIN_ADDRESSES_FROM_PUSH =
        "fin_addresses: Открыты квитанции из пуша"

    /**
     * All QR payment actions use the "fin_qr:" prefix.
     */
    const val CATEGORY_FIN_QR = "Меню 'Финансы'-'QR'"
    const val ACTION_FIN_QR_TRANSITION =
        "fin_qr: Переход на вкладку QR"
    const val ACTION_FIN_QR_SCANNER =
        "fin_qr: Использован сканер"
    const val ACTION_FIN_QR_PAID =
        "fin_qr: Оплачен счет"
    const val ACTION_FIN_QR_PURPOSE =
        "fin_qr: В поле 'Услуга' введено"
    const val ACTION_FIN_QR_TO_PAY =
        "fin_qr: Переход к оплате"
    const val ACTION_FIN_QR_FAILURE =
        "fin_qr: Произошла ошибка при оплате"
    const val ACTION_FIN_QR_MANUALLY =
        "fin_qr: Переход на ручной ввод реквизитов"

    /**
     * The additional services payment actions all use the "fin_additional:" prefix.
     */
    const val CATEGORY_FIN_ADDITIONAL = "Меню 'Финансы'-'Услуги'"
    const val ACTION_FIN_ADDITIONAL = "fin_additional: Переход на страницу \"Дополнительные услуги\""
    const val ACTION_FIN_ADDITIONAL_FROM_PUSH ="fin_additional: Открыт счет из пуша"
    const val ACTION_FIN_ADDITIONAL_PAY = "fin_additional: Нажата кнопка 'Оплатить счет'"
    const val ACTION_FIN_ADDITIONAL_FAILURE =
        "fin_additional: Произошла ошибка при оплате"
    const val ACTION_FIN_ADDITIONAL_PAID = "fin_additional: Оплачен счет"
    const val ACTION_FIN_ADDITIONAL_RECEIPT = "fin_additional: Открыта квитанция счета"

    /**
     * News actions and the SCREEN_ value below share the "news:" prefix.
     */
    const val CATEGORY_NEWS = "Меню 'Новости'"
    const val ACTION_NEWS_OPENED = "news: Открыта новость"
    const val ACTION_NEWS_OPENED_FROM_PUSH = "news: Открыта новость из пуша о новости"
    const val ACTION_NEWS_OPENED_COMMENTS_FROM_PUSH =
        "news: Открыты комментарии о новости из пуша"
    const val SCREEN_NEWS_COMMENTS =
        "news: Переход к комментариям о новости"

    /**
     * The declarations after this category include "fin_main:", "main:", "ticket:" and
     * "ticket_search:" prefixes, so the prefix cannot be derived from the category.
     */
    const val CATEGORY_MAIN = "Главный экран"
    const val ACTION_MAIN_PAYMENT = "fin_main: Оплата с главного экрана"
    const val ACTION_MAIN_PROFILE = "main: Переход в профиль"
    const val ACTION_MAIN_ALL_ADVERTS = "main: Переход к списку всех новостей"
    const val ACTION_MAIN_ADVERT = "main: Переход на страничку новости"
    const val ACTION_TICKETS_TO_PAY = "ticket: Переход к оплате счета из заявки"
    const val ACTION_TICKETS_MESSAGE_SENT = "ticket: Отправлено сообщение в чате заявки"
    const val ACTION_TICKETS_RATED = "ticket: Оценена заявка"
    const val ACTION_TICKETS_FAST_PAYMENT = "ticket: Осуществлен быстрый платеж"
    const val ACTION_TICKETS_SHOW_SEARCHED =
        "ticket_search: Переход к заявке из поиска"
    const val ACTION_TICKETS_SEARCH_QUERY =
        "ticket_search: Отправлен поисковый запрос"

    /**
     * The strings that follow use several prefixes: "news_additional", "service_catalog",
     * "service_search", "service_payment" and "service_is_free".
     */
    const val CATEGORY_SERVICE = "Каталог услуг"

    const val ACTION_NEWS_SHOW_ADDITIONAL =
        "news_additional: Открыта ДУ из новости"
    const val ACTION_NEWS_ORDER_ADDITIONAL =
        "news_additional: Оформлена заявка по ДУ"
    const val ACTION_NEWS_REQUEST_ADDITIONAL =
        "news_additional: Переход к оформлению заявки по ДУ"
    const val ACTION_NEWS_OPEN_ADDITIONAL_NEWS =
        "news_additional: Открыта новость о ДУ"

    const val ACTION_SERVICES_SHOW_CATALOG =
        "service_catalog: Переход к карточке услуги из каталога"
    const val ACTION_SERVICES_ORDER_CATALOG =
        "service_catalog: Оформление услуги из каталога"
    const val ACTION_SERVICES_SEARCH_QUERY =
        "service_search: Отправлен поисковый запрос"
    const val ACTION_SERVICES_REQUEST_SEARCHED =
        "service_search: Переход на оформление заявки из поиска услуги"
    const val ACTION_SERVICES_SHOW_SEARCHED =
        "service_search: Переход к карточке услуги из поиска"
    const val ACTION_SERVICES_ORDER_SEARCHED =
        "service_search: Оформление услуги из поиска"
    const val ACTION_SERVICES_ORDER_PAYMENT_SUCCESS =
        "service_payment: Заявка успешно оплачена"
    const val ACTION_SERVICES_ORDER_PAYMENT_CANCEL =
        "service_payment: Оплата заявки отменена"
    const val ACTION_SERVICES_ORDER_PAYMENT_FAILURE =
        "service_payment: Ошибка во время оплаты заявки"
    const val ACTION_SERVICES_ORDER_FREE =
        "service_is_free: Оформлена заявка на бесплатную услугу"
    const val ACTION_SERVICES_ORDER_NON_FREE =
        "service_is_free: Оформлена заявка на платную услугу"
    const val ACTION_SERVICES_REQUEST_CATALOG =
        "service_catalog: Переход на оформление заявки из каталога услуг"

    /**
     * The popular services actions on the main screen share the "main_popular:" prefix, although
     * they are declared after CATEGORY_SERVICE rather than after CATEGORY_MAIN.
     */
    const val ACTION_MAIN_REQUEST_POPULAR =
        "main_popular: Переход на оформление заявки по популярной услуге"
    const val ACTION_MAIN_ORDER_POPULAR =
        "main_popular: Оформление популярной услуги"
    const val ACTION_MAIN_SHOW_POPULAR_CATEGORY =
        "main_popular: Переход на популярную категорию"
    const val ACTION_MAIN_SHOW_POPULAR_SERVICE =
        "main_popular: Переход на популярную услугу"
}
