package com.ly.tool.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastWith")
fun toast(context: Context, msg: String) {
    context.toast(msg)
}

fun Context.toastLong(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

/** Runs block on the receiver only when condition holds; returns the receiver either way. */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}

inline fun <reified A : Activity> Context.startActivity() {
    startActivity(Intent(this, A::class.java))
}

/**
 * Before Android 11 the files are written with the storage permissions: runs block when they are
 * granted, otherwise asks for them, and the user taps again once granted.
 */
fun FragmentActivity.ensureWriteAndReadPermission(block: () -> Unit) {
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        block()
    } else {
        ActivityCompat.requestPermissions(this, permissions, 0)
        toast("请授予存储权限后重试")
    }
}
