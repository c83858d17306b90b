/*
 * Base fragment that inflates a RecyclerView layout and adds the flag divider once the view
 * exists. Filling the list is left to subclasses through initRecyclerView.
 */
package com.cyvavan.app.flaglists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.RecyclerViewBinding2

abstract class FlagListFragment : Fragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView; reading binding outside that
     * span throws.
     */
    private var _binding: RecyclerViewBinding2? = null
    protected val binding get() = _binding!!

    private fun setCountryRecyclerDivider() {
        binding.recyclerView.addItemDecoration(FlagDividerDecoration(requireContext()))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RecyclerViewBinding2.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, and each creation inflates a fresh binding, so each new
        // RecyclerView gets one decoration.
        setCountryRecyclerDivider()
    }

    /**
     * Subclasses decide when to call this; the optional code marks an initial selection, and null
     * means none.
     */
    abstract fun initRecyclerView(initialSelectedCode: String? = null)
}
