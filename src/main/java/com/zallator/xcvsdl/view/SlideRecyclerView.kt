package com.zallator.xcvsdl.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView whose rows slide left to show a menu. A row's root must lay its children out
 * side by side with the menu last, beyond the right edge (a full-width content view, then the
 * menu of fixed width): dragging a row left scrolls it by up to the width of that last child.
 * Only one row is open at a time; touching elsewhere, or closeMenu, closes it.
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null

    /** The row being dragged or settling. */
    private var slideRow: ViewGroup? = null

    /** The width of slideRow's menu. */
    private var menuWidth = 0

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f

    /** True while a horizontal drag moves slideRow. */
    private var isSliding = false

    /** True when the current gesture only closes an open row. */
    private var isClosing = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isSliding = false
                isClosing = false
                downX = e.x
                downY = e.y
                lastX = e.x
                if (!scroller.isFinished) {
                    scroller.forceFinished(true)
                }
                val touched = findChildViewUnder(e.x, e.y) as? ViewGroup
                val open = slideRow
                if (open != null && open.scrollX != 0) {
                    // A touch on the open row's menu goes on to the menu; any other touch closes
                    // the row and is used up by that.
                    val onMenu = open === touched && e.x >= open.width - open.scrollX
                    if (!onMenu) {
                        smoothClose(open)
                        isClosing = true
                        return true
                    }
                    return super.onInterceptTouchEvent(e)
                }
                slideRow = touched
                menuWidth = touched?.let { menuWidthOf(it) } ?: 0
                obtainTracker(e)
            }
            MotionEvent.ACTION_MOVE -> {
                obtainTracker(e)
                if (startsSlide(e)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Starts a slide when the finger has moved sideways more than up or down, past the touch slop.
     */
    private fun startsSlide(e: MotionEvent): Boolean {
        val dx = e.x - downX
        val dy = e.y - downY
        if (slideRow != null && menuWidth > 0 && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
            isSliding = true
            lastX = e.x
            return true
        }
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (isClosing) {
            if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
                isClosing = false
            }
            return true
        }
        // When no row view took the touch, the moves come here without passing the intercept.
        if (!isSliding && e.actionMasked == MotionEvent.ACTION_MOVE && !startsSlide(e)) {
            obtainTracker(e)
        }
        val row = slideRow
        if (isSliding && row != null) {
            obtainTracker(e)
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val target = (row.scrollX + (lastX - e.x).toInt()).coerceIn(0, menuWidth)
                    row.scrollTo(target, 0)
                    lastX = e.x
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val tracker = velocityTracker
                    tracker?.computeCurrentVelocity(1000)
                    val velocityX = tracker?.xVelocity ?: 0f
                    // A quick fling decides by its direction, a slow release by how far it went.
                    val open = if (abs(velocityX) > minFlingVelocity) {
                        velocityX < 0
                    } else {
                        row.scrollX >= menuWidth / 2
                    }
                    val target = if (open) menuWidth else 0
                    scroller.startScroll(row.scrollX, 0, target - row.scrollX, 0)
                    invalidate()
                    isSliding = false
                    releaseTracker()
                }
            }
            return true
        }
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
            releaseTracker()
        }
        return super.onTouchEvent(e)
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            slideRow?.scrollTo(scroller.currX, 0)
            invalidate()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Rows are recycled while the list scrolls, so an open row is closed first.
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu()
        }
    }

    /**
     * Scrolls the open row back at once, so its menu is hidden before the list changes.
     */
    fun closeMenu() {
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
        val row = slideRow
        if (row != null && row.scrollX != 0) {
            row.scrollTo(0, 0)
        }
        isSliding = false
    }

    private fun smoothClose(row: ViewGroup) {
        slideRow = row
        scroller.startScroll(row.scrollX, 0, -row.scrollX, 0)
        invalidate()
    }

    private fun menuWidthOf(row: ViewGroup): Int {
        if (row.childCount < 2) {
            return 0
        }
        val menu = row.getChildAt(row.childCount - 1)
        // A menu that is not laid out beyond the right edge is no slide menu.
        if (menu.left < row.width - row.paddingRight) {
            return 0
        }
        return menu.width
    }

    private fun obtainTracker(e: MotionEvent) {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(e)
    }

    private fun releaseTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
