package com.cyvavan.app.models

/**
 * The server's answer to a push-token registration.
 */
class PushTokenResponse(val status: String)
