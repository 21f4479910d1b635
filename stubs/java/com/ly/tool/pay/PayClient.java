package com.ly.tool.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ly.tool.constants.PayTypeEnum;
import com.ly.tool.net.common.vo.OrderVO;

/**
 * STAND-IN for the billing SDKs (WeChat Pay and Alipay), which are not rebuilt here. It takes no
 * money and talks to no payment service: every payment answers UNPAID.
 */
public final class PayClient {

    public enum Result {
        PAID,
        UNPAID
    }

    public interface Callback {
        /**
         * Called on the main thread with the outcome and a message for the user.
         */
        void onResult(@NonNull Result result, @NonNull String message);
    }

    /** What every payment answers. */
    private static volatile Result answer = Result.UNPAID;

    private PayClient() {
    }

    /**
     * Asks the chosen billing SDK to pay the order. The answer comes later on the main thread, as
     * a real SDK's would.
     */
    public static void pay(@NonNull Activity activity, @NonNull PayTypeEnum payType,
                           @NonNull OrderVO order, @NonNull Callback callback) {
        final Result result = answer;
        final String message = result == Result.PAID
                ? payType.getDesc() + "成功"
                : payType.getDesc() + "未完成，订单" + order.getOrderNo() + "未支付";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) {
                callback.onResult(result, message);
            }
        });
    }
}
