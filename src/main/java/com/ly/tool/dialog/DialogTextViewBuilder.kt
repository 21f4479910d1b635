/*
 * Builder collects the context, texts, an optional second button and the listener. build both
 * creates the wrapper and shows it, so there is no separate show call. show maps the settings onto
 * a platform AlertDialog. The first button becomes the positive button. The second becomes the
 * negative button only if twoButton was set. The title is set only when non-empty. A null context
 * passes the Builder but fails in show through requireNotNull.
 */
package com.ly.tool.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A text dialog with one or two buttons: the first button calls oneClick, the second twoClick.
 * Either button closes the dialog.
 */
class DialogTextViewBuilder private constructor(private val builder: Builder) {

    interface Listener {
        fun oneClick()
        fun twoClick()
    }

    /** Lets a caller override only the buttons it handles. */
    open class ListenerRealize : Listener {
        override fun oneClick() = Unit
        override fun twoClick() = Unit
    }

    class Builder(
        val context: Context?,
        val title: String,
        val content: String,
        val oneButton: String
    ) {
        internal var twoButton: String? = null
        internal var listener: Listener? = null

        fun twoButton(text: String): Builder = apply { twoButton = text }

        fun listener(listener: Listener): Builder = apply { this.listener = listener }

        /**
         * With cancelable false, the back key cannot close the dialog, so the user must pick a
         * button.
         */
        fun build(cancelable: Boolean): DialogTextViewBuilder {
            val dialog = DialogTextViewBuilder(this)
            dialog.show(cancelable)
            return dialog
        }
    }

    private fun show(cancelable: Boolean) {
        val alert = AlertDialog.Builder(requireNotNull(builder.context))
            .setMessage(builder.content)
            .setCancelable(cancelable)
            .setPositiveButton(builder.oneButton) { _, _ -> builder.listener?.oneClick() }
        if (builder.title.isNotEmpty()) alert.setTitle(builder.title)
        builder.twoButton?.let { text -> alert.setNegativeButton(text) { _, _ -> builder.listener?.twoClick() } }
        alert.show()
    }
}
