/*
 * Tests the push receiver end to end. A message with a JSON payload is handed to the service, the
 * service starts the launcher, the launcher opens the home for the stored login, and the home then
 * requests the screen the payload names. open drives that chain and returns the final request,
 * which each test checks for class, extras and the model it carries. One service instance is
 * created before each test and reused by every open call in it.
 */
package com.jalmetix.qinqingbgapp.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.LaunchActivity;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

public class PushIntentServiceTest extends AppTestCase {
    /**
     * Prefix that is joined to the relative class names the pushes are expected to open.
     */
    private static final String APP = "com.jalmetix.qinqingbgapp.vp.";
    private PushIntentService service;

    @Before
    public void startPushService() {
        service = Robolectric.buildService(PushIntentService.class).create().get();
    }

    /** The home registers the push service, the client id reaches the server once logged in, and help pushes open their screens. */
    @Test
    public void registersAndOpensHelpPushes() {
        // Clearing the registration first shows that the home reached by login registers both
        // service classes itself, as the two asserts after login check.
        PushManager.getInstance().registerPushIntentService(null, null);
        login("13800000001", "123456", false);
        assertEquals(PushIntentService.class, PushManager.getInstance().getPushIntentServiceClass());
        assertEquals(PushService.class, PushManager.getInstance().getUserServiceClass());
        // The client id is given after login, so it must reach the first users row; waitFor polls
        // because the upload answers asynchronously.
        service.onReceiveClientId(service, "cid-1");
        waitFor(() -> "cid-1".equals(server.list("users").get(0).get("cid")));

        // VV with help_id 3 opens the deal screen with id "3" and position 1. The feedback
        // recorded on PushManager joins the task id, the message id and 90001 as t1/m1/90001.
        Intent open = open("{\"type\":\"VV\",\"help_id\":\"3\"}", HomeActivity.class);
        assertEquals(APP + "deputy.DeputyQueDealActivity", open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("id"));
        assertEquals(1, open.getIntExtra("position", 0));
        assertEquals("t1/m1/90001", PushManager.getInstance().getLastFeedback());
        // WV carries no id; the screen it opens is named by a fragment_class extra, not by the
        // component.
        open = open("{\"type\":\"WV\"}", HomeActivity.class);
        assertEquals(APP + "deputy.MyDeputyFragment", open.getStringExtra("fragment_class"));
    }

    /** Review pushes open the review screen of the report, report change or company change. */
    @Test
    public void opensReviewPushesForAReviewer() {
        login("13800000006", "123456", false);
        // The index in this array is the mode the review screen receives as its type extra: 0
        // report, 1 report change, 2 company change.
        String[] types = {"GAL", "GCR", "GCI"};
        for (int mode = 0; mode < 3; mode++) {
            Intent open = open("{\"type\":\"" + types[mode] + "\",\"report_id\":\"8\",\"audit_id\":\"2\"}", HomeActivity.class);
            assertEquals(APP + "gov.ChartAuditActivity", open.getComponent().getClassName());
            assertEquals(mode, open.getIntExtra("type", -1));
            ChartListModel model = (ChartListModel) open.getSerializableExtra("model");
            // Mode 0 identifies the item by report_id ("8"), and the change modes identify it by
            // audit_id ("2").
            assertEquals(mode == 0 ? "8" : "2", mode == 0 ? model.getReport_id() : model.getAudit_id());
        }
    }

    /** Company pushes reach the company home, which opens the report form or the result; review pushes are not for it. */
    @Test
    public void opensCompanyPushesOnTheCompanyHome() {
        login("13900000001", "123456", true);
        // OAR carries no ids and opens the report form.
        Intent open = open("{\"type\":\"OAR\"}", CompanyHomeActivity.class);
        assertEquals(APP + "company.fill_chart.FillChartActivity", open.getComponent().getClassName());
        String[] types = {"ORD", "OCRD", "OIA"};
        for (int mode = 0; mode < 3; mode++) {
            open = open("{\"type\":\"" + types[mode] + "\",\"report_id\":\"1\",\"audit_id\":\"4\"}", CompanyHomeActivity.class);
            assertEquals(APP + "company.my.chart.CompanyChartDetailActivity", open.getComponent().getClassName());
            assertEquals(mode, open.getIntExtra("type", -1));
            ChartListModel model = (ChartListModel) open.getSerializableExtra("model");
            // As on the government side, mode 0 carries the report_id ("1") and the change modes
            // carry the audit_id ("4").
            assertEquals(mode == 0 ? "1" : "4", mode == 0 ? model.getReport_id() : model.getAudit_id());
        }
        // A review type on the company home opens nothing, so open returns null even though the
        // home itself was shown.
        assertNull(open("{\"type\":\"GAL\",\"report_id\":\"1\"}", CompanyHomeActivity.class));
    }

    /** Hands the service a message as the push service would, then lets the launcher start; returns what the home opened. */
    private Intent open(String json, Class<? extends Activity> home) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId("t1");
        message.setMessageId("m1");
        message.setPayload(json.getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, message);
        // The launcher request is read from the application's shadow, where a start made from the
        // service is recorded.
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        // Building the launcher from this intent, not a bare one, keeps what the service put into
        // it for the home to act on.
        Activity shown = next(Robolectric.buildActivity(LaunchActivity.class, launch).setup().get());
        assertEquals(home, shown.getClass());
        // Consumes the home's last request; null when the payload type has no screen on this home.
        return shadowOf(shown).getNextStartedActivity();
    }
}
