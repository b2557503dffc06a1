/*
 * Checks that opening an article shows its kind's title and body and raises the server's view
 * count by one, reading the count back through pv. The first article is opened from the desk's
 * policy tile. The other kinds are opened directly through PolicyDetailsPresenter.show with a
 * hand-built ParamModel.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;

import org.junit.Test;

public class PolicyDetailsActivityTest extends DeskTestCase {

    /**
     * A policy opened from its list shows its title, text and attachment with the view count
     * the server has just raised; the other kinds open with their own titles and blocks.
     */
    @Test
    public void readsAnArticleOfEachKindAndCountsTheView() {
        FragmentActivity home = launch();
        clickRow(tile(home, R.id.layout_policy).getView(), "清源市关于支持中小企业高质量发展的若干政策");
        PolicyDetailsActivity policy = next(home);
        String shown = shownWith(policy, "政策全文.pdf");
        assertTrue(shown, shown.startsWith("政策详情\n清源市关于支持中小企业高质量发展的若干政策\n"));
        assertTrue(shown, shown.contains("\n129\n为进一步激发中小企业活力"));
        assertTrue(shown, shown.contains("政策全文.pdf"));
        // The server's stored count must equal the number the screen showed, so the screen
        // displays the value after its own view was counted.
        assertEquals("129", pv("1"));

        // Each row holds the numeric type set on the model, the article id whose counter is
        // checked, the title the screen must start with, and a text that appears only in that
        // kind's body.
        String[][] kinds = {{"0", "3", "公告详情", "请各企业于每月10日前"}, {"1", "5", "问卷详情", "问卷地址："},
                {"2", "6", "产品详情", "留言咨询\n电话咨询"}, {"3", "8", "课堂详情", "讲解中小企业日常财务管理"}};
        for (String[] kind : kinds) {
            // The count is read before opening so that the later check can demand exactly one
            // increment per opening; a counter at 7 must read 8 afterwards.
            String before = pv(kind[1]);
            ParamModel model = new ParamModel();
            model.setType(Integer.parseInt(kind[0]));
            model.setArticle_id(kind[1]);
            PolicyDetailsPresenter.show(home, model);
            shown = shownWith(next(home), kind[3]);
            assertTrue(shown, shown.startsWith(kind[2] + "\n"));
            assertTrue(shown, shown.contains(kind[3]));
            assertEquals(String.valueOf(Integer.parseInt(before) + 1), pv(kind[1]));
            // The raised count must also be shown as a line of its own, so a stale value read
            // before the increment would fail here.
            assertTrue(shown, shown.contains("\n" + pv(kind[1]) + "\n"));
        }
    }
}
