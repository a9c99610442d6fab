/*
 * Builds a flat row list from folderList and expandedIds every time rows is read. getItemViewType,
 * getItemCount and onBindViewHolder all index into that list, so the three always agree. Every
 * change, whether a toggle or one of the update and delete methods, ends in notifyDataSetChanged,
 * because one change can add or remove many rows.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RFolderChildBinding
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.library.model.LearningItemModel

/**
 * Folders as groups, each followed by its learning materials while it is expanded; a tap on a
 * folder expands or collapses it. folderList is kept by reference. Clicks on a folder's more
 * option and on an item's controls go to the listener with the view clicked.
 */
class ExpandableListAdapter(private val context: Context, private val folderList: ArrayList<FolderModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: AdapterListener? = null
    /**
     * Expansion is kept by folder id, not position, so replacing or removing a folder leaves the
     * other folders open; two folders that share an id expand and collapse together.
     */
    private val expandedIds = HashSet<Int>()

    interface AdapterListener {
        fun onGroupClick(v: View, groupPosition: Int)
        fun onChildClick(groupPosition: Int, childPosition: Int, v: View)
    }

    /** The rows shown: (group, -1) for a folder, (group, child) for an item of an expanded one. */
    private val rows: List<Pair<Int, Int>>
        get() = folderList.indices.flatMap { group ->
            val children = if (folderList[group].id in expandedIds) folderList[group].lerningItem.indices else IntRange.EMPTY
            // For example, folder 1 with three items gives (1,-1),(1,0),(1,1),(1,2) when expanded,
            // and only (1,-1) when collapsed.
            listOf(group to -1) + children.map { group to it }
        }

    class GroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtFolderName: AppCompatTextView = itemView.findViewById(R.id.txtFolderName)
    }

    class ChildHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RFolderChildBinding = RFolderChildBinding.bind(itemView)
    }

    override fun getItemViewType(position: Int): Int = if (rows[position].second < 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) GroupHolder(inflater.inflate(R.layout.r_folder_group, parent, false))
        else ChildHolder(inflater.inflate(R.layout.r_folder_child, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = rows[position]
        val folder = folderList[group]
        if (holder is GroupHolder) {
            holder.txtFolderName.text = "${folder.title} (${folder.lerningItem.size})"
            holder.itemView.setOnClickListener {
                // remove returns false when the id was not expanded, so this one line toggles: it
                // collapses an open folder, or adds the id to open a closed one.
                if (!expandedIds.remove(folder.id)) expandedIds.add(folder.id)
                // The number of rows changes by the folder's item count, so the whole list is
                // refreshed rather than a single row.
                notifyDataSetChanged()
            }
            holder.itemView.findViewById<View>(R.id.imgMoreOption).setOnClickListener { listener?.onGroupClick(it, group) }
            return
        }
        val item = getChild(group, child)
        val binding = (holder as ChildHolder).binding
        binding.txtTitle.text = item.title
        binding.txtCommentCount.setImageResource(
            if (item.isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
        // A non-empty status name shows as a checked box, with the name as its description and
        // tooltip; an empty name shows an unchecked box.
        binding.cbStatus.setImageResource(
            if (item.learningTeachingStatusName.isEmpty()) android.R.drawable.checkbox_off_background
            else android.R.drawable.checkbox_on_background)
        binding.cbStatus.contentDescription = item.learningTeachingStatusName
        TooltipCompat.setTooltipText(binding.cbStatus, item.learningTeachingStatusName)
        binding.cbEdit.visibility = if (item.isAllowEdit) View.VISIBLE else View.GONE
        // Every control of an item reports the same group and child along with the tapped view, so
        // the listener tells the controls apart by that view.
        for (view in listOf(binding.txtTitle, binding.txtCommentCount, binding.cbStatus, binding.cbEdit, binding.imgShare)) {
            view.setOnClickListener { listener?.onChildClick(group, child, it) }
        }
    }

    override fun getItemCount(): Int = rows.size

    fun setAdapterListener(listener: AdapterListener) {
        this.listener = listener
    }

    fun getChild(groupPosition: Int, childPosition: Int): LearningItemModel =
        folderList[groupPosition].lerningItem[childPosition]

    fun updateChild(groupPosition: Int, childPosition: Int, item: LearningItemModel) {
        val folder = folderList[groupPosition]
        // Copies the item list, replaces the one entry and assigns the copy back, so the previous
        // list object is never changed.
        folder.lerningItem = folder.lerningItem.toMutableList().also { it[childPosition] = item }
        notifyDataSetChanged()
    }

    fun updateGroup(groupPosition: Int, folder: FolderModel) {
        folderList[groupPosition] = folder
        notifyDataSetChanged()
    }

    fun deleteGroup(folder: FolderModel) {
        // Removes the first folder equal to the given one; if none matches, the list stays as it
        // was.
        folderList.remove(folder)
        notifyDataSetChanged()
    }
}
