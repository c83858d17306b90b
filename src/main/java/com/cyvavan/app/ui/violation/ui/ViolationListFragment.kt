/*
 * Shows a paged list of violations, choosing a private or company list by the type of the hosting
 * activity. onViewCreated builds the adapter, attaches it with a loading footer, then starts two
 * collectors tied to the view lifecycle. One collector feeds paging data from the activity-scoped
 * view model into the adapter. The other turns load states into visibility for the list, empty
 * view, error layout and progress bar.
 */
package com.cyvavan.app.ui.violation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ContentListBinding
import com.cyvavan.app.R
import com.cyvavan.app.ui.violation.ui.driver.PrivateViolationActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import model.ViolationItem
import viewmodel.CalendarViewModel
import adapter.LoadingFooterAdapter
import adapter.ViolationAdapter
import adapter.ViolationSource
import adapter.ViolationViewHolder

class ViolationListFragment : Fragment() {
    private val viewModel: CalendarViewModel by activityViewModels()
    private var _binding: ContentListBinding? = null
    /**
     * Assigned only in onViewCreated; reading it earlier throws.
     */
    private lateinit var adapter: PagingDataAdapter<ViolationItem, ViolationViewHolder>
    /**
     * Throws after onDestroyView, so only view-lifecycle code may use it.
     */
    private val binding
        get() = _binding!!

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a submission still in progress when newer paging data arrives.
            viewModel.violationFlow().collectLatest {
                adapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->

                val isListEmpty =
                    loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0

                // Empty means the refresh finished with no items, e.g. NotLoading with itemCount 0
                // shows emptyLayout and hides the list.
                binding.recyclerView.isVisible = !isListEmpty
                binding.emptyLayout.isVisible = isListEmpty
                // Set separately from the empty check: during an Error refresh, refresh is not
                // NotLoading, so the list stays visible too.
                binding.contentLayout.isVisible = loadStates.refresh is LoadState.Error

                // Reads the paging source's refresh state rather than the combined one.
                val isRefreshing = loadStates.source.refresh is LoadState.Loading

                // While loading, only the progress bar is shown
                if (isRefreshing) {
                    // Overrides the visibility set just above, so this must come after those
                    // assignments.
                    binding.recyclerView.isVisible = false
                    binding.emptyLayout.isVisible = false
                }

                // Shown only while the refresh state is Loading, so the list and the empty view are
                // hidden underneath it.
                binding.progressBar.isVisible = isRefreshing
            }


        }
    }


    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        // The footer reflects append loading states below the list.
        binding.recyclerView.adapter =
            adapter.withLoadStateFooter(
                LoadingFooterAdapter(),
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ContentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity's type picks the footer text, the empty message and the owner type.
        val viewModelViolationSource: ViolationAdapter =
            if (requireActivity() is PrivateViolationActivity) {
                binding.footerText.text = getString(R.string.private_violations_footer)
                binding.statusText.text = getString(R.string.violation_empty_private)
                ViolationAdapter(
                    source = ViolationSource.Default,
                    owner = ViolationAdapter.OwnerType.PRIVATE
                )
            } else {
                binding.footerText.text = getString(R.string.violations_company_footer)
                binding.statusText.text = getString(R.string.violation_empty_company)
                ViolationAdapter(source = ViolationSource.Default, owner = ViolationAdapter.OwnerType.COMPANY)
            }
        // Must be assigned before the two calls below, which both read it.
        adapter = viewModelViolationSource
        setupRecyclerView()
        initObservers()
    }
}
