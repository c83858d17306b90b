/*
 * Success screen shown after registration; its button and the back key both lead to LoginActivity,
 * and open starts it from any Context.
 */
package com.cyvavan.app.features.register.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.ui.login.LoginActivity
import app.databinding.AnimatedActionBinding

class RegisterSuccessActivity : BaseActivity() {

    private lateinit var binding: AnimatedActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnimatedActionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        this.binding.button.setOnClickListener {
            openLoginActivity()
        }
    }

    private fun openLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the current task first, so back from login cannot
        // return to the registration or success screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Replaces the default finish, so back goes to login rather than to the screen beneath.
     */
    override fun onBackPressed() {
        openLoginActivity()
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, RegisterSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
