/*
 * Shows the subscriptions from the activity-scoped PaymentsViewModel and lets the user pick a new
 * plan, then starts a plan change using the payment method from the navigation arguments. The
 * subscriptions observer rebuilds the adapter with the current selection, and clicks in the list
 * are sent back to the view model. The selection observer then enables or disables the second
 * button. Both buttons pop the back stack, and the enter transition waits until the parent is
 * about to draw.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ScrollTwoButtonBinding
import com.cyvavan.app.features.payments.privatepayments.PaymentsViewModel

class SubscriptionSelectFragment : Fragment() {

    /**
     * Scoped to the activity, so the subscriptions and the new selection are shared with other
     * fragments using it and outlive this fragment.
     */
    private val viewModel: PaymentsViewModel by activityViewModels()
    private val args: SubscriptionSelectFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if it is read outside
     * that span.
     */
    private var _binding: ScrollTwoButtonBinding? = null
    private val binding
        get() = _binding!!

    private lateinit var adapter: SubscriptionSelectAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollTwoButtonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started again on the parent's pre-draw below, so the transition runs only after the
        // layout is ready.
        postponeEnterTransition()

        setupObservers()
        binding.secondButton.setOnClickListener {
            // This click can fire only while the selection observer has the button enabled, which
            // needs a non-null selection whose type differs from the current one.
            viewModel.startChangeSubscriptionPlanProcess(
                args.paymentMethod,
                viewModel.getNewSelectedSubscriptionType()!!
            )

            findNavController().popBackStack()
        }
        binding.firstButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // If the view has no ViewGroup parent, the safe cast yields null and the postponed
        // transition is not started here.
        val parent = view.parent as? ViewGroup
        parent?.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    private fun setupObservers() {
        // Each emission replaces the adapter and passes it the selection the view model holds at
        // that moment.
        viewModel.subscriptions.observe(viewLifecycleOwner) { subscriptions ->
            adapter = SubscriptionSelectAdapter(
                subscriptions,
                viewModel.getNewSelectedSubscriptionType(),
                onSubscriptionClickListener = { viewModel.updateNewSelectedSubscription(it) }
            )

            binding.recyclerView.adapter = adapter
        }

        viewModel.newSelectedSubscription.observe(viewLifecycleOwner) { subscription ->
            if (subscription == null) {
                binding.secondButton.isEnabled = false
            } else {
                // Picking the plan already active keeps the button disabled; for example, a
                // current type A and a selected type A give false.
                binding.secondButton.isEnabled = subscription.type != viewModel.getCurrentSubscriptionType()
            }
        }
    }
}
