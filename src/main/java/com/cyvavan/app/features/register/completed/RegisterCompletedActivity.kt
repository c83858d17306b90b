/*
 * Shows a completion screen whose action button and back key both open the login screen as a fresh
 * task with the old task cleared, so back navigation cannot return here.
 */
package com.cyvavan.app.features.register.completed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.ui.login.LoginActivity
import app.databinding.DetailPanelBinding

internal class RegisterCompletedActivity : BaseActivity() {

  companion object {

    fun open(context: Context) {
      val intent = Intent(context, RegisterCompletedActivity::class.java)
      context.startActivity(intent)
    }
  }

  private lateinit var binding: DetailPanelBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DetailPanelBinding
      .inflate(layoutInflater)
    setContentView(binding.root)

    binding.actionButton.setOnClickListener {
      openLoginActivity()
    }
  }

  /**
   * Overrides back so it never simply finishes this screen.
   */
  override fun onBackPressed() {
    openLoginActivity()
  }

  private fun openLoginActivity() {
    val intent = Intent(this, LoginActivity::class.java)
      .apply {
        // Clearing the task drops this screen and everything beneath it from the back stack.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }
    startActivity(intent)
  }

}
