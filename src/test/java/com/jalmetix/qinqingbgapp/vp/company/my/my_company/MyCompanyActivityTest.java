/*
 * Checks that the company centre's 我的企业 entry shows the logged-in organisation's registered
 * details: credit code, industry, scale, contact, area, address and community.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.my_company;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;

import org.junit.Test;

public class MyCompanyActivityTest extends AppTestCase {

    /** The company centre opens "我的企业", which shows the organisation's registered information. */
    @Test
    public void companyCentreOpensTheCompanyProfile() {
        // Opening the 我的 tab builds its views, so the looper is settled before the company row is
        // clicked.
        Activity home = login("13900000001", "123456", true);
        home.findViewById(R.id.tab_me).performClick();
        settle();
        home.findViewById(R.id.ll_my_company).performClick();
        MyCompanyActivity my = next(home);
        String shown = texts(my);
        // Each expected value only has to appear somewhere in the screen text, so the order and
        // layout of the fields are not checked.
        for (String s : new String[]{"我的企业", "清源精密机械有限公司", "91330100MA2A000011", "13900000001",
                "制造业 金属加工机械制造", "规上企业", "张伟", "0571-86001111", "清源市 东城区 东华街道",
                "东城区东华路88号", "东华社区"})
            assertTrue(s + " in\n" + shown, shown.contains(s));
    }
}
