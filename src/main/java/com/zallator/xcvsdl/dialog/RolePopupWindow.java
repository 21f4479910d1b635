/*
 * Shows a small edit/delete popup for a role, placed next to a tapped view, and reports the choice
 * through OnItemClickListener. Each constructor stores the context and then runs init, which
 * inflates role_popup and fixes the window size. The caller chains setOnItemClickListener and
 * setClickView before calling show, which asks PopupWindowUtil for a screen position relative to
 * the anchor. A tap on either text dismisses the window first and then calls the listener, which
 * may be absent.
 */
package com.zallator.xcvsdl.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ly.tool.util.ScreenUtils;
import com.zallator.xcvsdl.R;
import com.zallator.xcvsdl.utils.PopupWindowUtil;

public class RolePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View contentView;
    /**
     * This is the anchor used by show; it stays null until setClickView is called.
     */
    private View clickView;

    public interface OnItemClickListener {
        void onEdit();

        void onDelete();
    }

    private OnItemClickListener onItemClickListener;


    public RolePopupWindow setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public RolePopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RolePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RolePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The layout is inflated with no parent, so the window's size comes from the setWidth and
        // setHeight calls below, not from the layout.
        contentView = LayoutInflater.from(context).inflate(R.layout.role_popup, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setContentView(contentView);
        // The size is fixed at 68 by 86 dp, converted to pixels for the current screen density.
        setWidth(ScreenUtils.dp2px(context, 68));
        setHeight(ScreenUtils.dp2px(context, 86));
        setFocusable(true);
        setOutsideTouchable(false);
        // A ColorDrawable with no color gives a transparent window background.
        setBackgroundDrawable(new ColorDrawable());
        // Only the two TextViews get this listener, so onClick sees just those IDs, not the
        // surrounding llEdit and llDelete rows.
        contentView.findViewById(R.id.tvEdit).setOnClickListener(this);
        contentView.findViewById(R.id.tvDelete).setOnClickListener(this);
    }

    public RolePopupWindow setClickView(View view) {
        clickView = view;
        return this;
    }

    public void show() {
        // calculatePopWindowPos calls methods on the anchor, so clickView has to be set before
        // show runs.
        int[] loc = PopupWindowUtil.calculatePopWindowPos(clickView, contentView);
        if (clickView != null) {
            showAtLocation(clickView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, loc[0], loc[1]);
        } else {
            showAtLocation(getContentView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, loc[0], loc[1]);
        }
    }

    @Override
    public void onClick(View v) {
        // The window is dismissed before the callback, so it is closed even if onEdit or onDelete
        // opens another screen or throws.
        dismiss();
        switch (v.getId()) {
            case R.id.tvEdit:
                if (onItemClickListener != null) {
                    onItemClickListener.onEdit();
                }
                break;
            case R.id.tvDelete:
                if (onItemClickListener != null) {
                    onItemClickListener.onDelete();
                }
                break;
        }
    }
}
