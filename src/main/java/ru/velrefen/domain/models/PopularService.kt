/*
 * Holds display data for a popular service: name, price, popularity flag, icon URL and color
 * string.
 */
package ru.velrefen.domain.models

data class PopularService(
        var name: String? = null,
        var price: Float = 0f,
        var popular: Boolean? = null,
        var iconUrl: String? = null,
        var color: String? = null
) {
    companion object {
        /**
         * Copies fields one by one from a Service into a new instance, taking iconUrlBase for the
         * icon and the color as a string.
         */
        fun fromService(service: Service): PopularService {
            val popularService = PopularService()
            popularService.price = service.price
            popularService.name = service.name
            popularService.popular = service.getPopular()
            popularService.iconUrl = service.iconUrlBase
            popularService.color = service.getColorString()
            return popularService
        }
    }
}
