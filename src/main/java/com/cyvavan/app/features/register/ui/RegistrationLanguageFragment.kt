/*
 * Shows the language list during registration, writes the chosen language into the
 * RegisterViewModel shared with the form, and then navigates back. Each time the shared language
 * value is observed, the adapter is rebuilt with that value's code preselected. The postponed
 * enter transition resumes once the parent is about to draw.
 */
package com.cyvavan.app.features.register.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import app.core.getSupportedLanguages
import com.cyvavan.app.features.language.models.Language
import com.cyvavan.app.flaglists.language.BaseLanguageFragment
import com.cyvavan.app.flaglists.language.LanguageAdapter2
import androidx.navigation.fragment.findNavController

class RegistrationLanguageFragment: BaseLanguageFragment() {
    private val viewModel by activityViewModels<RegisterViewModel>()

    override fun initRecyclerView(initialSelectedCode: String?) {
        languageAdapter = LanguageAdapter2(initialSelectedCode)
        languageAdapter.setOnLanguageSelected {
            // The callback receives an index into getSupportedLanguages(); the stored pair holds
            // the code first and the localized name second, matching how the form reads it.
            val language = Language(getSupportedLanguages()[it])
            viewModel.updateLanguage(Pair(language.code, requireContext().getString(language.getNameId())))
            findNavController().navigateUp()
        }
        binding.recyclerView.adapter = languageAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()

        viewModel.language.observe(viewLifecycleOwner) {
            initRecyclerView(it?.first)
            // Resume the enter transition once the parent is about to draw the new list.
            (view.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
        }
    }
}
