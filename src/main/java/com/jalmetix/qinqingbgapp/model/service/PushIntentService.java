/*
 * Receives push callbacks through the igexin SDK's GTIntentService base class. For a transmitted
 * message, the service acknowledges it, turns its payload bytes into a string, parses that with
 * Gson into an HttpPush, and passes it to launchApp. launchApp restarts the app's launcher
 * activity with the parsed body attached. A new client id is saved locally under GETUI_CLIENT_ID
 * and, when a login token exists, uploaded to the server. The remaining callbacks only log or do
 * nothing.
 */
package com.jalmetix.qinqingbgapp.model.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.service.ApiService;
import com.jalmetix.qinqingbgapp.model.HttpPush;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.tool.SpUtils;
import com.steptowin.core.http.retrofit.RetrofitClient;
import com.steptowin.core.tools.WLog;

public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {}
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // The feedback is sent before the payload is examined, so it goes out for every message,
        // including ones with a null payload or JSON that fails to parse.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

         if (payload != null) {
            // The bytes are decoded with the platform default charset, since no charset is passed.
            String data = new String(payload);
            WLog.error("push", "json=" + data);
            HttpPush httpPush;
            try {
                httpPush = new Gson().fromJson(data, HttpPush.class);
            } catch (JsonParseException e) {
                WLog.error("push", "invalid json payload");
                return;
            }
            // fromJson returns null for empty input, which stops here; malformed JSON is caught
            // above and stops there.
            if (httpPush == null) return;
            launchApp(context, httpPush);
        }
    }

    private void launchApp(Context context, HttpPush httpPush) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context;
        // FLAG_ACTIVITY_CLEAR_TASK clears the app's existing task so the launcher activity starts
        // fresh and reads the new extras.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        // The receiving activity gets type 1 and the parsed push under KEY_PUSH_BODY;
        // putSerializable requires HttpPush to be Serializable, so the whole object travels in the
        // intent.
        bundle.putInt("type", 1);
        bundle.putSerializable("KEY_PUSH_BODY", httpPush);
        launchIntent.putExtras(bundle);
        context.startActivity(launchIntent);
    }


    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The id is stored even when no one is logged in, so it is kept locally either way; the
        // upload below only runs when Config.getToken() is non-empty.
        SpUtils.putString(context, "GETUI_CLIENT_ID", clientid);
        if (!TextUtils.isEmpty(Config.getToken())) {
            ApiService apiService = RetrofitClient.createApi(ApiService.class);
            HttpPackage.newInstance(apiService.saveGeTuiCid(clientid))
                    .subscribe(new BaseNetWorkSubscriber<HttpModel>() {
                        @Override
                        protected BaseView getAttachedView() {
                            // A service has no screen to attach, so no view is supplied.
                            return null;
                        }

                        @Override
                        public void onSuccess(HttpModel httpModel) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }).subscribe();
        }
    }
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Log.e("GTIntentService", "onReceiveOnlineState -> ");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult -> ");
    }

}
