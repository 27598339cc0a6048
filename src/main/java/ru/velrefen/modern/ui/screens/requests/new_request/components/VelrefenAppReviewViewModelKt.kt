package ru.velrefen.modern.ui.screens.requests.new_request.components
