package com.zallator.xcvsdl.base

import androidx.viewbinding.ViewBinding
import com.ly.tool.base.BaseActivity

/**
 * Base of the app's screens that reserve an ad slot (adLayout). No ad service is part of this
 * build, so the slot stays empty and the screen behaves as a plain BaseActivity.
 */
abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>()
