package ru.velrefen.modern.ui.components.counters
