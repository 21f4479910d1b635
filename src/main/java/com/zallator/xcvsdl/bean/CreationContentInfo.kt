package com.zallator.xcvsdl.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One form row of a writing template. itemType 1 is a choice among [data], shown [spanCount] to a
 * row in the selection dialog; 2 is a number input (used for "字数"), 3 a one-line text input and
 * 4 a long text input with a clear button. Text rows show [inputPrompt] as their hint.
 *
 * Every parameter has a default, so Gson can build it through the no-argument constructor.
 */
class CreationContentInfo(
    override var itemType: Int = 2,
    var title: String = "",
    var inputPrompt: String = "",
    var data: List<String>? = null,
    var spanCount: Int = 2
) : MultiItemEntity
