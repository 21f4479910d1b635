/*
 * Settings screen that shows the cached account state and opens the app's other pages. init wires
 * every click listener and then draws the account header once. initLoginData reads login, VIP and
 * free status from CacheUtils and redraws the header, the pay button and the account rows. It runs
 * again on resume, on login and pay events, after logout, and after a successful account deletion,
 * so the screen stays in step with the cache.
 */
package com.zallator.xcvsdl.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogInputPassword
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.startActivity
import com.ly.tool.ext.toast
import com.zallator.xcvsdl.eventbus.ExitLoginEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.one_click_login.LoginUtil
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.AboutActivity
import com.zallator.xcvsdl.activity.FeedbackActivity
import com.zallator.xcvsdl.activity.ReportActivity
import com.zallator.xcvsdl.activity.ShareActivity
import com.zallator.xcvsdl.databinding.FragmentSettingBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    /**
     * Scoped to this fragment by viewModels(); deletion requests go through it, and their results
     * come back on deleteUserBySelfLiveData, which createObserver watches.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Listeners are set before the first redraw, and both steps use binding, so it must already be
     * inflated here.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLoginData()
    }

    private fun initView() {
        binding.ivPayVip.setOnClickListener {
            requireContext().startActivity<PayActivity>()
        }
        binding.llSetting1.setOnClickListener {
            requireContext().startActivity<FeedbackActivity>()
        }
        binding.llSetting2.setOnClickListener {
            requireContext().startActivity<ShareActivity>()
        }
        binding.llSetting3.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), ProtocolActivity.USER_AGREEMENT)
        }
        binding.llSetting4.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), ProtocolActivity.PROTOCOL)
        }
        binding.llSetting5.setOnClickListener {
            requireContext().startActivity<AboutActivity>()
        }
        binding.llSetting6.setOnClickListener {
            requireContext().startActivity<ReportActivity>()
        }

        //头像 登录/注册 点击事件
        binding.llLoginLayout.setOnClickListener {
            // Opens login only when logged out; for a logged-in user the tap does nothing. The
            // avatar below repeats this check.
            if (!CacheUtils.isLogin()) {
                LoginUtil.startLogin(context, null)
            }
        }
        binding.ivHead.setOnClickListener {
            if (!CacheUtils.isLogin()) {
                LoginUtil.startLogin(context, null)
            }
        }

        //删除账号
        binding.llDeleteAccount.setOnClickListener {
            DialogTextViewBuilder.Builder(
                requireContext(),
                "提示",
                "是否确定注销该账号？注销后将会清除该账号所有数据！",
                "注销"
            )
                .twoButton("暂不")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        DialogInputPassword(requireContext()).setListener { password, _ ->
                            if (CacheUtils.getConfigBoolean(SysConfigEnum.USE_PHONE_ONEKEY_LOGIN)) {
                                viewModel.deleteUserBySelf("")
                            } else {
                                viewModel.deleteUserBySelf(password)
                            }
                        }.show()
                    }
                })
                .build(false)
        }

        //退出登录
        binding.llExit.setOnClickListener {
            DialogTextViewBuilder.Builder(
                requireContext(),
                "提示",
                "是否退出应用账号？",
                "退出"
            )
                .twoButton("取消")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        // The cache is cleared first, so initLoginData sees a logged-out state and
                        // hides the logout and delete rows. ExitLoginEventBus is then posted for
                        // other subscribers.
                        CacheUtils.exitLogin()
                        initLoginData()
                        requireContext().toast("退出成功")
                        EventBus.getDefault().post(ExitLoginEventBus())
                    }
                })
                .build(false)
        }
    }

    //从前台恢复时刷新账号信息
    override fun onResume() {
        // Login and payment happen in other activities, so returning here rereads the cache.
        super.onResume()
        initLoginData()
    }

    /**
     * Only triggers a redraw and ignores the event payload. MAIN delivery keeps the binding
     * updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initLoginData()
    }

    /**
     * Same redraw after a payment, so the VIP badge and the pay button reflect the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initLoginData()
    }

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        useRequest(viewModel)

        // Observed with the fragment as lifecycle owner, and only successful results are handled.
        // Failures change nothing here, and the refresh only shows a change if the cache no longer
        // reports a login.
        viewModel.deleteUserBySelfLiveData.observe(this) {
            if (it.success()) {
                initLoginData()
                requireContext().toast("注销成功")
                EventBus.getDefault().post(ExitLoginEventBus())
            }
        }
    }

    //初始化账号信息
    fun initLoginData() {
        val isLogin = CacheUtils.isLogin()
        // VIP status is read from access to the AI_TOOL feature, not from a separate flag.
        val isVip = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        binding.ivHead.setImageResource(if (isLogin) R.drawable.head_icon else R.drawable.head_icon_notlogin)
        binding.tvUsername.text = if (isLogin) "ID：" + CacheUtils.getUserName() else "登录/注册"
        binding.ivVipHead.visibility = if (isVip) View.VISIBLE else View.GONE
        // The pay button shows only when the app is not free and the user is not VIP. For example,
        // isFree false and isVip false gives VISIBLE; if either is true, it is GONE.
        binding.ivPayVip.visibility = if (CacheUtils.isFree()) View.GONE else if (isVip) View.GONE else View.VISIBLE
        //注销按钮
        binding.deleteAccountView.isVisible = isLogin
        binding.llDeleteAccount.isVisible = isLogin
        //退出登录按钮
        binding.llExit.isVisible = isLogin
    }

    /**
     * Returns true so that loginSucceed and paySucceed are part of this fragment's event handling.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
