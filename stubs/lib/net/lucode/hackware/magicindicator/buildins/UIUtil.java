// Stand-in for MagicIndicator's UIUtil: dp conversion, and the view lookup the app calls (dom).
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;
import android.view.View;

public final class UIUtil {
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static View dom(View parent, int id) {
        return parent.findViewById(id);
    }
}
