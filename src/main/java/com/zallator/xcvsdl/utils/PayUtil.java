/*
 * Wraps two purchase checks. getUserFeatures fetches the user's bought features on the network
 * executor, stores them in the cached login data on the UI thread, and then calls back.
 * ensureUsePayResult asks the shared library whether a function is usable. If it is, it runs the
 * listener; if not, it shows a pay dialog that opens PayActivity.
 */
package com.zallator.xcvsdl.utils;

import android.content.Context;
import android.content.Intent;

import com.ly.tool.activity.PayActivity;
import com.ly.tool.dialog.PayDialog;
import com.ly.tool.net.AppExecutors;
import com.ly.tool.net.BaseDto;
import com.ly.tool.net.DataResponse;
import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.common.CommonApiService;
import com.ly.tool.net.common.vo.LoginVO;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.ToastUtils;

import java.util.List;

public class PayUtil {
    public interface UserFeaturesListener {
        void onSucceed();
    }

    public interface EnsureUsePayListener {
        void onEnsureUse();
    }

    //获取已经购买的功能
    public static void getUserFeatures(UserFeaturesListener listener) {
        // The request is blocking, so it runs on the network executor; its result is then handed
        // to the UI thread.
        AppExecutors.runNetworkIO(() -> {
            final DataResponse response = HttpUtils.getService(CommonApiService.class).userFeatures(new BaseDto());
            AppExecutors.runOnUi(() -> {
                if (response.success()) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    // The cached login object is read, updated and written back, so later
                    // ensureUse checks see the new feature list. This assumes a login is cached.
                    loginData.setUserFeatures((List) response.getData());
                    CacheUtils.setLoginData(loginData);
                    listener.onSucceed();
                } else {
                    // On failure the listener is not called; the user only sees a toast with the
                    // server message.
                    ToastUtils.show("获取购买的功能失败，请重试：" + response.getMessage());
                }
            });
        });
    }

    //是否有使用这个功能，如果没有就弹出付费弹框
    public static void ensureUsePayResult(Context context, String functionName, EnsureUsePayListener listener) {
        if (com.ly.tool.ext.PayUtil.Companion.ensureUse(functionName)) {
            listener.onEnsureUse();
        } else {
            // Confirming the dialog only opens PayActivity. listener is not called, so the caller
            // must check again after payment.
            new PayDialog(context).setListener(() -> context.startActivity(new Intent(context, PayActivity.class))).show();
        }
    }
}
