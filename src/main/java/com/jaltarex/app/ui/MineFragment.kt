/*
 * Builds the profile tab. It reads the current account from the "jaltarex" preferences, shows it
 * with its nickname, and wires buttons that open the account screens, show the service dialog or
 * log out. The same preferences file holds both login_account and logged_in, so logout only clears
 * the flag and leaves the account name stored.
 */
package com.jaltarex.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jaltarex.app.R

class MineFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_mine, container, false)
        // A missing key falls back to VIP1111111. The elvis covers getString's nullable return
        // type, so account is never null.
        val account = requireContext().getSharedPreferences("jaltarex", Context.MODE_PRIVATE).getString("login_account", "VIP1111111") ?: "VIP1111111"
        v.findViewById<TextView>(R.id.tv_account).text = "登录账号：$account"
        val nick = AccountStore.nicknameOf(requireContext().getSharedPreferences("jaltarex", Context.MODE_PRIVATE), account)
        v.findViewById<TextView>(R.id.tv_nickname).text = "昵称：$nick"
        // Each button starts its activity with a plain explicit Intent that carries no extras.
        fun open(cls: Class<*>) { startActivity(Intent(requireContext(), cls)) }
        v.findViewById<Button>(R.id.btn_profile).setOnClickListener { open(ProfileActivity::class.java) }
        v.findViewById<Button>(R.id.btn_message).setOnClickListener { open(MessageActivity::class.java) }
        v.findViewById<Button>(R.id.btn_order).setOnClickListener { open(OrderActivity::class.java) }
        v.findViewById<Button>(R.id.btn_topic).setOnClickListener { open(TopicSettingsActivity::class.java) }
        v.findViewById<Button>(R.id.btn_group).setOnClickListener { open(GroupActivity::class.java) }
        v.findViewById<Button>(R.id.btn_category).setOnClickListener { open(CategoryActivity::class.java) }
        // The dialog needs an AppCompatActivity. If the fragment is detached or hosted by another
        // activity type, the tap does nothing.
        v.findViewById<Button>(R.id.btn_service).setOnClickListener {
            (activity as? AppCompatActivity)?.let { a -> showServiceQrDialog(a) }
        }
        v.findViewById<Button>(R.id.btn_logout).setOnClickListener {
            // apply writes in the background, but the flag is set to false before LoginActivity
            // starts. Finishing the host means Back does not return to it.
            requireContext().getSharedPreferences("jaltarex", Context.MODE_PRIVATE).edit().putBoolean("logged_in", false).apply()
            startActivity(Intent(requireContext(), LoginActivity::class.java)); activity?.finish()
        }
        return v
    }
}
