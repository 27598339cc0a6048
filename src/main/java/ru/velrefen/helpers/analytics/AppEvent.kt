/*
 * Defines the closed set of analytics events the app reports, each a subclass that fixes an event
 * name and a property map when it is constructed. The event name groups events by screen
 * ("issues", "main", "meters", "news", "payments", "service", "profile"). The property key tells
 * which action happened, and its value is either a fixed marker such as "action" or "click_button"
 * or a string passed in by the caller. Instances are handed to AnalyticsProvider.trackEvent.
 */
package ru.velrefen.helpers.analytics

/**
 * Being sealed, every subclass is declared in this file, so a when over AppEvent can be exhaustive
 * without an else branch. Both maps default to empty, and no subclass here passes userProperties,
 * so it is empty for all of them.
 */
sealed class AppEvent(
        val eventName: String,
        val eventProperties: Map<String, Any> = mapOf(),
        val userProperties: Map<String, Any> = mapOf()) {

    //Issues
//    1) пользователь нажал на кнопку фильтрации заявок ("в работе" / "в архиве")
    class IssuesFilter(isDone: Boolean) : AppEvent("issues", mapOf("filter" to if (isDone) Source.DONE.value else Source.IN_JOB.value)) {
        /**
         * Maps the boolean to the reported value: IssuesFilter(true) sends filter=done and
         * IssuesFilter(false) sends filter=in_job.
         */
        enum class Source(val value: String) {
            IN_JOB("in_job"),
            DONE("done"),
        }
    }

    //    3) пользователь нажал на кнопку заявки
    class IssuesIssue : AppEvent("issues", mapOf("issue" to "action"))

    //    4) пользователь нажал на кнопку переписки с менеджером
    class IssuesIssueChat : AppEvent("issues", mapOf("issue_chat" to "action"))

    //    5) пользователь нажал на кнопку оценки рейтинга заявки
    class IssuesIssueRating : AppEvent("issues", mapOf("issue_rating" to "action"))

    //Main
//    6) пользователь нажал на новости «Все»
    class MainAllNews : AppEvent("main", mapOf("all_news" to "click_button"))

    //    7) пользователь нажал на новость
    class MainNews(newsName: String) : AppEvent("main", mapOf("news" to newsName))

    //    8) пользователь нажал на оплату «Все»
    class MainAllBills : AppEvent("main", mapOf("all_bills" to "click_button"))

    //    10) пользователь нажал «Оплатить всё»
    class MainPayAll : AppEvent("main", mapOf("pay_all" to "click_button"))

    //    11) пользователь нажал на кнопку «Внести показания»
    class MainEnterMeter : AppEvent("main", mapOf("enter_meter" to "click_button"))

    //    12) пользователь нажал на популярные услуги
    class MainPopularService(popularService: String) : AppEvent("main", mapOf("popular_service" to popularService))

    //    13) пользователь зашел на главную
    class MainOpen : AppEvent("main", mapOf("main" to "action"))

    //Meters
//    14) пользователь нажал на кнопку «Внести показания»
    class MetersEnter : AppEvent("meters", mapOf("enter_meter" to "click_button"))

    //    15) пользователь нажал на кнопку «Список показаний»
    class MetersList : AppEvent("meters", mapOf("meters_list" to "click_button"))

    //    16) пользователь успешно внес/и м показания
    class MetersEnterGood : AppEvent("meters", mapOf("enter_meter_good" to "action"))

    //    17) пользователь не внес показания
    class MetersEnterFail(errorCode: String) : AppEvent("meters", mapOf("enter_meter_fail" to "action")
            + mapOf("enter_meter_error_code" to errorCode))

    //News
//    18) пользователь нажал фильтрации по новости
    class NewsFilter(filterName: String) : AppEvent("news", mapOf("filters " to filterName))

    //    19) пользователь посмотрел новость
    class NewsWatch(newsName: String) : AppEvent("news", mapOf("watch " to newsName))

    //    20) пользователь нажал на кнопку новости
    class NewsOpen : AppEvent("news", mapOf("news " to "action"))


    //Payments
//    21) пользователь нажал на кнопку "сканировать QR"
    class PaymentsScanQR : AppEvent("payments", mapOf("scan_qr" to "click_button"))

    //    22) пользователь нажал автоматически ввести значения сканируемого QR-кода
    class PaymentsScanQRAuto : AppEvent("payments", mapOf("scan_qr_auto" to "click_button"))

    //    23) пользователь нажал ввести значения QR-кода вручную
    class PaymentsScanQrManual : AppEvent("payments", mapOf("scan_qr_manual" to "click_button"))

    /**
     * Registration events report under the "main" event name, so they are told apart from
     * main-screen events only by their property key.
     */
    class UserRegistrationCancelUnknownPhone : AppEvent("main", mapOf("press_cancel_unknown_phone" to "click_button"))
    class UserRegistrationPressCancel : AppEvent("main", mapOf("press_cancel" to "click_button"))
    class UserRegistrationEnterWrongCI : AppEvent("main", mapOf("enter_wrong_CI" to "click_button"))
    class UserRegistrationEnterCI : AppEvent("main", mapOf("enter_CI" to "click_button"))
    class UserRegistrationPressCancelCIList : AppEvent("main", mapOf("press_cancel_CI_list" to "click_button"))
    class UserRegistrationPressBackCI : AppEvent("main", mapOf("press_back_CI" to "click_button"))

    /**
     * A wrong email and password is recorded with the value "action", while the neighbouring
     * registration steps use "click_button".
     */
    class UserRegistrationEnterWrongEmailPassword : AppEvent("main", mapOf("enter_wrong_email_and_password" to "action"))
    class UserRegistrationEnterEmailPassword : AppEvent("main", mapOf("enter_email_and_password" to "click_button"))
    class UserRegistrationOpenLicense : AppEvent("main", mapOf("open_license" to "click_button"))
    class UserRegistrationPressBackEmail : AppEvent("main", mapOf("press_back_email" to "click_button"))

    class UserRegistrationEnterNewPassword : AppEvent("main", mapOf("enter_new_password" to "click_button"))
    class UserRegistrationPressBackCode : AppEvent("main", mapOf("press_back_code" to "click_button"))
    class UserRegistrationEnterCode : AppEvent("main", mapOf("enter_code" to "click_button"))
    class UserRegistrationEnterName : AppEvent("main", mapOf("enter_name" to "click_button"))
    class UserRegistrationPressBackName : AppEvent("main", mapOf("press_back_name" to "click_button"))

    class UserRegistrationInitiated : AppEvent("main", mapOf("press_start_registration" to "click_button"))
    /**
     * Passes only a name, so both property maps stay empty and the event is identified by its name
     * alone; AboutHome works the same way.
     */
    class SignUpEmailAdded : AppEvent("onboarding - add email")

    //указание контактных данных
    class ServiceContact : AppEvent("service", mapOf("contact" to "action"))
    /**
     * Phone and name each get their own key next to the general "contact" key of ServiceContact,
     * so each field shows up as a separate event.
     */
    class ServiceContactPhone : AppEvent("service", mapOf("contact_phone" to "action"))
    class ServiceContactName : AppEvent("service", mapOf("contact_name" to "action"))

    class ServiceComment : AppEvent("service", mapOf("comment" to "action"))
    class ServiceFiles : AppEvent("service", mapOf("files" to "action"))
    class ServiceChangeNameService : AppEvent("service", mapOf("change_name_service" to "action"))
    class ServiceSend : AppEvent("service", mapOf("send" to "click_button"))
    /**
     * Several service keys end with a space ("service ", "search ", "category ", "subcategory "),
     * so "service " here and "service" in ServiceSelected are different map keys.
     */
    class ServiceOpen : AppEvent("service", mapOf("service " to "action"))
    /**
     * The query text becomes the property value as given, with no trimming or length limit applied
     * here.
     */
    class ServiceSearch(query: String) : AppEvent("service", mapOf("search " to query))
    class ServiceSelected(serviceName: String) : AppEvent("service", mapOf("service" to serviceName))
    class ServiceCategory(categoryName: String) : AppEvent("service", mapOf("category " to categoryName))
    class ServiceSubcategory(subcategoryName: String) : AppEvent("service", mapOf("subcategory " to subcategoryName))
    class ServiceAddToCard : AppEvent("service", mapOf("add_to_card" to "click_button"))
    /**
     * Unlike the other service events, the value here is "click" rather than "click_button" or
     * "action".
     */
    class ServiceCancel : AppEvent("service", mapOf("cancel" to "click"))


    class ProfileOpen : AppEvent("profile", mapOf("profile" to "action"))
    /**
     * The value comes from the chosen Source. ProfileEdit(Source.INITIATE) sends
     * edit=click_button, while NAME, PHONE and EMAIL send edit=name, edit=phone and edit=email.
     */
    class ProfileEdit(source: Source) : AppEvent("profile", mapOf("edit" to source.value)) {
        enum class Source(val value: String) {
            INITIATE("click_button"), NAME("name"), PHONE("phone"), EMAIL("email")
        }
    }

    class Payments : AppEvent("payments", mapOf("payments" to "click_button"))
    /**
     * Scanner outcomes are reported as three separate events, each with the value "action", rather
     * than as one event carrying a status.
     */
    class PaymentsScanGood : AppEvent("payments", mapOf("scanner_good" to "action"))
    class PaymentsScanNoPermit : AppEvent("payments", mapOf("scanner_no_permit" to "action"))
    class PaymentsScanFail : AppEvent("payments", mapOf("scanner_fail" to "action"))
    /**
     * PaymentsPayAll and MainPayAll share the key "pay_all", and MetersEnter and MainEnterMeter
     * share "enter_meter". Each pair is separated only by its event name.
     */
    class PaymentsPayAll : AppEvent("payments", mapOf("pay_all" to "click_button"))
    class PaymentsPay : AppEvent("payments", mapOf("pay" to "click_button"))
    class PaymentsAddresses : AppEvent("payments", mapOf("addresses" to "click_button"))
    class PaymentsServiceBills : AppEvent("payments", mapOf("service_bills" to "click_button"))
    class PaymentsPayKapremont : AppEvent("payments", mapOf("pay_kapremont" to "click_button"))
    class PaymentsPayJku : AppEvent("payments", mapOf("pay_jku" to "click_button"))

    /**
     * Both recurring-payment events carry the value "click_button" and differ only in their key.
     */
    class PaymentsRecurringPay : AppEvent("payments", mapOf("recurring_pay" to "click_button"))
    class PaymentsRecurringPayFollow : AppEvent("payments", mapOf("recurring_pay_follow" to "click_button"))
    class AboutHome : AppEvent("about_home")

    /**
     * The Yes and No answers of the review dialog use separate keys under the "app_review" name,
     * each with the value "action".
     */
    class AppReviewDialogYesButtonClicked : AppEvent("app_review", mapOf("app_review_yes" to "action"))
    class AppReviewDialogNoButtonClicked : AppEvent("app_review", mapOf("app_review_no" to "action"))
}
