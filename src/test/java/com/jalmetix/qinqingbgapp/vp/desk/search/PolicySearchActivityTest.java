/*
 * Drives the shared search screen as it is reached from two lists, typing into its box and
 * pressing either the keyboard's search action or its button. Results are compared with the texts
 * the screen shows once the list's closing text appears. Each list keeps its own kind of content
 * in the search, and the button switches between searching and closing the screen.
 */
package com.jalmetix.qinqingbgapp.vp.desk.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;
import com.jalmetix.qinqingbgapp.vp.desk.classroom.ProQingClassroomActivity;

import org.junit.Test;

public class PolicySearchActivityTest extends DeskTestCase {

    /** The search of the finance list finds the products whose title holds the keyword. */
    @Test
    public void searchFromTheFinanceListFindsByKeyword() {
        FragmentActivity home = launch();
        // The search entry is the right-hand title icon inside the finance tile's own view, not
        // the home screen's title bar.
        tile(home, R.id.layout_financial).getView().findViewById(R.id.title_layout_right_icon).performClick();
        PolicySearchActivity search = next(home);
        ((EditText) search.findViewById(R.id.edit_search)).setText("科技");
        search.findViewById(R.id.tv_search).performClick();
        // Waiting for the footer text makes sure the paged load has finished before the texts are
        // compared.
        String shown = shownWith(search, "没有更多数据了");
        assertTrue(shown, shown.startsWith("科技\n搜索\n总计1条记录\n科技成长贷\n清源农商银行\n"));
        // The result ends with the product's count line and then the footer, so the single match
        // is the whole list.
        assertTrue(shown, shown.endsWith("\n41\n没有更多数据了\n"));
        clickRow(search.findViewById(R.id.recycle_view), "科技成长贷");
        assertTrue(texts(next(search)).startsWith("产品详情\n科技成长贷\n"));
    }

    /**
     * The search loads nothing until a keyword is given, searches only its own kind (the classroom's
     * here), tells when nothing matches, and its button closes the screen once the box is cleared.
     */
    @Test
    public void searchChecksItsKeyword() {
        FragmentActivity home = launch();
        tile(home, R.id.layout_course);
        ProQingClassroomActivity classroom = next(home);
        classroom.findViewById(R.id.title_layout_right_icon).performClick();
        PolicySearchActivity search = next(classroom);
        EditText box = search.findViewById(R.id.edit_search);
        TextView button = search.findViewById(R.id.tv_search);
        assertEquals("取消", button.getText().toString());
        // A keyword of only spaces counts as empty: after the search action and settling, the
        // screen still shows only the box and the button, with no list or empty notice.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("   \n搜索\n", texts(search));

        box.setText("贷");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Here the keyword is valid but has no match within the classroom's kind, so the empty
        // notice replaces the list.
        assertEquals("贷\n搜索\n没有搜索到相关内容\n", shownWith(search, "没有搜索到相关内容"));

        box.setText("安全");
        button.performClick();
        shownWith(search, "总计1条记录");
        // The same box gives a match once the keyword belongs to the classroom's kind, which shows
        // the search is limited to the list it was opened from.
        assertTrue(texts(search), texts(search).startsWith("安全\n搜索\n总计1条记录\n安全生产责任落实培训\n安全生产\n"));

        // Clearing the text turns the button back to 取消. The screen stays open until the button is
        // pressed, and only then does it start finishing.
        search.findViewById(R.id.iv_clear_text).performClick();
        assertEquals("取消", button.getText().toString());
        assertFalse(search.isFinishing());
        button.performClick();
        assertTrue(search.isFinishing());
    }
}
