/*
 * Shows one violation's time, severity and descriptions, and lets the current user edit only their
 * own comment while the other party's comment is shown read-only. The account type and role in
 * user preferences decide which comment owner is editable and which of the two field rows the
 * lateinit view references point at. The comment view model is built from that owner's stored
 * comment, so setupCommentOwner must run before that view model is first touched. The view model's
 * state drives icon visibility and edit mode, icon clicks and typing push new states back, and
 * each successful save is also passed to the settings view model shared with the grandparent
 * fragment.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import app.core.DateUtils
import app.core.KeyboardUtil
import app.databinding.EditFormBinding
import app.preferences.UserPreferences
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.models.activitygraph.Severity
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.severity
import com.cyvavan.app.ui.activitygraph.violationdetail.ViolationDetailViewModel.ViewState
import com.cyvavan.app.ui.activitygraph.violationdetail.ViolationDetailViewModel.ViolationDetailViewModelFactory
import viewmodel.SettingsViewModel2
import app.violation.CommentOwner
import app.violation.ViolationDetailDialogArgs
import java.util.concurrent.TimeUnit
import com.cyvavan.app.core.extensions.afterTextChanged
import com.cyvavan.app.core.extensions.toast
import extensions.observeValue

class ViolationDetailDialog : DialogFragment() {

    private lateinit var userPrefs: UserPreferences

    /**
     * Navigation arguments; its violation is the one object read by every bind and submit step in
     * this dialog.
     */
    private val violationViewModel: ViolationDetailDialogArgs by navArgs()

    /**
     * Scoped to the grandparent fragment so the same instance is shared with it;
     * requireParentFragment throws if the dialog is not nested two fragment levels deep.
     */
    private val settingsViewModel: SettingsViewModel2 by viewModels({ requireParentFragment().requireParentFragment() })

    /**
     * The factory block runs lazily on first access and reads editableCommentOwner, which throws
     * if setupCommentOwner has not assigned it yet; the view model is seeded with the stored
     * comment of the owner being edited.
     */
    private val detailViewModel: ViolationDetailViewModel by viewModels {
        when (editableCommentOwner) {
            CommentOwner.DRIVER -> {
                ViolationDetailViewModelFactory(violationViewModel.violation.comments.driverComment)
            }
            CommentOwner.MANAGER -> {
                ViolationDetailViewModelFactory(violationViewModel.violation.comments.managerComment)
            }
        }
    }

    private var _binding: EditFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * These five are assigned together only in setupCommentOwner and point either at the
     * driver-comment row (titleTask and its icons) or at the manager-comment row (userName and its
     * icons).
     */
    private lateinit var interactiveEditText: AppCompatEditText
    private lateinit var activeEditIcon: ImageView
    private lateinit var activeSubmitIcon: ImageView
    private lateinit var activeProgressBar: ProgressBar
    private lateinit var editableCommentOwner: CommentOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 1 fully darkens what is behind the dialog; this runs in onStart because
        // the dialog window exists by then.
        dialog?.window?.setDimAmount(1f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPrefs = App.instance.userPreferencesComponent.userPreferences()
        val violation = violationViewModel.violation

        // Order matters: setupCommentOwner must come before bindComments, observeViewState and
        // setIconListeners, which use the lateinit views and the lazily built detailViewModel.
        bindViolation(violation)
        setupCommentOwner()
        bindComments(violation)
        observeViewState(violation)
        setIconListeners(violation)
    }

    /**
     * The edit icon opens the field for editing. The submit icon sends both comments with only the
     * editable one replaced by the current text.
     */
    private fun setIconListeners(violation: Violation) {
        activeEditIcon.setOnClickListener {
            setEditMode(true, interactiveEditText)
            detailViewModel.updateState(ViewState.Idle)
        }
        activeSubmitIcon.setOnClickListener {
            KeyboardUtil.hideKeyboard(interactiveEditText, requireContext())
            when (editableCommentOwner) {
                CommentOwner.MANAGER -> {
                    // Both branches pass the manager comment before the driver comment. The edited
                    // text is trimmed, so "  late start " is sent as "late start"; a null text
                    // stays null.
                    detailViewModel.sendComment(
                        userPrefs.getApiKey(),
                        violation.comments.hashId,
                        detailViewModel.commentText.value?.trim() ?: detailViewModel.commentText.value,
                        violation.comments.driverComment
                    )
                }
                CommentOwner.DRIVER -> {
                    detailViewModel.sendComment(
                        userPrefs.getApiKey(),
                        violation.comments.hashId,
                        violation.comments.managerComment,
                        detailViewModel.commentText.value?.trim() ?: detailViewModel.commentText.value
                    )
                }
            }
        }
    }

    /**
     * Initial is read-only with the edit icon, Idle is editable with the submit icon, and
     * Submitting shows only the progress bar. Success and Error act once and then move the state
     * on themselves.
     */
    private fun observeViewState(violation: Violation) {
        detailViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                ViewState.Initial -> {
                    showEditIcon()
                    setEditMode(false, interactiveEditText)
                }
                ViewState.Idle -> {
                    showSubmitIcon()
                    // Idle also focuses the field and raises the keyboard, so tapping the edit
                    // icon leads straight into typing.
                    setEditMode(true, interactiveEditText, true)
                }
                ViewState.Submitting -> {
                    showLoading()
                    setEditMode(false, interactiveEditText)
                }
                is ViewState.Success -> {
                    // getString and requireContext would throw once the fragment is detached, so
                    // the toast is skipped then.
                    if (activity != null) {
                        val message = getString(R.string.comment_added_successfully_message)
                        requireContext().toast(message, Toast.LENGTH_SHORT)
                    }
                    // A blank saved comment clears the field and goes to Empty(false), with no
                    // icons and no keyboard. Any other text is shown and the field returns to
                    // read-only Initial.
                    if (state.savedComment.isNullOrBlank()) {
                        interactiveEditText.setText("")
                        detailViewModel.updateState(ViewState.Empty(false))
                    } else {
                        interactiveEditText.setText(state.savedComment)
                        detailViewModel.updateState(ViewState.Initial)
                    }
                    // The owner is passed so the shared settings view model records the text
                    // against the right comment of this violation.
                    settingsViewModel.saveComment(
                        violation.comments.hashId,
                        state.savedComment,
                        editableCommentOwner
                    )
                }
                is ViewState.Error -> {
                    if (activity != null) {
                        val message = getString(R.string.unable_add_comment_message)
                        requireContext().toast(message, Toast.LENGTH_SHORT)
                    }
                    val message = "Failed to add a comment: ${state.failure.message}"
                    SlackErrorReporter.reportErrorMessage(message)
                    // Going back to Idle leaves the typed text in an editable field with the
                    // submit icon, so the user can retry.
                    detailViewModel.updateState(ViewState.Idle)
                }
                is ViewState.Empty -> {
                    // Empty shows no icons but keeps the field editable; typing then moves the
                    // state to Idle through the text listener.
                    hideAllIcons()
                    setEditMode(true, interactiveEditText, state.showKeyboard)
                }
                else -> {
                    // Any other state is reported and then rethrown, which crashes the dialog
                    // rather than leaving the icons undefined.
                    val message = "Unknown icon state for ViolationDialogFragment"
                    val exception = IllegalArgumentException(message)
                    SlackErrorReporter.reportThrowable(exception)
                    throw exception
                }
            }
        })
        detailViewModel.commentText.observeValue(viewLifecycleOwner) { text ->
            if (!text.isNullOrEmpty()) {
                // This setText runs before addCommentTextListener, so filling the stored comment
                // does not itself push text back or force the Idle state.
                interactiveEditText.setText(text)
            }
            // Only the first value fills the field; later values come from the field itself, so the
            // listener is added once instead of on every keystroke.
            detailViewModel.commentText.removeObservers(viewLifecycleOwner)
            addCommentTextListener()
        }
    }

    private fun bindViolation(violation: Violation) {
        // violation.start is in seconds and is converted to milliseconds before formatting in the
        // settings time zone; for example, 90 becomes 90000.
        binding.firstName.text = DateUtils.formatTime(
            TimeUnit.SECONDS.toMillis(violation.start.toLong()),
            settingsViewModel.timeZone
        )
        val severity = violation.severity()
        // Each known severity gets its own background drawable on the description view; any other
        // value keeps the layout's default background.
        when (severity) {
            Severity.MINOR -> {
                binding.description.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.severity_minor
                )
            }
            Severity.MOST_SERIOUS -> {
                binding.description.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.severity_most_serious
                )
            }
            Severity.SERIOUS -> {
                binding.description.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.severity_serious
                )
            }
            Severity.VERY_SERIOUS -> {
                binding.description.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.severity_very_serious
                )
            }
            else -> {
                // ignore
            }
        }
        // The minor description fills the note view and the major one fills the heading.
        binding.note.text = violation.description.minor
        binding.heading.text = violation.description.major
    }

    /**
     * Each of these four helpers sets all three views, so exactly one of them, or none, is left
     * visible.
     */
    private fun showEditIcon() {
        activeEditIcon.visibility = View.VISIBLE
        activeSubmitIcon.visibility = View.GONE
        activeProgressBar.visibility = View.GONE
    }

    private fun showSubmitIcon() {
        activeEditIcon.visibility = View.GONE
        activeSubmitIcon.visibility = View.VISIBLE
        activeProgressBar.visibility = View.GONE
    }

    private fun showLoading() {
        activeEditIcon.visibility = View.GONE
        activeSubmitIcon.visibility = View.GONE
        activeProgressBar.visibility = View.VISIBLE
    }

    private fun hideAllIcons() {
        activeEditIcon.visibility = View.GONE
        activeSubmitIcon.visibility = View.GONE
        activeProgressBar.visibility = View.GONE
    }

    private fun setEditMode(enable: Boolean, editText: AppCompatEditText, showKeyboard: Boolean = false) {
        // When the fragment is detached requireContext would throw, so the field is left as it is.
        if (activity == null) {
            return
        }
        if (enable) {
            editText.isFocusableInTouchMode = true
            editText.isLongClickable = true
            editText.isFocusable = true
            editText.isCursorVisible = true
            // The primary-colour tint marks the field as editable, and the transparent tint below
            // makes a read-only field look like plain text.
            editText.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.colorPrimary)
            if (showKeyboard) {
                editText.requestFocus()
                // The cursor is placed at the end of the existing text; a null text gives position
                // 0.
                editText.setSelection(editText.text?.length ?: 0)
                KeyboardUtil.showKeyboard(editText, requireContext())
            }
        } else {
            editText.isFocusableInTouchMode = false
            editText.isLongClickable = false
            editText.isFocusable = false
            editText.isCursorVisible = false
            editText.clearFocus()
            editText.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), android.R.color.transparent)
            KeyboardUtil.hideKeyboard(editText, requireContext())
        }
    }

    private fun setupCommentOwner() {
        // PRIVATE accounts and business DRIVER roles edit the driver row; business ADMIN and USER
        // roles edit the manager row. Any other role or an UNKNOWN type is reported and thrown, so
        // the dialog cannot open.
        when (userPrefs.getUserType()) {
            UserPreferences.AccountType.PRIVATE -> {
                editableCommentOwner = CommentOwner.DRIVER
                interactiveEditText = binding.titleTask
                activeEditIcon = binding.emailIcon
                activeSubmitIcon = binding.titleTaskIcon
                activeProgressBar = binding.progressBarEmail
            }

            UserPreferences.AccountType.BUSINESS -> {
                when (userPrefs.getUserRole()) {
                    UserPreferences.UserRole.ADMIN, UserPreferences.UserRole.USER -> {
                        editableCommentOwner = CommentOwner.MANAGER
                        interactiveEditText = binding.userName
                        activeEditIcon = binding.nameIcon
                        activeSubmitIcon = binding.userNameIcon
                        activeProgressBar = binding.progressBarName
                    }
                    UserPreferences.UserRole.DRIVER -> {
                        editableCommentOwner = CommentOwner.DRIVER
                        interactiveEditText = binding.titleTask
                        activeEditIcon = binding.emailIcon
                        activeSubmitIcon = binding.titleTaskIcon
                        activeProgressBar = binding.progressBarEmail
                    }
                    else -> {
                        val message = "Invalid role provided for ViolationDialogFragment: ${userPrefs.getUserRole().value}"
                        val exception = IllegalArgumentException(message)
                        SlackErrorReporter.reportThrowable(exception)
                        throw exception
                    }
                }
            }
            UserPreferences.AccountType.UNKNOWN -> {
                val message = "Unknown type provided for ViolationDialogFragment"
                val exception = IllegalArgumentException(message)
                SlackErrorReporter.reportThrowable(exception)
                throw exception
            }
        }
    }

    private fun bindComments(violation: Violation) {
        // Sets up the row that is not editable. PRIVATE accounts hide the manager row entirely and
        // retitle the headline, while business roles keep the other party's comment visible but
        // read-only with its icons hidden.
        when (userPrefs.getUserType()) {
            UserPreferences.AccountType.PRIVATE -> {
                binding.userName.visibility = View.GONE
                binding.userNameIcon.visibility = View.GONE
                binding.nameIcon.visibility = View.GONE
                binding.progressBarName.visibility = View.GONE
                binding.email.visibility = View.GONE
                binding.viewHeadline.text = getString(R.string.driver_comment_title_text)
            }
            UserPreferences.AccountType.BUSINESS -> {
                when (userPrefs.getUserRole()) {
                    UserPreferences.UserRole.ADMIN, UserPreferences.UserRole.USER -> {
                        binding.titleTaskIcon.visibility = View.GONE
                        binding.emailIcon.visibility = View.GONE
                        binding.progressBarEmail.visibility = View.GONE
                        // When the driver has not commented, a placeholder string is shown
                        // instead; it sits in a read-only field, so it cannot be submitted as the
                        // manager's text.
                        if (violation.comments.driverComment.isNullOrBlank()) {
                            binding.titleTask.setText(R.string.no_comment)
                        } else {
                            binding.titleTask.setText(violation.comments.driverComment)
                        }
                        setEditMode(false, binding.titleTask)
                    }
                    UserPreferences.UserRole.DRIVER -> {
                        binding.userNameIcon.visibility = View.GONE
                        binding.nameIcon.visibility = View.GONE
                        binding.progressBarName.visibility = View.GONE
                        if (violation.comments.managerComment.isNullOrBlank()) {
                            binding.userName.setText(R.string.no_comment)
                        } else {
                            binding.userName.setText(violation.comments.managerComment)
                        }
                        setEditMode(false, binding.userName)
                    }
                    else -> {
                        val message = "Invalid role provided for ViolationDialogFragment: ${userPrefs.getUserRole().value}"
                        val exception = IllegalArgumentException(message)
                        SlackErrorReporter.reportThrowable(exception)
                        throw exception
                    }
                }
            }
            UserPreferences.AccountType.UNKNOWN -> {
                val message = "Unknown type provided for ViolationDialogFragment"
                val exception = IllegalArgumentException(message)
                SlackErrorReporter.reportThrowable(exception)
                throw exception
            }
        }
    }

    /**
     * Attached once, from the first commentText value. From then on every edit copies the text
     * into the view model and switches to Idle unless it is already Idle, so the submit icon
     * appears after typing from Initial or Empty.
     */
    private fun addCommentTextListener() {
        interactiveEditText.afterTextChanged {
            detailViewModel.updateCommentText(it)
            if (detailViewModel.state.value != ViewState.Idle) {
                detailViewModel.updateState(ViewState.Idle)
            }
        }
        // Enter or the Done action only clears focus. Returning false leaves the event unconsumed,
        // so the default handling for it still runs.
        interactiveEditText.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                interactiveEditText.clearFocus()
            }
            false
        }
    }
}
