/*
 * Sets up the push SDK: init() registers this service as the SDK's push service and
 * PushIntentService as the receiver of its messages, both with the application context. When
 * started, the service does no work and only asks to be restarted if its process is killed; it
 * offers no binding.
 */
package com.jalmetix.qinqingbgapp.model.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.PushManager;
import com.jalmetix.qinqingbgapp.MainApplication;

/**
 * 个推的自定义推送服务；消息由 PushIntentService 接收
 */
public class PushService extends Service {

    public static void init() {
        PushManager.getInstance().initialize(MainApplication.getContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(MainApplication.getContext(), PushIntentService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
