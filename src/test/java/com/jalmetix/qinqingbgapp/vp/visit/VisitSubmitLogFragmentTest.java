/*
 * Tests the visit log form for adding and editing. One test submits a full log and reads the
 * server record field by field, including the uploaded photo's bytes. Another sends the form with
 * fields missing to check the order of validation toasts, and that nothing reaches the server
 * until all required fields are set. The last edits the author's own log from its detail page and
 * checks the record and the refreshed detail.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.MINE;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.PHOTO;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.click;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.company;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.menu;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.openFirst;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.rows;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.submitFromHome;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.tap;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.text;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.topView;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.visits;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VisitSubmitLogFragmentTest extends AppTestCase {

    /**
     * The server returns records as untyped maps, so the cast of "content" cannot be checked.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> content(Map<String, Object> visit) {
        return (List<Map<String, Object>>) visit.get("content");
    }

    /** V3: 提交走访 with company, types, public, text and a photo from the album: stored with the uploaded photo, first in the list. */
    @Test
    public void submittedLogWithPhotoIsStoredAndListed() throws Exception {
        Activity visits = visits("13800000004");
        submitFromHome(visits, "座谈了解新厂房审批进度");

        List<Map<String, Object>> all = server.list("visits");
        // Four seeded visits plus the one just submitted.
        assertEquals(5, all.size());
        Map<String, Object> v = all.get(4);
        // Stored fields are compared as strings. Here 小微企业 is stored as organization_type "2",
        // 帮扶解困 as visit_type "2", and the public choice as is_all "1".
        assertEquals(Arrays.asList("2", "104", "2", "2", "1", "东湖镇工业园3号", "13900000002"),
                Arrays.asList(v.get("organization_id"), v.get("visitor_id"), v.get("organization_type"), v.get("visit_type"),
                        v.get("is_all"), v.get("address"), v.get("mobile")));
        // Only the date part of visit_at is checked, against today's date in yyyy-MM-dd.
        assertTrue(String.valueOf(v.get("visit_at")).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertEquals("座谈了解新厂房审批进度", content(v).get(0).get("value"));
        String url = String.valueOf(((List<?>) content(v).get(1).get("value")).get(0));
        // The path from "/img/" on addresses the uploaded file on the server. Its bytes must equal
        // PHOTO exactly.
        assertArrayEquals(PHOTO, server.file(url.substring(url.indexOf("/img/"))));

        View home = visits.getWindow().getDecorView();
        assertEquals("总计4条记录", text(home, R.id.tv_list_size));
        // The new log heads the home list.
        assertEquals(MINE, rows(home).get(0));
    }

    /** V3's checks in order: company, company type, visit type; nothing is sent until they pass; text and photo are optional. */
    @Test
    public void formChecksReachTheUser() {
        Activity visits = visits("13800000004");
        tap(visits, R.id.action_submit);
        View form = topView(visits);
        // With nothing filled in, the company check fires first.
        click(form.findViewById(R.id.action_submit));
        assertEquals("请选择公司", ShadowToast.getTextOfLatestToast());
        company(visits, form, "精密");
        click(form.findViewById(R.id.action_submit));
        assertEquals("请选择企业类型", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.tv_company_type);
        menu("规上企业");
        click(form.findViewById(R.id.action_submit));
        assertEquals("请选择走访类型", ShadowToast.getTextOfLatestToast());
        // Three refused submits added nothing: the server still holds only the four seeded visits.
        assertEquals(4, server.list("visits").size());

        tap(form, R.id.tv_visit_type);
        menu("联企走访");
        click(form.findViewById(R.id.action_submit));
        // Text and photo are left empty, and the form is still accepted.
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> v = server.list("visits").get(4);
        // 规上企业 maps to organization_type "1" and 联企走访 to visit_type "1". The public choice was
        // never tapped, so is_all is "0".
        assertEquals(Arrays.asList("1", "1", "1", "0"),
                Arrays.asList(v.get("organization_id"), v.get("organization_type"), v.get("visit_type"), v.get("is_all")));
    }

    /** V5: my own log, opened from the list, is edited: the company is locked; text, type and public flag change, the photo stays. */
    @Test
    public void editChangesMyLog() throws Exception {
        Activity visits = visits("13800000004");
        submitFromHome(visits, "座谈了解新厂房审批进度");
        // The photo list is kept as a whole string so it can be compared after the edit.
        String photo = String.valueOf(content(server.list("visits").get(4)).get(1).get("value"));
        View detail = openFirst(visits, visits.getWindow().getDecorView(), MINE);
        tap(detail, R.id.wx_edit);
        View form = topView(visits);
        assertEquals(Arrays.asList("清源食品股份有限公司", "小微企业", "帮扶解困", "座谈了解新厂房审批进度"),
                Arrays.asList(text(form, R.id.tv_organization), text(form, R.id.tv_company_type), text(form, R.id.tv_visit_type),
                        text(form, R.id.et_describe)));
        assertTrue(((WxCheckBox) form.findViewById(R.id.checkbox_public_yes)).isCheck());
        // The image grid has one cell more than the single stored photo.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycle_view_image)).getChildCount());

        tap(form, R.id.tv_organization);
        // The company is locked in edit mode, so tapping it only shows a toast.
        assertEquals("不可编辑", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_describe)).setText("座谈了解新厂房验收进度");
        tap(form, R.id.tv_visit_type);
        menu("考察调研");
        tap(form, R.id.tv_check_public_no);
        click(form.findViewById(R.id.action_submit));
        waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The extra settle lets the detail page refresh after the update toast.
        settle();

        Map<String, Object> v = server.list("visits").get(4);
        // 考察调研 maps to visit_type "3" and 否 to is_all "0". The photo list string is unchanged.
        assertEquals(Arrays.asList("3", "0", "座谈了解新厂房验收进度", photo),
                Arrays.asList(v.get("visit_type"), v.get("is_all"), content(v).get(0).get("value"), String.valueOf(content(v).get(1).get("value"))));
        // After the update the detail page is again the top page, and it shows the new values.
        detail = topView(visits);
        assertEquals(Arrays.asList("考察调研", "否", "座谈了解新厂房验收进度"),
                Arrays.asList(text(detail, R.id.tv_visit_type), text(detail, R.id.tv_is_all), text(detail, R.id.tv_content_p)));
    }
}
