/*
 * A dialog fragment that shows the card list item layout as its content, sets its window
 * background once the view exists, and closes when the title text is tapped. The binding exists
 * only while the view does.
 */
package com.cyvavan.app.features.dashboard.real.company.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import app.databinding.CardListItemBinding

import util.DialogWindowUtil

class DriverRiskScoreDialog : DialogFragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: CardListItemBinding? = null
    /**
     * The !! throws NullPointerException if this is read outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = CardListItemBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping the destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after inflation, so the window and binding are both ready.
        DialogWindowUtil.setWindowBackground(this, 2131230950)

        binding.titleText.setOnClickListener { dismiss() }
    }
}
