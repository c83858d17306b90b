/*
 * Shows the user's notifications in a swipeable list, loading them through NotifyViewModel each
 * time the activity starts and dropping those subscriptions when it stops. A swipe removes the row
 * at once and shows an undo snackbar. The delete request is sent only when that snackbar is
 * dismissed without undo, and a failed delete puts the row back. The "has_notifications"
 * preference and a placeholder row follow the list: when it empties, the flag goes false and the
 * placeholder appears, and restoring a row reverses both.
 */
package com.cyvavan.app.ui.notifications

import adapters.ItemAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import app.core.AppModule
import app.core.PushTokenRegistrar
import app.databinding.RelativeRecyclerBinding2
import diff.DiffCallback
import extensions.setActionBarTitle
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.item.DescriptionItem2
import holders.NotifyHolder
import app.ui.list.BindableItem
import viewmodels.NotifyViewModel

class NotifyActivity : BaseActivity() {
    /**
     * Passed as the factory for the view model below. Being lazy, it reads "time_zone" (empty by
     * default) only when viewModel is first used.
     */
    private val timeZone by lazy { AppModule.provideRecordRepository(userPreferences.getString("time_zone", "")) }
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            timeZone
        ).get(NotifyViewModel::class.java)
    }
    private val userPreferences by lazy { App.instance.userPreferencesComponent.userPreferences() }
    private lateinit var binding: RelativeRecyclerBinding2
    /**
     * Holds the latest undo snackbar; each swipe replaces it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Emptied with clear() in onStop rather than disposed, so the same container takes new
     * subscriptions on the next onStart.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val adapter = ItemAdapter<BindableItem>()
    private val itemTouchHelper by lazy { ItemTouchHelper(swipeCallback) }

    /**
     * Registered as a field initializer so registration happens before the activity starts. Only a
     * granted result produces feedback.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        showPermissionResult(isGranted)
    }

    /**
     * Drag directions are 0, so rows can only be swiped, either left or right.
     */
    private val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {

        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Only notification rows can be swiped away; the placeholder row cannot.
            return if (adapter.items.getOrNull(viewHolder.adapterPosition) !is NotifyHolder)
                // A position of -1 (no position) makes getOrNull return null, which also falls
                // here, so such a row cannot be swiped.
                0
            else
                super.getSwipeDirs(recyclerView, viewHolder)
        }


        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = true

        // The item and its position are captured before removal so undo can put the row back where
        // it was; for example, swiping index 2 of 3 keeps 2 and leaves two rows.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
            val notificationHolder = adapter.getItem(position)
            showUndoSnackbar(notificationHolder, position)
            adapter.removeItem(position)
            adapter.notifyItemRemoved(position)
            // The view model gets the list without the swiped row before any server delete
            // happens.
            viewModel.updateNotifications(adapter.items)
            if (adapter.items.isEmpty()) clearNotificationFlag()
        }
    }

    private fun diffAndUpdate(
        old: List<BindableItem>,
        list: List<BindableItem>
    ) {
        // The adapter holds the new list before the diff is dispatched, so rebinding after the
        // diff reads the new contents.
        adapter.items.clear()
        adapter.addAll(list)
        val diffResult = DiffUtil.calculateDiff(DiffCallback(old as List<NotifyHolder>, list as List<NotifyHolder>))
        diffResult.dispatchUpdatesTo(adapter)
    }

    /**
     * The placeholder is added only here, once the list has become empty.
     */
    private fun clearNotificationFlag() {
        userPreferences.saveBoolean("has_notifications", false)
        adapter.setPlaceholder(DescriptionItem2(""))
    }

    private fun showPermissionResult(granted: Boolean) {
        if (granted) Toast.makeText(this, getString(R.string.push_permission_granted), Toast.LENGTH_LONG).show()
    }

    private fun setupRecyclerView() {
        supportActionBar?.setActionBarTitle(getString(R.string.notifications_title))
        binding.recyclerView.apply {
            adapter = this@NotifyActivity.adapter
            layoutManager = LinearLayoutManager(this@NotifyActivity)
        }
    }

    private fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Restores the flag and removes the placeholder before re-inserting, so the row goes back at
     * its old index without the placeholder shifting it.
     */
    private fun restoreRow(holder: BindableItem, position: Int) {
        userPreferences.saveBoolean("has_notifications", true)
        adapter.removePlaceholder()
        adapter.addItem(holder, position)
        // Redraws every row, covering both the placeholder removal and the insertion.
        adapter.notifyDataSetChanged()
    }

    private fun showUndoSnackbar(
        holder: BindableItem,
        position: Int
    ) {
        // Shared by the action and the dismiss callback. Pressing the action dismisses the
        // snackbar, and the callback then sees true and skips the delete.
        var undoPressed = false
        // Indefinite length keeps undo available until the action is pressed or the snackbar is
        // dismissed another way, such as a newer snackbar replacing it, which sends the older
        // row's delete.
        snackbar = Snackbar
            .make(binding.container, getString(R.string.notification_removed), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.undo_string) {
                restoreRow(holder, position)
                undoPressed = true
            }
            .setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The removal is only sent to the server once undo can no longer be pressed
                    if (undoPressed)
                        return
                    viewModel.deleteNotification(
                        userPreferences.getString("apiKey", ""),
                        (holder as NotifyHolder).id
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, {
                            // The server kept the notification, so it is shown again.
                            restoreRow(holder, minOf(position, adapter.items.size))
                            // Position is clamped because the list may have shrunk meanwhile; for
                            // example, position 4 with 2 items becomes index 2, the end. The
                            // restored list is then pushed back to the view model.
                            viewModel.updateNotifications(adapter.items)
                        })
                        .addTo(disposables)
                }
            })
        snackbar?.show()
    }

    private fun setupObservers() {
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        // Runs on every onStart, so returning to the activity reloads the list. The API key
        // defaults to an empty string.
        viewModel.loadNotifications(userPreferences.getString("apiKey", ""))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                adapter.removePlaceholder()
                if (adapter.items.isEmpty()) {
                    adapter.addAll(list)
                } else {
                    // A copy is taken because diffAndUpdate clears adapter.items before diffing,
                    // which would otherwise empty the old list too.
                    diffAndUpdate(adapter.items.toList(), list)
                }
                if (adapter.items.isEmpty()) clearNotificationFlag()
            }, {
                // A failed load shows the placeholder only when no rows are already displayed.
                if (adapter.items.isEmpty()) clearNotificationFlag()
            }).addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelativeRecyclerBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Called on every creation, before the permission request.
        PushTokenRegistrar.registerPushToken()
        // The runtime POST_NOTIFICATIONS permission exists only from Android 13 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestNotificationPermission()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the load and any pending delete subscriptions. A delete that fails after this
        // point no longer restores its row.
        disposables.clear()
    }
}
