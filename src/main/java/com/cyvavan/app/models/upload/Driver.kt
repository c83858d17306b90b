package com.cyvavan.app.models.upload

/**
 * The driver that the server found in an analysed card file.
 */
class Driver(val name: String?, val surname: String?)
