/*
 * Checks the policy list opened from the workbench and its department filter. P1 and P2 are the
 * two stored policies, with P1 listed first. The second test narrows the list to P1 through the
 * two-level department picker and then clears the filter again.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.policy.city.SelectCityAreaFragment;

import org.junit.Test;

public class FamilyPolicyFragmentTest extends DeskTestCase {
    private static final String P1 = "清源市关于支持中小企业高质量发展的若干政策";
    private static final String P2 = "清源市企业技术改造专项资金管理办法";

    /** The workbench policy tile lists the stored policies, newest first, with their total. */
    @Test
    public void policyTileListsThePolicies() {
        FragmentActivity home = launch();
        Fragment list = tile(home, R.id.layout_policy);
        assertTrue(list instanceof FamilyPolicyFragment);
        String shown = shownWith(list, P2);
        assertTrue(shown, shown.contains("亲清政策\n全部部门\n总计2条记录\n" + P1));
        // Newest first means P1's text appears before P2's.
        assertTrue(shown, shown.indexOf(P1) < shown.indexOf(P2));
        assertTrue(shown, shown.contains("惠企政策"));
    }

    /**
     * The department bar opens the two-level picker; a sub-department filters the list, the
     * picker then opens on that pick with "全部" rows, and the top "全部" clears the filter.
     */
    @Test
    public void departmentPickerFiltersThePolicies() {
        FragmentActivity home = launch();
        Fragment list = tile(home, R.id.layout_policy);
        list.getView().findViewById(R.id.tv_department).performClick();
        settle();
        Fragment picker = top(home);
        assertTrue(picker instanceof SelectCityAreaFragment);
        assertEquals("市发改委\n市经信局\n市商务局\n市人力社保局\n", shownWith(picker, "市人力社保局"));
        clickRow(picker.getView(), "市经信局");
        // Tapping a top department adds its sub-departments after the four top rows instead of
        // replacing them.
        assertEquals("市发改委\n市经信局\n市商务局\n市人力社保局\n企业服务科\n技术改造科\n", shownWith(picker, "技术改造科"));
        clickRow(picker.getView(), "企业服务科");
        // Picking a sub-department closes the picker and leaves the list on top.
        assertEquals(list, top(home));
        String shown = shownWith(list, "总计1条记录");
        // The department bar shows the department and the sub-department joined by a slash.
        assertTrue(shown, shown.contains("市经信局/企业服务科\n总计1条记录\n" + P1));
        assertFalse(shown, shown.contains(P2));

        list.getView().findViewById(R.id.tv_department).performClick();
        settle();
        picker = top(home);
        shownWith(picker, "技术改造科");
        // The reopened picker marks the current pick as selected.
        assertTrue(((TextView) find(picker.getView(), "企业服务科")).isSelected());
        // find searches depth-first, so of the several 全部 rows it takes the first in layout order,
        // which is the top one.
        clickRow(picker.getView(), "全部");
        assertEquals(list, top(home));
        shown = shownWith(list, "总计2条记录");
        assertTrue(shown, shown.contains("全部部门\n总计2条记录\n" + P1));
    }
}
