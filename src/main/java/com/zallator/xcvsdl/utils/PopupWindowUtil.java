/*
 * Computes the screen position at which a popup's top-left corner should go beside an anchor view.
 * It measures the content at its natural size and prefers the space below the anchor. It flips
 * above when the popup does not fit below, and clamps x so the popup does not run past the right
 * edge.
 */
package com.zallator.xcvsdl.utils;

import android.view.View;

import com.ly.tool.util.ScreenUtils;

public class PopupWindowUtil {
    /**
     * 计算PopWindow相对于anchor的显示位置
     *
     * @param anchor  被PopWindow的接近点的位置所在的View
     * @param content PopWindow的内容区
     * @return PopWindow的位置，左上角(屏幕位置的左上角)为原点
     */
    public static int[] calculatePopWindowPos(final View anchor, final View content) {
        int[] pos = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取anchor在屏幕上的位置
        anchor.getLocationOnScreen(anchorLoc);
        // anchor的高度
        final int anchorHeight = anchor.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight(anchor.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchor.getContext());
        // A measure spec of 0 is UNSPECIFIED, so the content reports its wanted size, even before
        // it has been attached or laid out.
        content.measure(0, 0);
        int popHeight = content.getMeasuredHeight();
        int popWidth = content.getMeasuredWidth();
        // 如果anchor下方的空间不够，则显示在anchor的上方
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popHeight);
        int x = anchorLoc[0];
        // With screen width 1080 and popup width 200, an anchor at x 1000 is clamped to x 880 so
        // the popup stays on screen.
        if (x > screenWidth - popWidth) {
            x = screenWidth - popWidth;
        }
        // With screen height 2000, an anchor at y 1800 and height 100, there are 100 px left
        // below. A popup 300 tall does not fit, so it goes above at y 1500.
        if (isNeedShowUp) {
            pos[0] = x;
            pos[1] = anchorLoc[1] - popHeight;
        } else {
            pos[0] = x;
            pos[1] = anchorLoc[1] + anchorHeight;
        }
        return pos;
    }
}
