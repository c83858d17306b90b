/*
 * Shows a confirmation screen after a reset request and leads back to login. Both the button and
 * the back key call openLoginActivity.
 */
package com.cyvavan.app.ui.reset

import android.content.Intent
import android.os.Bundle
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.ui.login.LoginActivity
import app.databinding.AnimatedEmptyStateBinding

class ResetPasswordSuccessActivity : BaseActivity() {

    private lateinit var binding: AnimatedEmptyStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnimatedEmptyStateBinding.inflate(layoutInflater)
        val layoutBinding = binding
        setContentView(layoutBinding.root)
        binding.button.setOnClickListener {
            openLoginActivity()
        }
    }

    override fun onBackPressed() {
        // Back does not return to the reset form.
        openLoginActivity()
    }

    private fun openLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the task first, so login becomes the only screen left.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
