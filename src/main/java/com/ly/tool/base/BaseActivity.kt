/*
 * Keeps the state every screen shares: the binding, set in onCreate before init so any earlier use
 * fails as an uninitialised lateinit, and one progress dialog that showProgress makes lazily,
 * useRequest toggles from a view model's loading flag, and onDestroy dismisses while dropping the
 * EventBus registration.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ly.tool.R
import com.ly.tool.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen: inflates the binding named by the type argument, wires the drawn title
 * (the app has no action bar) and the optional EventBus registration, then calls init and
 * createObserver.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {

    lateinit var binding: VB

    val context: Context
        get() = this

    private var progressDialog: ProgressDialog? = null

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is passed, so inflate does not attach the root; setContentView attaches it on
        // the next line.
        binding = inflateBinding(javaClass, layoutInflater, null)
        setContentView(binding.root)
        findViewById<View>(R.id.llReturn)?.setOnClickListener { setTitleReturnClick() }
        // Registration comes before init, so events posted while init and createObserver run
        // already reach this screen; onDestroy unregisters on the same useEventBus result.
        if (useEventBus()) EventBus.getDefault().register(this)
        init(savedInstanceState)
        createObserver()
    }

    override fun onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        progressDialog?.dismiss()
        super.onDestroy()
    }

    fun setTitleCenter(title: String) {
        findViewById<TextView>(R.id.tvTitleCenter)?.text = title
    }

    /** Screens that call the platform's setTitle show it in their drawn title too. */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        setTitleCenter(title?.toString() ?: "")
    }

    fun setTitleRightImageView(resId: Int) {
        findViewById<ImageView>(R.id.ivRight)?.apply {
            setImageResource(resId)
            visibility = View.VISIBLE
        }
    }

    open fun setTitleReturnClick() {
        finish()
    }

    fun showProgress() {
        // The dialog is built once and reused, and it is not cancelable, so only hideProgress or
        // onDestroy closes it.
        val dialog = progressDialog ?: ProgressDialog(this).apply {
            setMessage("加载中…")
            setCancelable(false)
        }
        progressDialog = dialog
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    /** Shows the progress while the view model loads and toasts its errors. */
    fun useRequest(viewModel: BaseViewModel) {
        viewModel.loadingLiveData.observe(this) { if (it) showProgress() else hideProgress() }
        viewModel.errorLiveData.observe(this) { ToastUtils.show(it) }
    }
}

/** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the ViewBinding type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    // Starts at the runtime class, so a subclass of a concrete screen such as PayActivity walks up
    // until it reaches BaseActivity<ActivityPayBinding>.
    var type: Class<*>? = owner
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            // Takes the first type argument that is a ViewBinding class and skips type variables
            // and other classes.
            val bindingClass = superType.actualTypeArguments
                .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
            if (bindingClass != null) {
                // Invokes the static inflate with a null receiver and attachToParent false, so the
                // root is never attached here and the caller places it.
                return bindingClass.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, parent, false) as VB
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${owner.name} names no ViewBinding type")
}
