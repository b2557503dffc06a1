/*
 * Drives the product consultation form from a product's detail page and checks both the feedback
 * that gets sent and the validation toasts. The two tests reach the form by different paths: one
 * logs in and goes through the finance list, the other opens the detail directly with a
 * ParamModel. After a successful send, the stored feedback is read back from the test server's
 * feedbacks list.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsActivity;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ProductConsultationFragmentTest extends DeskTestCase {

    /** A company member's consultation form comes filled with the company's contact, and sending it stores it. */
    @Test
    public void companyMemberSendsAConsultation() {
        FragmentActivity home = login("13900000001", "123456", true);
        clickRow(tile(home, R.id.layout_financial).getView(), "小微企业信用贷");
        PolicyDetailsActivity detail = next(home);
        shownWith(detail, "留言咨询");
        detail.findViewById(R.id.wx_button).performClick();
        settle();
        Fragment form = top(detail);
        assertTrue(form instanceof ProductConsultationFragment);
        View v = form.getView();
        // The name and phone are filled in after the form opens, so the test waits for the phone
        // box to have text before reading the fields.
        waitFor(() -> ((EditText) v.findViewById(R.id.phone_num)).length() > 0);
        assertEquals("小微企业信用贷", ((android.widget.TextView) v.findViewById(R.id.product_name)).getText().toString());
        assertEquals("张伟", ((EditText) v.findViewById(R.id.user_name)).getText().toString());
        assertEquals("13900000001", ((EditText) v.findViewById(R.id.phone_num)).getText().toString());
        ((EditText) v.findViewById(R.id.content)).setText("想了解贷款的申请条件");
        // The counter shows the typed length over the limit: the content has 10 characters, which
        // gives 10/200.
        assertTrue(shown(form).contains("10/200"));
        v.findViewById(R.id.save).performClick();
        // The form closing leaves the detail's fragment manager empty, which marks the send as
        // finished before the toast and the stored data are checked.
        waitFor(() -> detail.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = server.list("feedbacks");
        assertEquals(1, stored.size());
        Map<String, Object> f = stored.get(0);
        // article_id 6 is the product opened from the list; the content is stored as a list of
        // entries, and the first entry's value is the typed text.
        assertEquals("6", f.get("article_id"));
        assertEquals("1", f.get("organization_id"));
        assertEquals("张伟", f.get("name"));
        assertEquals("13900000001", f.get("tel"));
        assertEquals("想了解贷款的申请条件", ((Map<?, ?>) ((List<?>) f.get("content")).get(0)).get("value"));
    }

    /** The form checks name, phone (11 digits starting with 1) and text in that order, blanks counting as empty, and sends nothing until all pass. */
    @Test
    public void consultationFormChecksItsFields() {
        FragmentActivity home = launch();
        ParamModel model = new ParamModel();
        // Type 2 with article 7 opens that article's detail directly, without going through the
        // list.
        model.setType(2);
        model.setArticle_id("7");
        PolicyDetailsPresenter.show(home, model);
        PolicyDetailsActivity detail = next(home);
        shownWith(detail, "留言咨询");
        detail.findViewById(R.id.wx_button).performClick();
        settle();
        View v = top(detail).getView();
        // Opened without a login, the form starts with an empty name box.
        assertEquals("", ((EditText) v.findViewById(R.id.user_name)).getText().toString());
        // The columns are name, phone, content and expected toast; each row makes the earlier
        // fields pass so that only the next check fails. For example, "1380000000" has 10 digits
        // and "23800000000" starts with 2, and both give the 11-digit message.
        String[][] steps = {{"  ", "", "", "请输入姓名"}, {"李雷", " ", "", "请输入手机号"}, {"李雷", "1380000000", "", "手机号由11位数字组成！"},
                {"李雷", "23800000000", "", "手机号由11位数字组成！"}, {"李雷", "13800000000", "  ", "请输入内容"}};
        for (String[] step : steps) {
            ((EditText) v.findViewById(R.id.user_name)).setText(step[0]);
            ((EditText) v.findViewById(R.id.phone_num)).setText(step[1]);
            ((EditText) v.findViewById(R.id.content)).setText(step[2]);
            v.findViewById(R.id.save).performClick();
            settle();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the failing steps stored anything on the server.
        assertEquals(0, server.list("feedbacks").size());
        ((EditText) v.findViewById(R.id.content)).setText("利率多少");
        v.findViewById(R.id.save).performClick();
        // The toast is waited for because the reply to the send comes later than the click.
        waitFor(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("7", server.list("feedbacks").get(0).get("article_id"));
    }
}
