/*
 * Shows a confirmation dialog that asks whether to remove a payment method, using a three-text
 * layout where the message is static and the other two texts act as buttons. Tapping the remove
 * text passes the `paymentMethod` navigation argument to the activity-scoped `PaymentsViewModel`,
 * then closes the dialog. Tapping the cancel text only closes it.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvavan.app.R
import com.cyvavan.app.features.payments.privatepayments.PaymentsViewModel
import app.databinding.TripleTextBinding
import util.DialogWindowUtil

class RemovePaymentConfirmDialog : DialogFragment() {
    /**
     * Holds the binding only between `onCreateView` and `onDestroyView`. The `binding` getter
     * throws if read outside that window, so click handlers must not outlive the view.
     */
    private var _binding: TripleTextBinding? = null
    private val binding get() = _binding!!

    /**
     * `activityViewModels` returns the instance scoped to the host activity, so the removal
     * request reaches the same view model that other fragments of that activity use, not a
     * dialog-local copy.
     */
    private val viewModel: PaymentsViewModel by activityViewModels()
    /**
     * Parsed lazily from the fragment's arguments on first access. A missing or null
     * `paymentMethod` throws there.
     */
    private val args: RemovePaymentConfirmDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TripleTextBinding.inflate(inflater, container, false)

        DialogWindowUtil.setWindowBackground(this, R.drawable.dialog_background_primary)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            valueText.text = getString(R.string.remove_payment_method_value)

            with(titleText) {
                text = getString(R.string.common_remove)

                setOnClickListener {
                    // The removal request is issued before `navigateUp`. The view model is
                    // activity-scoped, so it is not cleared when the dialog closes.
                    viewModel.removePaymentMethod(args.paymentMethod)

                    findNavController().navigateUp()
                }
            }

            with(subtitleText) {
                text = getString(R.string.common_cancel)

                setOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
