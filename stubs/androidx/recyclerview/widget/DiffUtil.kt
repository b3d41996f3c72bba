// Stand-in for androidx.recyclerview DiffUtil: the callback with which a ListAdapter tells items, and their contents, apart.
package androidx.recyclerview.widget

class DiffUtil private constructor() {
    abstract class ItemCallback<T> {
        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
        abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }
}
