/*
 * Checks the company home screen for a user with several companies: the header, its sections
 * filled from the test server's rows, the questionnaire alert, and switching to another company.
 * Accepting the alert starts the policy details screen with a serialized model, whose fields the
 * test reads from the started intent. After the switch the same alert must not appear again, so
 * the prompt is shown once per user rather than once per company home.
 */
package com.jalmetix.qinqingbgapp.vp.company.home;

import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.alert;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsActivity;

import org.junit.Test;

import java.util.Map;

public class CompanyHomeFragmentTest extends AppTestCase {

    /** The chosen company's home (banner cards, its own sections), the questionnaire prompt once, the company switch. */
    @Test
    public void theHomeShowsTheChosenCompanyPromptsOnceAndSwitches() {
        // The login lands on the company chooser, and picking a company opens its home.
        Activity chooser = login("13900000002", "123456", true);
        tap(chooser, "清源食品股份有限公司");
        Activity home = next(chooser);
        String shown = texts(home);
        assertTrue(shown, shown.startsWith("清源食品股份有限公司\n亲清帮办\n我的报表\n我的变更\n亲清课堂\n"));
        Map<String, Object> report = null;
        // Scans every report and keeps the one whose id is 8; without it the next assertion would
        // fail on a null row.
        for (Map<String, Object> r : server.list("reports")) if ("8".equals(r.get("report_id"))) report = r;
        // The 我的报表 card shows the report's month title, its creation time and its pending status,
        // all built from the stored row.
        assertTrue(shown, shown.contains("我的报表\n查看更多\n" + report.get("year") + "年" + report.get("month") + "月报表\n"
                + report.get("created_at") + "\n待审核\n"));
        assertTrue(shown, shown.contains("用工问题\n") && shown.contains("我的变更\n企业信息变更_"));

        assertEquals("您收到了一个新的问卷调查\n《清源市营商环境企业满意度调查》",
                ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the alert opens the policy details screen; its model must carry type 1 and
        // article id 5.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PolicyDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ParamModel model = (ParamModel) opened.getSerializableExtra("model");
        assertEquals(1, model.getType());
        assertEquals("5", model.getArticle_id());

        // Tapping the company name in the header opens the company switcher.
        tap(home, "清源食品股份有限公司");
        Activity switcher = next(home);
        tap(switcher, "西城软件科技有限公司");
        Activity other = next(switcher);
        shown = texts(other);
        assertTrue(shown, shown.startsWith("西城软件科技有限公司\n"));
        // The other company's home shows its own section and none of the first company's sections
        // or changes.
        assertTrue(shown, shown.contains("土地问题\n") && !shown.contains("用工问题") && !shown.contains("我的变更\n企业信息变更_"));
        // alert() returns null when no dialog is showing, which proves the questionnaire is not
        // offered a second time.
        assertNull("the same questionnaire is not offered again", alert());
    }
}
