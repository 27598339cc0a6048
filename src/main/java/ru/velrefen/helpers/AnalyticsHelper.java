/*
 * Holds the analytics vocabulary for the app and the static entry points that report events.
 * Screen names, event actions and categories are string constants. Each action string carries a
 * lowercase section tag before a colon, followed by a Russian description. Two static fields hold
 * shared process-wide state: the endpoint string and the provider built by init. init must run
 * before trackEvent, because trackEvent forwards to that provider only after checking the
 * AMPLITUDE feature toggle read through SharedPreferencesHelper.
 */
package ru.velrefen.helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.velrefen.data.SharedPreferencesHelper;
import ru.velrefen.domain.models.ToggleSubType;
import ru.velrefen.helpers.analytics.AnalyticsProvider;
import ru.velrefen.helpers.analytics.AnalyticsProviderImpl;
import ru.velrefen.helpers.analytics.AppEvent;

/**
 * All members are static, so callers use the class directly. Its state lives in two public,
 * non-final static fields that any code in the process can read or overwrite.
 */
public final class AnalyticsHelper {
    /**
     * Stays null until setEndpoint assigns it. Because it is public and mutable, the last writer
     * wins and there is no guard against concurrent writes.
     */
    public static String ENDPOINT = null;
    /**
     * Null until init runs. trackEvent dereferences it whenever the toggle is enabled, so an
     * enabled toggle before init produces a NullPointerException.
     */
    public static AnalyticsProvider analyticsProvider;

    /**
     * These three keys name the entries that the sendEvent overloads put into their Bundle.
     * Renaming a value changes the key under which category, label or action is stored.
     */
    public static final String PARAM_CATEGORY = "category";
    public static final String PARAM_LABEL = "label";
    public static final String PARAM_ACTION = "action";

    // region скрины и переходы
    public static final String SCREEN_DEMO = "Приветствие";
    /**
     * The screen names are human-readable Russian labels rather than short identifiers. Editing
     * the text changes the value itself, not only how it displays.
     */
    public static final String SCREEN_AGREEMENT = "Соглашение";
    public static final String SCREEN_REG_CODE = "Регистрация: ввод смс-кода";
    public static final String SCREEN_LOGIN = "Вход по номеру и паролю";
    public static final String SCREEN_QR_REG = "Регистрация: Сканировать код или ввести вручную";
    public static final String SCREEN_SCAN_QR = "Сканер QR-кода";
    public static final String SCREEN_REG_FIO_ADDRESS = "Регистрация: поиск квартиры и ввод ФИО жильца";
    public static final String SCREEN_FIO = "Регистрация: ввод ФИО";
    public static final String SCREEN_VERIFICATION = "Автоверификация: ввод л/с и суммы";
    public static final String SCREEN_AUTH_CODE = "Авторизация: ввод смс-кода";
    public static final String SCREEN_ADDRESSES = "Адреса";
    public static final String SCREEN_ADDRESSES_OPTIONS = "Автоверификация: выбор адреса";
    public static final String SCREEN_QR = "Вкладка QR";
    public static final String SCREEN_QR_PAYMENT = "Платеж по квитанции (по своб.реквизитам)";
    public static final String SCREEN_QR_PAY = "Оплата квитанции (по своб.реквизитам)";
    public static final String SCREEN_QR_PAYMENTS_LIST = "Платежи по квитанциям (по своб.реквизитам)";
    public static final String SCREEN_PAYMENT = "Платеж (основание, сумма, доп.услуги)";
    public static final String SCREEN_INVOICES_LIST = "Список счетов";
    public static final String SCREEN_INVOICE = "Счет";
    public static final String SCREEN_PAYMO_WIDGET = "Веб-виджет оплаты";
    public static final String SCREEN_NEWS_DETAILS = "Новость";
    public static final String SCREEN_NEWS_COMMENTS = "Комментарии (по новости)";
    public static final String SCREEN_REQUESTS_LIST = "Список заявок";
    public static final String SCREEN_REQUEST_DETAILS = "Заявка";
    public static final String SCREEN_REQUEST_COMMENTS = "Комментарии по заявке";
    public static final String SCREEN_RATE_REQUEST = "Оценка заявки";
    public static final String SCREEN_RATE_REQUEST_NOTIFICATION = "Быстрая оценка заявки";
    public static final String SCREEN_NEW_REQUEST = "Новая заявка";
    public static final String SCREEN_SEARCH = "Поиск";
    public static final String SCREEN_HCU_PAYMENTS = "Платежи за ЖКУ";
    public static final String SCREEN_HCU_RECEIPTS = "Квитанции ЖКУ";
    public static final String SCREEN_REPAIR_PAIMENTS = "Платежи за капремонт";
    public static final String SCREEN_REPAIR_RECEIPT = "Квитанции капремонта";
    public static final String SCREEN_HOUSE_INFO = "Инфо о доме";
    public static final String SCREEN_DOCS = "Документы";
    public static final String SCREEN_RATE_APP = "Отзыв о приложении";
    // endregion

