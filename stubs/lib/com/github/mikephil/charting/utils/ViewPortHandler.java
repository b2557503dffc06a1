// Stand-in for MPAndroidChart's ViewPortHandler: holds the zoom matrix it is given; the plain charts
// here always fit all data to their width, so the matrix does not change the drawing.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // The library first limits scale and translation, but here the matrix is taken unchanged.
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }
}
