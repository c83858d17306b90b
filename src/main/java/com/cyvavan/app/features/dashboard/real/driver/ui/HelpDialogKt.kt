/*
 * Holds the bundle key under which HelpDialog stores its help key.
 */
@file:JvmName("HelpDialogKt")

package com.cyvavan.app.features.dashboard.real.driver.ui

const val ARG_HELP_KEY = "help_key"
