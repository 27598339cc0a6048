package ru.zalsarel.domain.models

import com.google.gson.annotations.SerializedName

class UnreadMessages {

    /**
     * The annotation goes on the backing field so Gson maps the JSON key "value" to isValue.
     */
    @field:SerializedName("value")
    var isValue = false
        /**
         * Gson sets the field by reflection, so the private setter does not stop parsing.
         */
        private set
}
