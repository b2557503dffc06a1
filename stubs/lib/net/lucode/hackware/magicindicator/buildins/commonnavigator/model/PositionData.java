// Stand-in for MagicIndicator's PositionData: a title's horizontal bounds and its text's, in the title row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * MagicIndicator's class also has top and bottom bounds and helpers for them; this stub has none.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
