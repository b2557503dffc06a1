/*
 * Tests the visit search reached from the visits home's title icon. A log is submitted first so
 * that a word of its text can find it. The test runs two searches: one from the search button and
 * one from the keyboard's search action. The second result must replace the first. Clearing the
 * box turns the button into a cancel that finishes the activity.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.MINE;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.click;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.rows;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.submitFromHome;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.tap;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.text;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.visits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;

import org.junit.Test;

import java.util.Collections;

public class VisitSearchActivityTest extends AppTestCase {

    /** V2: from 亲清走访's search icon, a word of a submitted log's text finds it; a cleared box makes the button 取消, which closes. */
    @Test
    public void searchFindsALogByAWordOfItsText() throws Exception {
        Activity visits = visits("13800000004");
        submitFromHome(visits, "座谈了解新厂房审批进度");
        tap(visits, R.id.title_layout_right_icon);
        // next(visits) returns the activity the title icon started, cast to the search screen.
        VisitSearchActivity search = next(visits);
        View page = search.getWindow().getDecorView();
        // Nothing is listed before a search is run.
        assertEquals(Collections.emptyList(), rows(page));

        EditText box = search.findViewById(R.id.edit_search);
        box.setText("厂房");
        click(search.findViewById(R.id.tv_search));
        // Results arrive asynchronously, so the test waits for a non-empty list before comparing.
        waitFor(() -> !rows(page).isEmpty());
        assertEquals(Collections.singletonList(MINE), rows(page));

        box.setText("安全生产");
        // The keyboard's search action must run the same search as the button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the old hit to disappear ensures the list shown is the second search's
        // result.
        waitFor(() -> !rows(page).contains(MINE));
        assertEquals(Collections.singletonList("清源精密机械有限公司|赵强|其他"), rows(page));

        tap(search, R.id.iv_clear_text);
        // After the clear icon the box is empty, and the button's label switches to 取消.
        assertEquals("取消", text(page, R.id.tv_search));
        click(search.findViewById(R.id.tv_search));
        assertTrue(search.isFinishing());
    }
}