    // region события

    public static final String ACTION_REG_OPENED = "registration: Открыт экран регистрации";
    /**
     * The text before the first colon groups related actions, for example "registration" or
     * "fin_qr". The grouping follows that prefix rather than the constant name.
     */
    public static final String ACTION_REG_START_SCANNING = "registration: Переход к сканированию QR";
    public static final String ACTION_REG_SCANNED_SUCCESS = "registration: Успешно просканирован QR";
    public static final String ACTION_REG_SCANNED_FAILED = "registration: Ошибка сканирования QR";
    public static final String ACTION_REG_MANUAL_INPUT = "registration: Переход к ручному вводу адреса";
    public static final String ACTION_REG_ACCOUNT_SKIPPED = "registration: Пропущен шаг ввода л/с и суммы";
    public static final String ACTION_REG_ACCOUNT = "registration: Введены л/с и сумма";
    public static final String ACTION_REG_ACCOUNT_FAILURE = "registration: Не удалось верифицировать клиента";
    public static final String ACTION_REG_AGREED = "registration: Нажата кнопка согласия с условиями";
    public static final String ACTION_REG_PHONE = "registration: Введен номер телефона";
    public static final String ACTION_REG_CONFIRMED = "registration: Введен код";
    public static final String ACTION_REG_NAME = "registration: Введено имя";
    public static final String ACTION_REG_RECONFIRM = "registration: Запрошен повторный код";
    public static final String ACTION_REG_SEND_TO_SERVER = "registration: Отправка данных регистрации на сервер";
    public static final String ACTION_REG_SUCCESS = "registration: Регистрация прошла успешно";
    public static final String ACTION_REG_FAILURE = "registration: Ошибка регистрации";

    public static final String ACTION_METERS_OPENED_FROM_PUSH = "meters: Открыты счетчики из пуша";

    /**
     * This constant is named MAIN but its prefix is "fin_main", so it falls in a different prefix
     * group from the other MAIN actions, which use "main" and "main_popular".
     */
    public static final String ACTION_MAIN_PAYMENT = "fin_main: Оплата с главного экрана";
    public static final String ACTION_MAIN_ADVERT = "main: Переход на страничку новости";
    public static final String ACTION_MAIN_REQUEST_POPULAR = "main_popular: Переход на оформление заявки по популярной услуге";
    public static final String ACTION_MAIN_ORDER_POPULAR = "main_popular: Оформление популярной услуги";

    public static final String ACTION_FIN_QR_TRANSITION = "fin_qr: Переход на вкладку QR";
    public static final String ACTION_FIN_QR_SCANNER = "fin_qr: Использован сканер";
    public static final String ACTION_FIN_QR_MANUALLY = "fin_qr: Переход на ручной ввод реквизитов";
    public static final String ACTION_FIN_QR_TO_PAY = "fin_qr: Переход к оплате";
    public static final String ACTION_FIN_QR_PURPOSE = "fin_qr: В поле 'Услуга' введено";
    public static final String ACTION_FIN_QR_PAID = "fin_qr: Оплачен счет";
    public static final String ACTION_FIN_QR_FAILURE = "fin_qr: Произошла ошибка при оплате";

