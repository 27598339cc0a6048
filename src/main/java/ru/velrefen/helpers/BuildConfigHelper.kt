/*
 * Exposes feature switches as functions: some read boolean or integer resources through the
 * application context on every call, the rest return a fixed false. Resource-backed values come
 * from resource files, so they can differ between builds without code changes, and nothing is
 * cached. App.context must already be set before any resource-backed function here is called.
 */
package ru.velrefen.helpers

import ru.velrefen.App
import ru.velrefen.R

object BuildConfigHelper {
	fun isShowPlanDateDoneRequest() = App.context.resources.getBoolean(
			R.bool.SHOW_PLAN_DATE_DONE_REQUEST)

	fun isShowServiceSmallCategory() = App.context.resources.getBoolean(
			R.bool.IS_SHOW_SERVICE_SMALL_CATEGORY)

	fun isShowPriceService() = App.context.resources.getBoolean(
			R.bool.IS_SHOW_PRICE_SERVICE)

	fun isShowAddressInRequest() = App.context.resources.getBoolean(
			R.bool.SHOW_ADDRESS_IN_REQUEST)

	fun isShowMessageNotDebt() = App.context.resources.getBoolean(
			R.bool.IS_SHOW_MESSAGE_NOT_DEBT)

	fun isShowPhotoInRequest() = App.context.resources.getBoolean(
			R.bool.SHOW_PHOTO_IN_REQUEST)

	fun isShowCommentInRequest() = App.context.resources.getBoolean(
			R.bool.SHOW_COMMENT_IN_REQUEST)

	fun isShowSubjectInRequest() = App.context.resources.getBoolean(
			R.bool.SHOW_SUBJECT_IN_REQUEST)

	fun isHcsRepairPaymentsAvailable() = App.context.resources.getBoolean(
			R.bool.HCS_REPAIR_PAYMENTS_AVAILABLE)

	fun isRequestKppAddTransportEnabled() = App.context.resources.getBoolean(
			R.bool.REQUEST_KPP_ADD_TRANSPORT_ENABLED)

	/**
	 * Visibility is stored as an integer resource, so it is compared with the view_visible integer
	 * resource instead of being read as a boolean; any other value yields false.
	 */
	fun isPoweredByVisible() = App.context.resources.getInteger(
			R.integer.SPLASH_POWERED_BY_VISIBILITY) ==
			App.context.resources.getInteger(R.integer.view_visible)

	fun isShowRateAppButton() = App.context.resources.getBoolean(R.bool.SHOW_RATE_APP_BUTTON)

	/**
	 * This and the other checks returning a literal false ignore resources entirely, so no
	 * resource file can turn them on; only a code change can.
	 */
	fun isCityBusiness() = false

	fun isCityHome() = false

	fun isDomestiq() = false

	fun isDomNaEfremova() = false

	fun isEditProfileAvailable() = App.context.resources.getBoolean(R.bool.IS_EDIT_PROFILE_AVAILABLE)

	fun isHarmonyGroup() = false

	fun isJukovka3() = false

	fun isKnightsBridge() = false

	fun isLas() = false

	fun isMeta() = false

	fun isMoe() = false

	fun isMonarch() = false

	fun isNevaTm() = false

	fun isNvs() = false

	fun isOrion() = false

	fun isPrimeHouse() = false

	fun isRbi() = false

	fun isSadKvartal() = false

	fun isSajva() = false

	fun isSgrc() = false

	fun isAtsg() = false
}
