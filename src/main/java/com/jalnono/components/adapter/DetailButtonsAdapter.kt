/*
 * Shows DetailItem entries as icon-plus-label rows in a RecyclerView, with every row tinted in one
 * mainColor. The constructor copies the TreeMap's values into a list, so rows appear in ascending
 * key order. refreshlist and setItemList replace that list, while getItem, getItemCount and
 * onBindViewHolder all read it by position.
 */
package com.jalnono.components.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.components.R
import com.jalnono.components.items.DetailItem
import com.jalnono.components.utils.DimensionConverter
import java.util.TreeMap

class DetailButtonsAdapter (items: TreeMap<Int, DetailItem>, private var mainColor:Int, private val context:Context):
    RecyclerView.Adapter<DetailButtonsAdapter.ViewHolder>() {

    /**
     * Snapshot of the map's values, so later changes to the passed map are not seen here.
     */
    private var alItems: ArrayList<DetailItem>? = ArrayList(items.values)

    fun getItem(pos: Int): DetailItem? {
        return alItems!![pos]
    }


    override fun getItemCount(): Int {
        return alItems!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item: DetailItem? = alItems!![position]

        val dimensionConverter = DimensionConverter()

        // The item's own id becomes the ImageView's view id, so each bound icon carries the id of
        // its item.
        holder.imageView.id = item!!.getId()
        holder.imageView.setImageResource(item.getButtonResource())

        // SRC_IN keeps the drawable's shape but paints every visible pixel in mainColor.
        holder.imageView.colorFilter = PorterDuffColorFilter(mainColor, PorterDuff.Mode.SRC_IN)

        // The icon is forced to a 40 dp square, converted to pixels by DimensionConverter.
        holder.imageView.layoutParams.width = dimensionConverter.dpToPx(context, 40)
        holder.imageView.layoutParams.height = dimensionConverter.dpToPx(context, 40)

        holder.textView.setTextColor(ColorStateList.valueOf(mainColor))
        holder.textView.text = item.getButtonText()

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_detail, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.detail_item_custombuttondetail)
        val textView: TextView = view.findViewById(R.id.detail_item_button_text)
    }


    fun refreshlist(list:TreeMap<Int, DetailItem>){
        // An empty map leaves the current list untouched.
        if (list.size != 0) {
            alItems!!.clear()
            alItems = ArrayList(list.values)
        }
    }

    fun setItemList(newItems: HashMap<String, DetailItem>) {
        // Row order follows the HashMap's iteration order, not any key order.
        alItems = ArrayList(newItems.values)
    }
}
