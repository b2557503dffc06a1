/*
 * Logs in as a government user, opens the finance tile and checks the whole text of the product
 * list. shownWith waits for "41", the view count of the last row, so the assertion runs only once
 * both products are on screen. The expected string is the title, the total and then, for each
 * product, its name, bank tag and view count.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;

import org.junit.Test;

public class BankingListFragmentTest extends DeskTestCase {

    /** A government user's finance tile lists the stored products with their bank tags and view counts. */
    @Test
    public void financeTileListsTheProducts() {
        FragmentActivity home = login("13800000001", "123456", false);
        assertTrue(home instanceof HomeActivity);
        Fragment list = tile(home, R.id.layout_financial);
        assertTrue(list instanceof BankingListFragment);
        assertEquals("亲清金融\n总计2条记录\n小微企业信用贷\n清源银行\n76\n科技成长贷\n清源农商银行\n41\n", shownWith(list, "41"));
    }
}
