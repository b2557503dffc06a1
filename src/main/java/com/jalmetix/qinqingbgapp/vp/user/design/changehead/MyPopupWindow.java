/*
 * Shows a full-width menu of four text options and turns each tap into an integer code for a
 * single registered listener. The constructor inflates the layout and wires each option to its own
 * listener instance from getListener. Each instance reads mListener only when tapped, so
 * setListener may be called after construction, as long as it happens before the user taps.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changehead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;

public class MyPopupWindow extends PopupWindow {

    /**
     * Receives 0 for album, 1 for camera, 2 for save and 3 for cancel, matching the view ids
     * checked in getListener.
     */
    public interface ClickListener {
        public void onClick(int requestCode);
    }

    private ClickListener mListener;

    public MyPopupWindow(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_my_popup_window, null);
        setContentView(view);
        // 设置MyPopupWindow的View
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 设置MyPopupWindow弹出窗体可点击
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置MyPopupWindow弹出窗体的背景
        TextView albumTx = (TextView) view.findViewById(R.id.select_album);
        TextView cameraTx = (TextView) view.findViewById(R.id.take_photo);
        TextView saveTx = (TextView) view.findViewById(R.id.save_image);
        TextView cancelTx = (TextView) view.findViewById(R.id.cancel_view);

        albumTx.setOnClickListener(getListener());
        cameraTx.setOnClickListener(getListener());
        saveTx.setOnClickListener(getListener());
        cancelTx.setOnClickListener(getListener());
    }

    private View.OnClickListener getListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on any of the four options does nothing and the
                // window stays open; only an unrecognised id dismisses without a callback.
                switch (v.getId()) {
                    case R.id.select_album:
                        if (mListener != null) {
                            // The window is dismissed before the callback runs, so the listener
                            // can open another screen or dialog without this one still showing.
                            dismiss();
                            mListener.onClick(0);
                        }
                        break;
                    case R.id.take_photo:
                        if (mListener != null) {
                            dismiss();
                            mListener.onClick(1);
                        }
                        break;
                    case R.id.save_image:
                        if (mListener != null) {
                            dismiss();
                            mListener.onClick(2);
                        }
                        break;
                    case R.id.cancel_view:
                        if(mListener !=null){
                            dismiss();
                            mListener.onClick(3);
                        }
                        break;
                    default:
                        dismiss();
                        break;
                }
            }
        };
    }
    /**
     * Replaces any earlier listener; passing null makes the four options inert again.
     */
    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }
}
