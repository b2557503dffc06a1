/*
 * Tests the visit detail page. A log is submitted from the visits home, and its list row is
 * opened. The test checks that every field shown matches what the form entered and what the server
 * stored. It also checks that the author sees the edit button and that the stored photo is listed
 * and opens in the big-image activity with its URL.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.MINE;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.openFirst;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.submitFromHome;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.text;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.visits;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.album.ShowBigImageActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VisitDetailFragmentTest extends AppTestCase {

    /** V4: the list row of a submitted log opens 走访详情 with what was entered and its photo, which opens big; its author may edit it. */
    @Test
    public void detailShowsWhatWasEntered() throws Exception {
        // The same user then authors the log, which is why the edit button must be visible below.
        Activity visits = visits("13800000004");
        submitFromHome(visits, "座谈了解新厂房审批进度");
        // Four seeded visits occupy indexes 0 to 3, so index 4 is the log just submitted.
        Map<String, Object> v = server.list("visits").get(4);
        // content entry 0 holds the text and entry 1 holds a list of photo URLs. The first URL is
        // the one uploaded photo.
        Object photo = ((List<?>) ((List<Map<?, ?>>) v.get("content")).get(1).get("value")).get(0);

        View detail = openFirst(visits, visits.getWindow().getDecorView(), MINE);
        // visit_at is taken from the server record as stored, so the page must show it unchanged.
        assertEquals(Arrays.asList("清源食品股份有限公司", "东湖镇工业园3号", "13900000002", "刘洋", v.get("visit_at"), "小微企业", "帮扶解困", "是",
                        "座谈了解新厂房审批进度"),
                Arrays.asList(text(detail, R.id.tv_organization_name), text(detail, R.id.tv_org_address), text(detail, R.id.tv_org_tel),
                        text(detail, R.id.tv_fullname), text(detail, R.id.tv_visit_at), text(detail, R.id.tv_org_type),
                        text(detail, R.id.tv_visit_type), text(detail, R.id.tv_is_all), text(detail, R.id.tv_content_p)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.wx_edit).getVisibility());
        RecyclerView images = detail.findViewById(R.id.recycle_image);
        // The image grid's adapter holds exactly the stored URL, so the page lists the uploaded
        // file, not the local one.
        assertEquals(Collections.singletonList(photo), ((BaseQuickAdapter<?, ?>) images.getAdapter()).getData());

        // Without this idle the grid has no laid-out child, and getChildAt(0) returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        images.getChildAt(0).findViewById(R.id.square_image_item_squareimage).performClick();
        Intent big = shadowOf(visits).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), big.getComponent().getClassName());
        // The big-image activity gets the same single-element URL list under the "urls" extra.
        assertEquals(Collections.singletonList(photo), big.getStringArrayListExtra("urls"));
    }
}
