// Stand-in for MPAndroidChart's Highlight: the charts here do not highlight, so it carries nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
