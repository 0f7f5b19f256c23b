/*
 * Shows a title, an empty-state hint and one button that opens ContentActivity; the fragment lists
 * no items itself. It fills in the generic simple-list layout with its texts from code.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jaltarex.app.R

class ContentFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val v = inflater.inflate(R.layout.fragment_simple_list, container, false)
        v.findViewById<TextView>(R.id.tv_title).text = "我的内容"
        v.findViewById<TextView>(R.id.tv_empty).text =
            "内容库从空开始：去“微博采集”采一条，或点下方新增。"
        v.findViewById<Button>(R.id.btn_open).text = "打开我的内容"
        // The button simply hands off to ContentActivity, where the stored content is loaded and
        // edited.
        v.findViewById<Button>(R.id.btn_open).setOnClickListener {
            startActivity(Intent(requireContext(), ContentActivity::class.java))
        }
        return v
    }
}
