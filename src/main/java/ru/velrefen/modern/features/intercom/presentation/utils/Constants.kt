/*
 * Shared constants for the intercom screens: a log tag, production and test WebSocket proxy
 * endpoints, a default door auto-close delay, and two test RTSP stream addresses.
 */
package ru.velrefen.modern.features.intercom.presentation.utils

const val SIP_TAG = "SIP"
const val RUBETEK_PROD_WSS_SERVER = "wss://webrtc-proxy.iot.rubetek.com/wsproxy"
const val RUBETEK_TEST_WSS_SERVER = "wss://webrtc-proxy.test2.iot.rubetek.com/wsproxy"
const val DEFAULT_DOOR_AUTO_CLOSE_DELAY = 15_000L

const val TEST_RTSP_URL =
    "rtsp://test.pm.iot.rubetek.com:34567/RTSP_STREAM_TOKEN_PLACEHOLDER_1"

const val TEST_RTSP_URL2 =
    "rtsp://test.pm.iot.rubetek.com:34567/RTSP_STREAM_TOKEN_PLACEHOLDER_2"
