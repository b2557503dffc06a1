// Stand-in for the maker's base library (com.steptowin): shared constants and small parsing/format helpers.
package com.steptowin.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public final class Pub {
    /** The city the app serves, sent as city_id. */
    public static final String CITY_ID = "1";
    public static final int _403 = 403;
    /** Background picture of the "my" card (a path on the API host). */
    public static final String image1 = "/img/me_bg.jpg";
    public static final int FONT_COLOR_WHITE = 0xffffffff;
    public static final int FONT_COLOR_MAIN = 0xff2c7ffa;

    /** Reset when the app starts (ApplicationDelegate.init), as a new process would. */
    static long sLastClick;

    private Pub() {
    }

    public static boolean isListExists(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int GetInt(String s) {
        return (int) GetDouble(s);
    }

    public static float GetFloat(String s, float def) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double GetDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isStringNotEmpty(String s) {
        return !isStringEmpty(s);
    }

    public static boolean isStringExists(String s) {
        return !TextUtils.isEmpty(s) && !"null".equalsIgnoreCase(s.trim());
    }

    public static boolean isCellphone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** True when called again within 500 ms of the last call. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastClick != 0 && now - sLastClick < 500;
        sLastClick = now;
        return fast;
    }

    public static String getConnectString(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (isStringNotEmpty(part)) {
                builder.append(builder.length() > 0 ? " " : "").append(part);
            }
        }
        return builder.toString();
    }

    /** "2019", "3" -> "2019年03月" */
    public static String getYearMonth(String year, String month) {
        return String.format("%s年%s月", year == null ? "" : year, decimalFormat0Left0(GetInt(month)));
    }

    /** "13800138000" -> "138 0013 8000" */
    public static String getPhoneNum(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static String decimalFormat0Left0(double value) {
        return String.format(Locale.US, "%02d", (long) Math.floor(value));
    }

    public static String getStringTwoZero(String number) {
        return String.format(Locale.US, "%.2f", GetDouble(number));
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Calls at once (after the caller's confirm dialog); falls back to the dialer without the permission. */
    public static void callPhoneNow(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            callPhone(phone, context);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