    /**
     * The "fin_addresses_by_ci" prefix is separate from "fin_addresses" below. Constants named
     * ACTION_FIN_ADDRESSES_* therefore fall into two different prefix groups depending on which
     * one they carry.
     */
    public static final String ACTION_FIN_ADDRESSES_TO_PAYING = "fin_addresses_by_ci: Нажата кнопка 'Оплатить'";
    public static final String ACTION_FIN_ADDRESSES_SERVICE_SELECTED = "fin_addresses_by_ci: Отмечена доп.услуга на экране оплаты";
    public static final String ACTION_FIN_ADDRESSES_SUM_EDITED = "fin_addresses_by_ci: Изменена сумма на экране оплаты";
    public static final String ACTION_FIN_ADDRESSES_PAID = "fin_addresses_by_ci: Успешно оплачен счет";
    public static final String ACTION_FIN_ADDRESSES_FAILURE = "fin_addresses_by_ci: Произошла ошибка при оплате";
    public static final String ACTION_FIN_ADDRESSES_TO_PAYMO = "fin_addresses_by_ci: Переход к Paymo";

    /**
     * ACTION_FIN_ADDRESSES itself carries the plain "fin_addresses" prefix, unlike the _TO_PAYING,
     * _PAID and similar constants above, which carry "fin_addresses_by_ci".
     */
    public static final String ACTION_FIN_ADDRESSES = "fin_addresses: Переход на страницу Адреса";
    public static final String ACTION_FIN_ADDRESSES_RECEIPT = "fin_addresses: Открыта квитанция";
    public static final String ACTION_FIN_ADDRESSES_RECEIPTS = "fin_addresses: Открыты квитанции";
    public static final String ACTION_FIN_ADDRESSES_FROM_PUSH = "fin_addresses: Открыты квитанции из пуша";

    /**
     * The escaped quotes put literal double quotes around the page name inside the value.
     */
    public static final String ACTION_FIN_ADDITIONAL = "fin_additional: Переход на страницу \"Дополнительные услуги\"";
    public static final String ACTION_FIN_ADDITIONAL_FROM_PUSH = "fin_additional: Открыт счет из пуша";
    public static final String ACTION_FIN_ADDITIONAL_PAY = "fin_additional: Нажата кнопка 'Оплатить счет'";
    public static final String ACTION_FIN_ADDITIONAL_RECEIPT = "fin_additional: Открыта квитанция счета";
    public static final String ACTION_FIN_ADDITIONAL_PAID = "fin_additional: Оплачен счет";
    public static final String ACTION_FIN_ADDITIONAL_FAILURE = "fin_additional: Произошла ошибка при оплате";

    public static final String ACTION_NEWS_OPENED = "news: Открыта новость";
    public static final String ACTION_NEWS_OPENED_FROM_PUSH = "news: Открыта новость из пуша о новости";
    public static final String ACTION_NEWS_OPENED_COMMENTS_FROM_PUSH = "news: Открыты комментарии о новости из пуша";

    public static final String ACTION_NEWS_SHOW_ADDITIONAL = "news_additional: Открыта ДУ из новости";
    public static final String ACTION_NEWS_OPEN_ADDITIONAL_NEWS = "news_additional: Открыта новость о ДУ";
    public static final String ACTION_NEWS_REQUEST_ADDITIONAL = "news_additional: Переход к оформлению заявки по ДУ";
    public static final String ACTION_NEWS_ORDER_ADDITIONAL = "news_additional: Оформлена заявка по ДУ";

    public static final String ACTION_TICKETS_TO_PAY = "ticket: Переход к оплате счета из заявки";
    public static final String ACTION_TICKETS_RATED = "ticket: Оценена заявка";
    public static final String ACTION_TICKETS_MESSAGE_SENT = "ticket: Отправлено сообщение в чате заявки";

