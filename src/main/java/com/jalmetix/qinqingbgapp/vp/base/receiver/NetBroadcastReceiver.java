/*
 * Broadcast receiver that checks connectivity on each Wi-Fi or connectivity broadcast and passes
 * every result to an optional NetWorkListener. It keeps a small state in isNetChangeIndex and uses
 * it to call ReNetWorkListener when the network comes back. Callers register it with
 * getNetIntentFilter(). They set the starting state and the reconnect mode through
 * setOnReNetWorkListener.
 */
package com.jalmetix.qinqingbgapp.vp.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.steptowin.core.tools.NetWorkUtils;

/**
 * 网络状态改变广播接收器
 *
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public NetWorkListener listener;
    public ReNetWorkListener reNetWorkListener;
    private String TAG = getClass().getSimpleName();
    /**
     * States are 0 for start, -1 for lost, 3 for a moment just before reporting, and 2 for
     * reported. Once the state is 2 no broadcast changes it, so the recovery callback fires at
     * most once until setOnReNetWorkListener resets it.
     */
    private int isNetChangeIndex = 0;
    private boolean isReconnect;

    /**
     * 网络状态改变回调接口
     *
     */
    public interface NetWorkListener {
        boolean onNetWork(boolean isConnected);
    }

    /**
     * 网络状态由因为网络异常，网络恢复后，回调接口
     *
     */
    public interface ReNetWorkListener {
        /**
         *
         * @param isNetChangeIndex 2 网络恢复
         */
        void onNetWork(int isNetChangeIndex);
    }

    /**
     * 网络状态改变回调
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        boolean isConnected = NetWorkUtils.isNetworkConnected(context);
        Log.e(TAG, "onReceive: " + isConnected + "thread=" + Thread.currentThread().getName());
        // Runs on every broadcast, so one network change that sends several of the filtered
        // actions calls this listener several times.
        if (listener != null)
            listener.onNetWork(isConnected);

        if(reNetWorkListener != null) {
            if (!isConnected) {
                if (isNetChangeIndex == 2)
                    return;
                else if (isNetChangeIndex == 3)
                    return;
                else {
                    isNetChangeIndex = -1;
                }
            }else{
                if(isNetChangeIndex == -1)
                    isNetChangeIndex = 3;

                // Without reconnect mode, the first connected broadcast from state 0 reports at
                // once. With isReconnect true a loss must come first, e.g. 0, then disconnected
                // gives -1, then connected gives 3, which becomes 2 and the callback receives 2.
                if(!isReconnect && isNetChangeIndex == 0)
                    isNetChangeIndex = 3;
            }

            if (isNetChangeIndex == 3) {
                isNetChangeIndex = 2;
                reNetWorkListener.onNetWork(isNetChangeIndex);
            }
        }

    }

    public void setOnNetWorkListener(NetWorkListener listener) {
        this.listener = listener;
    }

    /**
     * 获取IntentFilter
     *
     * @return intentFilter
     */
    public IntentFilter getNetIntentFilter() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intent.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return intent;
    }

    /*
     * isReconnect 记录判断网络的状态是否在从不可用到可用
     */
    public void setOnReNetWorkListener(ReNetWorkListener listener, int isNetChangeIndex, boolean isReconnect) {
        this.reNetWorkListener = listener;
        this.isNetChangeIndex = isNetChangeIndex;
        this.isReconnect = isReconnect;
    }

    /**
     * Since isReconnect is false, this reports on the first connected broadcast seen from state 0.
     */
    public void setOnReNetWorkListener(ReNetWorkListener listener, int isNetChangeIndex) {
        setOnReNetWorkListener(listener, isNetChangeIndex, false);
    }


}
