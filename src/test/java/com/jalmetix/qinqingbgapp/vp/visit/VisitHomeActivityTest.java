/*
 * Tests the visits home: browsing, filtering and permission gating. The first test walks the area
 * picker (district list, then town list) and the time picker, and reads the row list and the count
 * label after each step. Area and time filters combine: a town inside a district and a one-week
 * window together leave nothing. The second test logs in as three users and checks which buttons,
 * filters and screens each can reach.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.openFirst;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.pick;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.rows;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.tap;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.text;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.visits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class VisitHomeActivityTest extends AppTestCase {

    /** V1: the city manager sees the city's logs and narrows them by area (district, then town) and by time. */
    @Test
    public void browseAndFilterByAreaAndTime() {
        Activity visits = visits("13800000001");
        View home = visits.getWindow().getDecorView();
        // All four seeded logs are visible to this user before any filter.
        assertEquals("总计4条记录", text(home, R.id.tv_list_size));

        tap(visits, R.id.layout_area);
        pick(visits.findViewById(R.id.recycle_first), "东城区");
        // Choosing 全部 in the second list keeps the whole district rather than one town.
        pick(visits.findViewById(R.id.recycle_second), "全部");
        // The extra settle lets the filtered list reload before its rows and count are read.
        settle();
        assertEquals("东城区", text(home, R.id.tv_area));
        // Three of the four seeded logs belong to this district.
        assertEquals(Arrays.asList("清源精密机械有限公司|刘洋|联企走访", "清源食品股份有限公司|刘洋|帮扶解困", "清源精密机械有限公司|赵强|其他"),
                rows(home));
        assertEquals("总计3条记录", text(home, R.id.tv_list_size));

        tap(visits, R.id.layout_time);
        tap(visits, R.id.tv_week);
        assertEquals("一周内", text(home, R.id.tv_time));
        // The week filter narrows the district's three rows to one, so the area filter is kept
        // when the time filter changes.
        assertEquals(Collections.singletonList("清源精密机械有限公司|刘洋|联企走访"), rows(home));

        tap(visits, R.id.layout_area);
        pick(visits.findViewById(R.id.recycle_first), "东城区");
        // Narrowing from the district to one of its towns under the week filter leaves no rows.
        // The count label follows with 0.
        pick(visits.findViewById(R.id.recycle_second), "东湖镇");
        assertEquals("东湖镇", text(home, R.id.tv_area));
        assertEquals(Collections.emptyList(), rows(home));
        assertEquals("总计0条记录", text(home, R.id.tv_list_size));

        tap(visits, R.id.layout_time);
        // Confirming the time picker with no start time chosen is refused with a toast.
        tap(visits, R.id.action_confirm);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    /** The visit screens follow the permissions: 12 to open, 13 to add and see my visits, 14 and authorship to edit; executors cannot pick an area. */
    @Test
    public void permissionsGateTheVisitScreens() {
        Activity home = login("13800000006", "123456", false);
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        home.findViewById(R.id.layout_visit).performClick();
        settle();
        // This user is stopped at the workbench tile: a toast is shown, and the null below proves
        // no visits activity was started.
        assertEquals("无权限操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        Activity visits = visits("13800000005");
        // This user can open the visits home, but both the submit and my-visits buttons are
        // hidden.
        assertEquals(View.GONE, visits.findViewById(R.id.action_submit).getVisibility());
        assertEquals(View.GONE, visits.findViewById(R.id.action_my_deputy).getVisibility());
        View detail = openFirst(visits, visits.getWindow().getDecorView(), "清源精密机械有限公司|刘洋|联企走访");
        assertEquals("走访了解企业一季度生产经营情况，企业订单饱满，产能利用率达到九成。", text(detail, R.id.tv_content_p));
        // The log belongs to another user, so its detail hides the edit button.
        assertEquals(View.GONE, detail.findViewById(R.id.wx_edit).getVisibility());

        visits = visits("13800000004");
        assertEquals(View.VISIBLE, visits.findViewById(R.id.action_submit).getVisibility());
        // For this user the area filter is disabled and its arrow icon hidden, while submitting is
        // allowed.
        assertFalse(visits.findViewById(R.id.layout_area).isEnabled());
        assertEquals(View.GONE, visits.findViewById(R.id.iv_area).getVisibility());
    }
}
