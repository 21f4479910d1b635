/*
 * Hosts two child fragments in one container, the built-in role list and the user-created role
 * list, and swaps between them from two tab buttons. The buttons are restyled to mark the current
 * tab. The stored index blocks repeat switches, and llAdd opens AddRoleActivity.
 */
package com.zallator.xcvsdl.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.ly.tool.base.BaseFragment
import com.ly.tool.ext.startActivity
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.AddRoleActivity
import com.zallator.xcvsdl.databinding.FragmentRoleBinding

// 角色相关
class RoleFragment : BaseFragment<FragmentRoleBinding>() {

    /**
     * Starts at -1, which matches no tab, so the first switchTab(0) in init is not skipped.
     */
    private var position = -1

    private val roleListFragment = RoleListFragment()
    private val roleCustomFragment = RoleCustomFragment()

    override fun createObserver() {

    }

    override fun init(savedInstanceState: Bundle?) {

        switchTab(0)
        binding.llAdd.setOnClickListener {
            requireContext().startActivity<AddRoleActivity>()
        }
        binding.llDefault.setOnClickListener {
            switchTab(0)
        }
        binding.llCustom.setOnClickListener {
            switchTab(1)
        }
    }

    private fun switchTab(index: Int) {
        // Tapping the tab that is already current returns here and commits no transaction.
        if (index == position) {
            return
        }
        position = index
        switchButton(index)
        replaceChildFragment(index)
    }

    private fun switchButton(index: Int) {
        // Index 0 highlights the default tab (16 dp text, dot visible) and dims the custom tab (14
        // dp, dot invisible). Any other index does the reverse.
        binding.tvDefault.setTextColor(Color.parseColor(if (index == 0) "#FFFFFF" else "#A8AAAD"))
        binding.tvDefault.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (index == 0) 16f else 14f)
        binding.defaultDot.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE

        binding.tvCustom.setTextColor(Color.parseColor(if (index == 0) "#A8AAAD" else "#FFFFFF"))
        binding.tvCustom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (index == 0) 14f else 16f)
        binding.customDot.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE

    }

    private fun replaceChildFragment(index: Int) {
        // Both child instances live as long as this fragment, so each replace puts the same object
        // back instead of building a new one.
        val fragment = if (index == 0) roleListFragment else roleCustomFragment
        childFragmentManager.beginTransaction().replace(R.id.childFragment_Container, fragment)
            .commit()
    }
}
