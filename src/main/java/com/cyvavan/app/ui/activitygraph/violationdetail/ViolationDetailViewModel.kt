/*
 * Holds the state of the violation comment editor and sends the comment to the server. The comment
 * text and a ViewState are exposed as read-only LiveData backed by private mutable copies. Init
 * seeds both from the starting string, and the screen then calls updateCommentText and updateState
 * as the user edits. sendComment moves the state to Submitting, then to Success or Error when the
 * repository call returns. The nested factory exists because the constructor needs the starting
 * string.
 */
package com.cyvavan.app.ui.activitygraph.violationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvavan.app.core.networking.Failure
import kotlinx.coroutines.launch
import app.violation.ViolationCommentRepository

class ViolationDetailViewModel(initialUserString: String?) : ViewModel() {

	private val repository = ViolationCommentRepository()

	private val mutableCommentText = MutableLiveData<String>()
	val commentText: LiveData<String> = mutableCommentText

	private val mutableState = MutableLiveData<ViewState>()
	val state: LiveData<ViewState> = mutableState

	init {
		// A null or blank start string, such as "  ", gives Empty without the keyboard; anything
		// else gives Initial. The raw string still becomes commentText either way.
		mutableState.value = if (initialUserString.isNullOrBlank()) {
			ViewState.Empty(showKeyboard = false)
		} else {
			ViewState.Initial
		}
		mutableCommentText.value = initialUserString
	}

	fun updateCommentText(text: String?) {
		// Null is stored as an empty string, so commentText is null only if the start value was
		// null and no update has happened since.
		mutableCommentText.value = text.orEmpty()
	}

	fun updateState(newState: ViewState) {
		mutableState.value = newState
	}

	fun sendComment(apiKey: String, hashId: String, managerComment: String?, driverComment: String?) {
		// This is set synchronously before launching, so observers see Submitting first. The later
		// results arrive through postValue.
		mutableState.value = ViewState.Submitting

		viewModelScope.launch {
			val result = repository.updateComment(apiKey, hashId, managerComment, driverComment)
			// A repository failure is reported as-is and ends the coroutine, so any data is
			// ignored.
			result.failure?.let { failure ->
				mutableState.postValue(
					ViewState.Error(
						failure = failure
					)
				)
				return@launch
			}

			val successData = result.data
			// Success needs non-null data and a status exactly equal to "success". For example,
			// "Success" or null data yields a generic UNEXPECTED error.
			if (successData != null && successData.status.contentEquals("success")) {
				// The saved text is the current commentText, trimmed, read when the reply arrives.
				// It is not the comments passed to sendComment.
				mutableState.postValue(
					ViewState.Success(
						savedComment = commentText.value?.trim().orEmpty()
					)
				)
			} else {
				mutableState.postValue(
					ViewState.Error(
						failure = Failure(Failure.Kind.UNEXPECTED, "Unexpected error happened while updating comment")
					)
				)
			}
		}
	}

	sealed class ViewState {
		object Initial : ViewState()
		object Idle : ViewState()
		object Submitting : ViewState()
		data class Empty(val showKeyboard: Boolean) : ViewState()
		data class Success(val savedComment: String?) : ViewState()
		data class Error(val failure: Failure) : ViewState()
	}

	class ViolationDetailViewModelFactory(
		private val initialUserString: String?,
	) : ViewModelProvider.Factory {
		/**
		 * Creates the model only for ViolationDetailViewModel or a supertype of it; any other
		 * class throws IllegalArgumentException.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			if (modelClass.isAssignableFrom(ViolationDetailViewModel::class.java)) {
				@Suppress("UNCHECKED_CAST")
				return ViolationDetailViewModel(initialUserString) as T
			}
			throw IllegalArgumentException("Unknown view model class")
		}
	}
}
