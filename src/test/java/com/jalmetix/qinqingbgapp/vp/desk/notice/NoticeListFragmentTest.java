/*
 * Opens the notice tile and then the questionnaire tile from the same home, and checks each list's
 * title, its order and that neither list shows the other's articles. The back press and settle()
 * between the two taps return to the home so the second tile can be tapped. The newest notice is
 * the first row after the title.
 */
package com.jalmetix.qinqingbgapp.vp.desk.notice;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;

import org.junit.Test;

public class NoticeListFragmentTest extends DeskTestCase {

    /** The notice tile lists the stored notices newest first; the questionnaire tile lists the questionnaires. */
    @Test
    public void noticeAndQuestionnaireTilesListTheirArticles() {
        FragmentActivity home = launch();
        Fragment notices = tile(home, R.id.layout_notice);
        assertTrue(notices instanceof NoticeListFragment);
        String shown = shownWith(notices, "关于春节期间企业用工保障的通知");
        assertTrue(shown, shown.startsWith("通知公告\n关于做好月度企业统计报表填报工作的通知\n"));
        assertTrue(shown, shown.contains("关于开展安全生产大检查的通知\n"));
        assertTrue(shown, shown.contains("关于春节期间企业用工保障的通知\n"));
        assertTrue(shown, !shown.contains("问卷"));
        home.onBackPressed();
        settle();

        Fragment questionnaires = tile(home, R.id.layout_questionnaire_survey);
        shown = shownWith(questionnaires, "清源市营商环境企业满意度调查");
        assertTrue(shown, shown.startsWith("问卷调查\n清源市营商环境企业满意度调查\n"));
        assertTrue(shown, !shown.contains("通知"));
    }
}
