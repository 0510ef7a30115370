package app.decoration.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel

internal abstract class DecorationListAdapter :
    ListAdapter<DecorationItem, RecyclerView.ViewHolder>(DecorationDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        // View types 0–3 here must stay in step with the branches in onCreateViewHolder; any other
        // row (DecorationUIModel's own empty row included) gets the empty type.
        return when (currentList[position]) {
            is DecorationUIModel.Decoration<*> -> 0
            is SeparatorModel, is DecorationUIModel.Separator -> 1
            is EntryModel, is DecorationUIModel.Entry -> 2
            is EmptyModel -> 3
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                CarItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_car_list, parent, false)
                )
            }

            1 -> {
                CarCategoryViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.separator_mine_car_list, parent, false)
                )
            }

            2 -> {
                EntryViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_decoration_entry, parent, false)
                )
            }

            else -> {
                // Any view type other than 0–2, including 3, gets the empty-message row.
                EmptyMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_decoration_empty, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CarCategoryViewHolder -> {
                // getItemViewType picked this holder for a SeparatorModel or, in the room-background
                // list (buildDecorationList), a DecorationUIModel.Separator at this position.
                val item = currentList[position]
                holder.categoryText.text = if (item is DecorationUIModel.Separator) item.title else (item as SeparatorModel).title
            }

            is EntryViewHolder -> {
                val row = currentList[position]
                val item = if (row is DecorationUIModel.Entry) EntryModel(row.title) else row as EntryModel
                // headerClickListener is read only when the lambda runs, so it may be assigned
                // after binding but before the first click.
                holder.bind(item) { headerClickListener() }
            }

            is EmptyMessageViewHolder -> {
                val item = currentList[position]
                holder.messageView.text = if (item is DecorationUIModel.Empty) item.message else (item as EmptyModel).message
            }

            is CarItemViewHolder -> {
                val item = currentList[position] as DecorationUIModel.Decoration<*>
                holder.bindDecoration(position, item)
            }
        }
    }

    abstract fun CarItemViewHolder.bindDecoration(
        position: Int,
        decoration: DecorationUIModel.Decoration<*>,
    )

    /**
     * Reading either listener before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var itemClickListener: (Any) -> Unit
    internal lateinit var headerClickListener: () -> Unit

    /**
     * The names the avatar, horn, border and room-background lists use for the two listeners
     * above (their rows pass the adapter position); null while unset.
     */
    @Suppress("UNCHECKED_CAST")
    internal var onItemClick: ((Int) -> Unit)?
        get() = if (::itemClickListener.isInitialized) itemClickListener else null
        set(value) {
            if (value != null) itemClickListener = value as (Any) -> Unit
        }
    internal var onHeaderClick: (() -> Unit)?
        get() = if (::headerClickListener.isInitialized) headerClickListener else null
        set(value) {
            if (value != null) headerClickListener = value
        }

    /** The car list's name for the header (entry row) listener. */
    internal var onExtraClick: (() -> Any?)?
        get() = onHeaderClick
        set(value) {
            if (value != null) headerClickListener = { value() }
        }

    /** Set by the avatar list (equip a frame by id) and the border list; nothing here calls them. */
    internal var onEquipClick: ((Int) -> Unit)? = null
    internal var onActionClick: ActivityResultCallback<ActivityResult>? = null
}

/**
 * The horn list's builder-style names: a row tap (its rows pass the adapter position) hands
 * [listener] the tapped decoration.
 */
internal fun <A : DecorationListAdapter> A.setAvatarClickListener(
    listener: (DecorationUIModel.Decoration<*>) -> Unit,
): A = apply {
    onItemClick = { position -> listener(currentList[position] as DecorationUIModel.Decoration<*>) }
}

/** The horn list's name for [DecorationListAdapter.onEquipClick] (apply a skin by id). */
internal fun <A : DecorationListAdapter> A.setDescriptionClickListener(listener: (Int) -> Unit): A = apply {
    onEquipClick = listener
}
