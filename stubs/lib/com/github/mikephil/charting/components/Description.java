// Stand-in for MPAndroidChart's Description: a text drawn at the chart's bottom right.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * The text is empty by default here, so nothing is drawn unless it is set; MPAndroidChart
     * starts with "Description Label".
     */
    public String mText = "";

    public void setText(String text) {
        mText = text;
    }
}
