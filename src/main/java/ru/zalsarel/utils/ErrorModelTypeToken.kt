/*
 * Carries ErrorModel as a Gson TypeToken so ErrorParser can deserialize error bodies.
 */
package ru.zalsarel.utils

import com.google.gson.reflect.TypeToken

import ru.zalsarel.domain.models.errors.ErrorModel

internal class ErrorModelTypeToken : TypeToken<ErrorModel>()
