/*
 * Three insurance checkbox kinds: house only, both, or life only.
 */
package ru.velrefen.modern.features.splitpayments.presentation.model

enum class InsuranceCheckBoxType { HOUSE, ALL, LIFE }
