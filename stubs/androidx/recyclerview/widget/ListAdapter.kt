// Stand-in for androidx.recyclerview ListAdapter: an adapter over a submitted list that binds again only what changed.
package androidx.recyclerview.widget

abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> protected constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    var currentList: List<T> = emptyList()
        private set

    /**
     * Shows [list] at once: when each position keeps the same item, only those whose contents changed are bound
     * again; otherwise the rows are made anew.
     */
    fun submitList(list: List<T>?) {
        val old = currentList
        val new = list.orEmpty().toList()
        currentList = new
        if (old.size == new.size && old.indices.all { diffCallback.areItemsTheSame(old[it], new[it]) }) {
            old.indices.filterNot { diffCallback.areContentsTheSame(old[it], new[it]) }.forEach(::notifyItemChanged)
        } else {
            notifyDataSetChanged()
        }
    }

    protected fun getItem(position: Int): T = currentList[position]

    override fun getItemCount() = currentList.size
}
