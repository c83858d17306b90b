/*
 * Welcome screen whose buttons lead to the login screen, to the registration info opened over it,
 * or to the terms-of-service activity. The view binding exists only between onCreateView and
 * onDestroyView. The click handlers are private extension functions in the companion object. They
 * run with the fragment as receiver and are called from listeners that onViewCreated sets.
 */
package com.cyvavan.app.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cyvavan.app.R
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.info.model.InfoKind
import com.cyvavan.app.ui.conditions.TOSActivity
import app.databinding.PlayerControlsBinding
import androidx.navigation.fragment.findNavController

/** Welcome screen leading to the login screen, the registration info and the terms of service. */
class WelcomeFragment : Fragment() {

  private var _binding: PlayerControlsBinding? = null
  /**
   * Throws if read while no view exists, that is, before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  companion object {
    /** Navigates to the login screen and opens the registration info. */
    private fun WelcomeFragment.onRegisterInfoClick(@Suppress("UNUSED_PARAMETER") view: View) {
      // The fragment navigates before starting the info activity, which leaves the login screen
      // behind it.
      findNavController().navigate(R.id.fragment_login)
      openRegisterInfo()
    }

    /** Navigates to the login screen. */
    private fun WelcomeFragment.onInfoClick(@Suppress("UNUSED_PARAMETER") view: View) {
      findNavController().navigate(R.id.fragment_login)
    }

    /** Terms of Service link listener. */
    private fun WelcomeFragment.onTermsClick(@Suppress("UNUSED_PARAMETER") view: View) {
      openTermsOfService()
    }
  }

  private fun openRegisterInfo() =
    InfoActivity.open(requireActivity(), InfoKind.WL_REGISTER)

  private fun openTermsOfService() = startActivity(
    Intent(requireActivity(), TOSActivity::class.java).apply {
      putExtra("document_type", "terms_of_service")
    }
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = PlayerControlsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding drops the view references once the view is gone, while the fragment
    // itself may stay alive on the back stack.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.shareIcon.isVisible = false
    // The binding exposes the animation view as nullable, so this call runs only when the inflated
    // layout contains that view.
    binding.animation?.apply {
      setApplyingOpacityToLayersEnabled(true)
    }
    // Each listener forwards its view to a companion handler, and none of the three handlers uses
    // that view argument.
    binding.secondaryButton.setOnClickListener { onRegisterInfoClick(it) }
    binding.primaryButton.setOnClickListener { onInfoClick(it) }
    binding.timeText.setOnClickListener { onTermsClick(it) }
  }
}
