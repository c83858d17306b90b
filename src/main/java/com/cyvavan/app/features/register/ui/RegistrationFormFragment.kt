package com.cyvavan.app.features.register.ui

private const val FAMILY_NAME = "sans-serif-medium"
