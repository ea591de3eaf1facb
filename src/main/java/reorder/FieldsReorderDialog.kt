/*
 * Each time the view is built, the saved field order is copied into the fragment's fields list,
 * which the adapter shows as one plain text row per field under a toolbar. An ItemTouchHelper
 * allows only vertical drags. Its onMove callback reorders that same list, tells the adapter about
 * the move, then writes the whole list back. The adapter and the drag callback share the list, so
 * both must change it in the same order as the rows.
 */
package reorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import settings.EditorSettings
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Lets the user drag the tag editor's fields into a new order, saved through EditorSettings on
 * every move; the screen, a full-screen dialog, closes from its toolbar's back button or the back
 * key, and the editor lays its form out in that order.
 */
class FieldsReorderDialog : DialogFragment() {

    private val fields = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Clearing first keeps a rebuilt view from appending a second copy of the order to the
        // list the fragment still holds.
        fields.clear()
        fields.addAll(EditorSettings.getFieldOrder(context))

        val toolbar = Toolbar(context).apply {
            setTitle(R.string.title_fields_reorder)
            setSubtitle(R.string.message_fields_reorder)
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { dismiss() }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FieldAdapter()
        }
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // Remove, then insert at the target: dragging from 0 to 2 in [Title, Artist,
                // Album] gives [Artist, Album] and then [Artist, Album, Title].
                val field = fields.removeAt(from.adapterPosition)
                fields.add(to.adapterPosition, field)
                recyclerView.adapter?.notifyItemMoved(from.adapterPosition, to.adapterPosition)
                // getFieldOrder later drops any unknown name in this saved text and adds any
                // missing field at the end.
                EditorSettings.setFieldOrder(context, fields)
                return true
            }

            // Swipe directions are 0, so rows cannot be swiped away and this is left empty.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(list)

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The screen covers the editor under it and takes its touches.
            setBackgroundColor(0xFFFFFFFF.toInt())
            isClickable = true
            addView(toolbar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 lets the list fill the space the toolbar leaves.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private inner class FieldAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                // 16dp in pixels: a density of 2.0 gives 32 px on each side.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
            // onBindViewHolder casts itemView to TextView, which holds because only TextViews are
            // created here.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = fields[position]
        }

        override fun getItemCount(): Int = fields.size
    }
}
