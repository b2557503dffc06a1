/*
 * Checks the workbench tab of the home screen: which tile opens which screen or page, and how that
 * depends on the platform and the user's permissions. Government staff have every tile unlocked.
 * Visitors see a lock image on four tiles, found by the tag made from the tile id plus "image",
 * and those tiles send them to login. Company users get their own screens, and staff without a
 * permission get a refusal toast. Each check taps a tile, lets the looper settle, then reads which
 * activity was started or which fragment sits on top.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import static com.jalmetix.qinqingbgapp.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class WorkBenchTest extends AppTestCase {
    private static final String APP = "com.jalmetix.qinqingbgapp.";
    /**
     * These are the tiles a visitor sees locked. Each must carry the lock image and lead to the
     * login screen.
     */
    private static final int[] LOCKED = {R.id.layout_assign, R.id.layout_visit, R.id.layout_deputy, R.id.layout_data};

    /** For government staff every tile opens its screen. */
    @Test
    public void governmentTilesOpenTheirScreens() {
        HomeActivity home = login("13800000001", "123456", false);
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        int[] screens = {R.id.layout_assign, R.id.layout_visit, R.id.layout_deputy, R.id.layout_data, R.id.layout_course};
        String[] names = {"vp.deputy.MayorAssignHomeActivity", "vp.visit.VisitHomeActivity", "vp.deputy.DeputyHomeActivity",
                "vp.businessData.BusiDataHomeActivity", "vp.desk.classroom.ProQingClassroomActivity"};
        for (int i = 0; i < screens.length; i++) {
            assertNull(home.findViewById(screens[i]).findViewWithTag(screens[i] + "image"));
            home.findViewById(screens[i]).performClick();
            settle();
            assertEquals(APP + names[i], started(home));
        }
        int[] lists = {R.id.layout_policy, R.id.layout_financial, R.id.layout_questionnaire_survey, R.id.layout_notice};
        String[] fragments = {"vp.desk.policy.FamilyPolicyFragment", "vp.desk.banking.BankingListFragment",
                "vp.desk.notice.NoticeListFragment", "vp.desk.notice.NoticeListFragment"};
        // These are the expected ParamModel types for the list tiles, in the same order as lists.
        // The questionnaire and notice tiles open the same fragment class, so only this type tells
        // them apart.
        int[] types = {4, 2, 1, 0};
        for (int i = 0; i < lists.length; i++) {
            home.findViewById(lists[i]).performClick();
            settle();
            Fragment top = top(home);
            assertEquals(APP + fragments[i], top.getClass().getName());
            assertEquals(types[i], ((ParamModel) top.getArguments().getSerializable("model")).getType());
            // Going back pops the page, so the next tile's fragment becomes the top one.
            home.onBackPressed();
            settle();
        }
    }

    /** Gating: visitors see four locked tiles that lead to login; companies and staff without the visit permission get their own outcome. */
    @Test
    public void tilesFollowThePlatformAndPermissions() {
        Activity visitor = launch();
        visitor.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        for (int id : LOCKED) {
            assertNotNull(visitor.findViewById(id).findViewWithTag(id + "image"));
            visitor.findViewById(id).performClick();
            settle(); // the bound click listeners take one tap per looper turn
            assertEquals(APP + "vp.user.UserLoginActivity", started(visitor));
        }
        visitor.findViewById(R.id.layout_notice).performClick();
        settle();
        // The notice list stays open to visitors: it opens in place instead of leading to login.
        assertEquals(APP + "vp.desk.notice.NoticeListFragment", top((AppCompatActivity) visitor).getClass().getName());

        Activity company = login("13900000001", "123456", true);
        company.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        // A company user sees the data tile unlocked, and the deputy and data tiles open company
        // screens instead of the government ones.
        assertNull(company.findViewById(R.id.layout_data).findViewWithTag(R.id.layout_data + "image"));
        company.findViewById(R.id.layout_deputy).performClick();
        settle();
        assertEquals(APP + "vp.deputy.OrgDeputyActivity", started(company));
        company.findViewById(R.id.layout_data).performClick();
        settle();
        assertEquals(APP + "vp.gov.detail.company_data.CompanyDataActivity", started(company));

        HomeActivity assessor = login("13800000006", "123456", false); // no visit permission (12)
        assessor.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        assessor.findViewById(R.id.layout_visit).performClick();
        settle();
        // Without the permission no screen is started, and only the refusal toast appears.
        assertNull(shadowOf(assessor).getNextStartedActivity());
        assertEquals(assessor.getString(R.string.no_permission_operate), ShadowToast.getTextOfLatestToast());
    }
}
