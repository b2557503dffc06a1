/*
 * Logs in as government users and checks the home dashboard against figures recounted from the
 * fake server's cases, visits, companies, banners and articles. It also checks where the
 * dashboard's parts lead when tapped. A second test switches a two-identity user between roles
 * from the title bar and follows the customer id Config keeps. A third walks the four article tabs
 * and checks the row limit, the "more" view and the model each row opens with.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import static com.jalmetix.qinqingbgapp.Screens.count;
import static com.jalmetix.qinqingbgapp.Screens.started;
import static com.jalmetix.qinqingbgapp.Screens.tapRow;
import static com.jalmetix.qinqingbgapp.Screens.values;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.ui.home.HomePolicyView;
import com.jalmetix.qinqingbgapp.ui.home.HomeTabLayoutView;
import com.jalmetix.qinqingbgapp.ui.viewpager.LoopViewPager;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.policy.FamilyPolicyFragment;
import com.jalmetix.qinqingbgapp.vp.visit.VisitDetailFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovHomeTest extends AppTestCase {

    /** The dashboard draws the figures the server computed from its stored cases, visits and companies. */
    @Test
    public void dashboardShowsTheStoredFiguresAndOpensItsParts() {
        // Appending a copy of the first banner raises the banner count, so the adapter count check
        // depends on the server's list rather than the seed.
        server.add("banners", server.list("banners").get(0));
        HomeActivity home = login("13800000001", "123456", false); // city administrator: the whole city
        List<Map<String, Object>> helps = new ArrayList<>();
        // Deleted cases are dropped before counting, as the totals shown must leave them out.
        for (Map<String, Object> h : server.list("helps")) if (!"1".equals(h.get("deleted"))) helps.add(h);
        int ready = count(helps, "status", "0"), doing = count(helps, "status", "1");
        List<Map<String, Object>> visits = server.list("visits"), orgs = server.list("organizations");
        int v1 = count(visits, "visit_type", "1"), v2 = count(visits, "visit_type", "2"), v3 = count(visits, "visit_type", "3");
        HomePageFragment page = home.homePageFragment;
        // The third slice is everything whose status is neither 0 nor 1, found by subtraction: 10
        // cases with 4 ready and 3 doing expect {4, 3, 3}.
        assertArrayEquals(new float[]{ready, doing, helps.size() - ready - doing}, values(page.wxPieLayout.getmChart(), 0), 0);
        // Visit types 1–3 take the first three slices and every other visit falls into the fourth.
        assertArrayEquals(new float[]{v1, v2, v3, visits.size() - v1 - v2 - v3}, values(page.wxPileChartVisit.getmChart(), 0), 0);
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("帮办总数\n" + helps.size()) && shown.contains("走访总数\n" + visits.size())
                && shown.contains("李明\n清源市 市管理员") && shown.contains("正常 " + count(orgs, "status", "1"))
                && shown.contains("注销 " + count(orgs, "status", "0")));
        LoopViewPager banner = page.mainBannerView.findViewById(R.id.vp_loop);
        assertEquals(server.list("banners").size(), banner.getmAdapter().getCount());
        // latest visits: two rows, and "more" since the area has more
        assertEquals(2, page.mRecycleViewEvent.getAdapter().getItemCount());
        // The latest-visits list shows two rows, and its "more" option is visible as well.
        assertEquals(View.VISIBLE, page.mViewRemarkInterView.getTvOption().getVisibility());

        page.wxPieLayout.performClick();
        assertEquals("com.jalmetix.qinqingbgapp.vp.deputy.DeputyHomeActivity", started(home));
        page.wxPileChartVisit.performClick();
        assertEquals("com.jalmetix.qinqingbgapp.vp.visit.VisitHomeActivity", started(home));
        page.mViewHomeInfo.getManage().performClick();
        assertEquals("com.jalmetix.qinqingbgapp.vp.gov.company_list.CompanyListActivity", started(home));
        // Tapping a visit row opens a fragment inside home rather than starting an activity.
        tapRow(page.mRecycleViewEvent, 0);
        assertTrue(top(home) instanceof VisitDetailFragment);

        // a new case is counted on the next start
        Map<String, Object> help = new HashMap<>(helps.get(0));
        help.put("organization_help_id", "900");
        help.put("status", "0");
        server.add("helps", help);
        HomeActivity again = launch();
        assertEquals(ready + 1, values(again.homePageFragment.wxPieLayout.getmChart(), 0)[0], 0);
    }

    /** A user with two identities switches between them from the home page's title bar. */
    @Test
    public void switchesGovernmentRoleFromTheTitleBar() {
        Activity roles = login("13800000003", "123456", false); // street administrator and team leader
        // Row 1 of the role list picks the administrator identity, whose customer id 103 Config
        // holds afterwards.
        tapRow(roles.findViewById(R.id.recycle_view), 1);
        HomeActivity home = next(roles);
        TextView right = home.homePageFragment.getView().findViewById(R.id.title_layout_right_text);
        assertEquals("切换为带队领导", right.getText().toString());
        assertEquals("103", Config.getCustomer_id());

        // Each tap swaps the identity, the customer id in Config and the button text, which always
        // names the role to switch to next.
        right.performClick();
        settle();
        assertEquals("切换为管理员", right.getText().toString());
        assertEquals("113", Config.getCustomer_id());
        assertTrue(texts(home).contains("赵强\n清源市东城区 带队领导"));
        // the server now serves the leader's centre: the managed companies row is there
        home.findViewById(R.id.tab_me).performClick();
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_manage_company).getVisibility());

        home.findViewById(R.id.tab_home).performClick();
        right.performClick();
        settle();
        assertEquals("切换为带队领导", right.getText().toString());
        assertEquals("103", Config.getCustomer_id());
    }

    /** The four tabs list the stored articles (three at most, then "more") and open them. */
    @Test
    public void articleBoxListsEachKindAndOpensItems() {
        addArticles(0, 2, "90", "新政策", "2999");
        HomeActivity home = login("13800000001", "123456", false);
        HomePolicyView box = home.homePageFragment.mViewPolicy;
        TabLayout tabs = ((HomeTabLayoutView) box.findViewById(R.id.view_tab_layout)).getTabLayout();
        RecyclerView rows = box.getRecyclerViewBusiness();
        assertEquals(View.VISIBLE, box.findViewById(R.id.view_check_more).getVisibility());
        String[] kinds = {"policy", "notice", "class", "finance"};
        // Type set on ParamModel for each tab, paired by index with kinds.
        int[] types = {4, 0, 3, 2};
        // Tabs are visited from last to first so the loop ends on tab 0, whose rows stay shown for
        // the later check of 新政策1 and the "more" click.
        for (int tab = 3; tab >= 0; tab--) {
            tabs.getTabAt(tab).select();
            settle();
            List<Map<String, Object>> stored = new ArrayList<>();
            for (Map<String, Object> a : server.list("articles")) if (kinds[tab].equals(a.get("kind"))) stored.add(a);
            // A tab lists at most three of its stored articles and shows "more" only when it holds
            // over three.
            assertEquals(Math.min(3, stored.size()), rows.getAdapter().getItemCount());
            assertEquals(stored.size() > 3 ? View.VISIBLE : View.GONE, box.findViewById(R.id.view_check_more).getVisibility());
            tapRow(rows, 0);
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals("com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsActivity", open.getComponent().getClassName());
            ParamModel model = (ParamModel) open.getSerializableExtra("model");
            assertEquals(types[tab], model.getType());
            // Only on the first tab is the opened article pinned down, by its id 901.
            if (tab == 0) assertEquals("901", model.getArticle_id());
        }
        assertTrue(texts(box).contains("新政策1\n"));
        box.getCheckMoreView().performClick();
        settle();
        // The "more" view opens the policy list fragment inside home.
        assertTrue(top(home) instanceof FamilyPolicyFragment);
    }
}
