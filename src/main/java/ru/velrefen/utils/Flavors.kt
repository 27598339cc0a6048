/*
 * String constants, one per flavor name, so flavor checks can compare against a shared value
 * instead of a repeated literal. The values are lowercase, and an equality check is
 * case-sensitive, so a new constant must match its flavor's spelling exactly.
 */
package ru.velrefen.utils

const val FLAVOR_CITY_HOME = "cityhome"
const val FLAVOR_DOMNAEFREMOVA = "domnaefremova"
const val FLAVOR_TERRITORIYARAZUMA = "territoriyarazuma"
const val FLAVOR_JUKOVKA3 = "jukovka3"
const val FLAVOR_KNIGHTSBRIDGE = "knightsbridge"
const val FLAVOR_LAS = "las"
const val FLAVOR_MOE = "moe"
const val FLAVOR_NEVA_TM = "nevatm"
const val FLAVOR_SAJVA = "sajvaservice"
const val FLAVOR_ATSG = "atsg"
const val FLAVOR_DBT = "dbt"

const val FLAVOR_NVS = "nvs"
const val FLAVOR_PRIMEHOUSE = "primehouse"
const val FLAVOR_DOMESTIQ = "domestiq"
const val FLAVOR_SADKVARTAL = "sadkvartal"
const val FLAVOR_MONARCH = "monarch"
const val FLAVOR_HARMONY_GROUP = "harmonygroup"
const val FLAVOR_SGRC = "sgrc"
const val FLAVOR_CITY_BUSINESS = "citybusiness"
const val FLAVOR_META = "metaevolution"
const val FLAVOR_RFP = "rfp"
const val FLAVOR_ORION = "orion"
const val FLAVOR_RBI = "rbi"
