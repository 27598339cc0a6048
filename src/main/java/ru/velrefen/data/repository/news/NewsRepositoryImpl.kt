package ru.velrefen.data.repository.news

private const val VISIBLE_ADVERTS_COUNT = 10
