/*
 * Feeds Paging's load state to a single footer row that RecyclerView shows only while the next
 * page is loading. The row's layout is fixed, so binding has nothing to fill in for any state.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.R

/** The footer of a paged list: a progress bar while the next page loads. */
class LoadingFooterAdapter : LoadStateAdapter<LoadingFooterAdapter.Holder>() {

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_loading_footer, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {}

    /**
     * Only Loading gives a row. NotLoading and Error give none, so a failed load leaves no footer
     * behind.
     */
    override fun displayLoadStateAsItem(loadState: LoadState) = loadState is LoadState.Loading
}
