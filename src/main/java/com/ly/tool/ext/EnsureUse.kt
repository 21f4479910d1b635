package com.ly.tool.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.one_click_login.LoginUtil
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils

/**
 * Runs block only when the user may use function (a FunctionEnum name): the app is free, the user
 * owns the VIP feature AI_TOOL, or the user's free uses of function (the counter under user name +
 * function that the screens' addFreeUseCount keep) are fewer than the config FREE_TRIALS.
 * Otherwise a logged-out user is asked to log in, and a logged-in one is offered the pay screen.
 */
fun ensureUse(context: Context, function: String, block: () -> Unit) {
    if (CacheUtils.isFree() || CacheUtils.canUse(FeatureEnum.AI_TOOL)) {
        block()
        return
    }
    val freeTrials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
    val usedCount = SpUtils.get(CacheUtils.getUserName() + function, 0) as Int
    if (usedCount < freeTrials) {
        block()
        return
    }
    if (!CacheUtils.isLogin()) {
        ToastUtils.show("免费次数已用完，请先登录")
        LoginUtil.startLogin(context, null)
        return
    }
    DialogTextViewBuilder.Builder(
        context,
        "提示",
        "您的免费次数已用完，开通会员后可继续使用",
        "去开通"
    )
        .twoButton("取消")
        .listener(object : DialogTextViewBuilder.ListenerRealize() {
            override fun oneClick() {
                context.startActivity(
                    Intent(context, PayActivity::class.java)
                        .applyIf(context !is Activity) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            }
        })
        .build(false)
}
