/*
 * RecyclerView holder base whose subclasses fill their view from one item in bind.
 */
package com.cyvavan.app.core.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableHolder<T>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}
