/*
 * Shows a grid of image URLs whose cells are sized to fit three per row, loading each image
 * through WeiboImageLoader. Delete taps are reported to onDelete by adapter position. The adapter
 * never changes urls itself, so the owner must update the list and notify the adapter.
 */
package com.jaltarex.app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaltarex.app.R

class CollectedImageAdapter(
    private val urls: List<String>,
    private val onDelete: (Int) -> Unit,
) : RecyclerView.Adapter<CollectedImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_collected_image, parent, false)
        val density = parent.context.resources.displayMetrics.density
        // Converts dp to pixels, rounding to the nearest pixel.
        fun dp(v: Int) = (v * density + 0.5f).toInt()
        // Before layout the parent can report width 0, so screen width minus 40dp is used instead.
        val parentWidth = if (parent.width > 0) parent.width
        else parent.context.resources.displayMetrics.widthPixels - dp(40)
        val params = view.layoutParams
        // Three cells fit across after 16dp of gaps; for example, width 1080 at density 3 gives
        // (1080 − 48) / 3 = 344 px.
        params.height = (parentWidth - dp(16)) / 3
        view.layoutParams = params
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = urls[position]
        WeiboImageLoader.load(url, holder.image, holder.failed)
        holder.delete.setOnClickListener {
            // The position is read at tap time because earlier deletions may have shifted it;
            // NO_POSITION means the holder is being removed, so the tap is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onDelete(current)
        }
    }

    override fun getItemCount(): Int = urls.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image)
        val failed: TextView = view.findViewById(R.id.tv_image_failed)
        val delete: TextView = view.findViewById(R.id.btn_delete_image)
    }
}
