/*
 * Holds small UI helpers: one runs a countdown on a TextView, and one formats large counts.
 * startTimer disables and greys the view, shows the remaining seconds on each tick, then restores
 * text, enabled state, background and colour when the timer finishes.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.fc62.pipiyang.R;

import java.lang.ref.WeakReference;

public class SimpleUtils {

    /**
     * 开启定时器
     *
     * @param tvVerifyCode
     */
    public static void startTimer(final WeakReference<TextView> tvVerifyCode, final String defaultString, final int max, final int interval) {
        // The reference must still hold a view here; only the timer callbacks check for null.
        tvVerifyCode.get().setEnabled(false);
        tvVerifyCode.get().setBackgroundResource(R.drawable.btn_code_time_bg);
        tvVerifyCode.get().setTextColor(Color.parseColor("#B5B5B6"));

        // With max=60 and interval=1, the total is 60000 ms with a tick every 990 ms.
        new CountDownTimer(max * 1000, (interval * 1000) - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If the view has been garbage-collected, the countdown is cancelled instead of
                // touching it.
                if (tvVerifyCode.get() == null) {
                    cancel();
                } else {
                    // Adding 15 ms keeps the label from dropping early. For example, 58985 ms left
                    // gives 59000/1000 = "59s", not "58s".
                    tvVerifyCode.get().setText((millisUntilFinished + 15) / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (tvVerifyCode.get() == null) {
                    cancel();
                } else {
                    tvVerifyCode.get().setEnabled(true);
                    tvVerifyCode.get().setText(defaultString);
                    tvVerifyCode.get().setBackgroundResource(R.drawable.bg_propose_selector);
                    tvVerifyCode.get().setTextColor(ContextCompat.getColor(tvVerifyCode.get().getContext(), R.color.btn_register_textcolor));
                }
            }

        }.start();
    }

    public static String formatNumbers(int number) {
        String formatString;
        if (number >= 10000) {
            // Counts of 10000 or more show as tens of thousands with one truncated decimal: 123456
            // gives w=12, q=3, "12.3万", and 19999 gives "1.9万".
            int w = number / 10000;
            int q = number % 10000 / 1000;
            formatString = w + "." + q + "万";
        } else {
            formatString = String.valueOf(number);
        }
        return formatString;
    }
}
