package com.cyvavan.app.features

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.UserPreferences
import com.cyvavan.app.App
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf
import stub.AccountStatus
import stub.StubServer

// Test-side helpers for the account and settings screens: a signed-in user in the app's preferences
// and lookups of the views the user sees and taps.

/** Creates an account on [server] and stores it as the signed-in user, as the status call would. */
fun signIn(server: StubServer, type: UserPreferences.AccountType, role: UserPreferences.UserRole, password: String = "secret1",
           status: AccountStatus = AccountStatus(companyType = type.value, roles = listOf(role.value))): String {
    val email = "u${System.nanoTime()}@example.com"
    val key = server.createAccount(email, password, status)
    prefs().apply {
        saveString("apiKey", key)
        setUserType(type)
        setUserRole(role)
        saveBoolean("is_driver", role == UserPreferences.UserRole.DRIVER)
        setEmail(email)
        setUsername(status.username)
    }
    return key
}

fun prefs(): UserPreferences = App.instance.userPreferencesComponent.userPreferences()

/**
 * Runs the main looper for ~5 s, or until [done] holds (network replies come from another thread), at most a minute;
 * a [done] that throws because its view is not there yet counts as not holding.
 */
fun settle(done: (() -> Boolean)? = null) {
    repeat(if (done == null) 50 else 600) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done != null && runCatching(done).getOrDefault(false)) return
        Thread.sleep(100)
    }
}

/** Scrolls [list] until a row shows [text]; returns that row. */
fun row(list: RecyclerView, text: String): View {
    for (i in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        var view: View = list.all().firstOrNull { it is TextView && it.isShown && it.text.toString() == text } ?: continue
        while (view.parent !== list) view = view.parent as View
        return view
    }
    throw AssertionError("no row shows $text")
}

fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

fun View.field(hint: String): TextInputLayout = all().filterIsInstance<TextInputLayout>().first { it.hint.toString() == hint }

fun View.type(hint: String, text: String) { field(hint).editText!!.setText(text); settle() }

fun View.button(text: String): Button = all().filterIsInstance<Button>().first { it.text.toString() == text }

/** Clicks the row that shows [text]: the text view itself or the nearest parent that listens for clicks. */
fun View.tap(text: String) {
    var view: View = all().filterIsInstance<TextView>().first { it.text.toString() == text }
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
    settle()
}