    /**
     * Catalog and search variants of the same step differ only in prefix: "service_catalog" versus
     * "service_search".
     */
    public static final String ACTION_SERVICES_REQUEST_CATALOG = "service_catalog: Переход на оформление заявки из каталога услуг";
    public static final String ACTION_SERVICES_REQUEST_SEARCHED = "service_search: Переход на оформление заявки из поиска услуги";
    public static final String ACTION_SERVICES_ORDER_CATALOG = "service_catalog: Оформление услуги из каталога";
    public static final String ACTION_SERVICES_ORDER_SEARCHED = "service_search: Оформление услуги из поиска";
    public static final String ACTION_SERVICES_ORDER_FREE = "service_is_free: Оформлена заявка на бесплатную услугу";
    public static final String ACTION_SERVICES_ORDER_NON_FREE = "service_is_free: Оформлена заявка на платную услугу";
    public static final String ACTION_SERVICES_ORDER_PAYMENT_SUCCESS = "service_payment: Заявка успешно оплачена";
    public static final String ACTION_SERVICES_ORDER_PAYMENT_FAILURE = "service_payment: Ошибка во время оплаты заявки";
    public static final String ACTION_SERVICES_ORDER_PAYMENT_CANCEL = "service_payment: Оплата заявки отменена";

    /**
     * Ticket and service search actions sit together here but carry different prefixes:
     * "ticket_search" for the first and third, "service_search" for the middle one.
     */
    public static final String ACTION_TICKETS_SHOW_SEARCHED = "ticket_search: Переход к заявке из поиска";
    public static final String ACTION_SERVICES_SEARCH_QUERY = "service_search: Отправлен поисковый запрос";
    public static final String ACTION_TICKETS_SEARCH_QUERY = "ticket_search: Отправлен поисковый запрос";

    // endregion

    // region категории
    public static final String CATEGORY_REGISTRATION = "Регистрация";
    /**
     * The category values are human-readable menu paths that pair with PARAM_CATEGORY in the
     * sendEvent overloads. The apostrophes are part of each value.
     */
    public static final String CATEGORY_METERS = "Меню 'Счетчики'";
    public static final String CATEGORY_MAIN = "Главный экран";
    public static final String CATEGORY_FIN_ADDITIONAL = "Меню 'Финансы'-'Услуги'";
    public static final String CATEGORY_FIN_ADDRESSES = "Меню 'Финансы'-'Адреса'";
    public static final String CATEGORY_FIN_QR = "Меню 'Финансы'-'QR'";
    public static final String CATEGORY_SERVICE = "Каталог услуг";
    public static final String CATEGORY_NEWS = "Меню 'Новости'";
    // endregion

    public static void init(Context context) {
        // Turns Firebase collection on explicitly at runtime each time init runs. It is done
        // before the provider is created, so the provider starts with collection enabled.
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
        // Each call to init builds a new provider and replaces any earlier one in the shared
        // static field. Later trackEvent calls go to the most recent instance.
        analyticsProvider = new AnalyticsProviderImpl(context);
    }

    public static void setEndpoint(String endpoint) {
        // Stores the value as given, without checks. Passing null puts the field back into its
        // initial state.
        ENDPOINT = endpoint;
    }

    public static void sendScreenEvent(String screen) {

    }

    public static void sendEvent(String category, String action) {
        // A fresh Bundle per call keeps values from one event out of the next. Here the Bundle
        // holds two entries, category and action.
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CATEGORY, category);
        bundle.putString(PARAM_ACTION, action);
    }

    /**
     * Same as the two-argument overload plus the label under PARAM_LABEL. For example, ("Каталог
     * услуг", ACTION_SERVICES_SEARCH_QUERY, "x") yields three entries.
     */
    public static void sendEvent(String category, String action, String label) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CATEGORY, category);
        bundle.putString(PARAM_ACTION, action);
        bundle.putString(PARAM_LABEL, label);
    }

    /**
     * Forwards one AppEvent to the provider, gated by a feature toggle. When the toggle is off,
     * the call does nothing and the event is dropped.
     */
    public static void trackEvent(AppEvent appEvent){
        // The toggle is read on every call rather than cached at init. Flipping
        // ToggleSubType.AMPLITUDE therefore affects the next event without re-initialising.
        if (SharedPreferencesHelper.getToggleItemEnabled(ToggleSubType.AMPLITUDE)) {
            // Writes the event name and its properties to the debug log under the tag "Amplitude".
            // It runs only on the enabled path, just before forwarding.
            Log.d("Amplitude", appEvent.getEventName() + " " + appEvent.getEventProperties());
            // Requires that init has already run. Otherwise analyticsProvider is still null and
            // this line throws.
            analyticsProvider.trackEvent(appEvent);
        }
    }

}
