/*
 * Presenter for the audit list screen, plus static launchers that open GovAuditListActivity with a
 * "type" extra and a starting tab "position". Types 0, 1 and 2 each have a plain launcher and a
 * "Top" launcher. getTitle turns the same type number into the screen title.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list;

import android.content.Context;
import android.content.Intent;

import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class GovAuditPresenter extends AppPresenter<GovAuditListView> {

    public static void showGovChart(Context context, int position) {
        Intent intent = new Intent(context, GovAuditListActivity.class);
        intent.putExtra("type",0);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void showGovChartTop(Context context, int position) {
        Intent intent = new Intent(context, GovAuditListActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP closes any
        // activities above an existing instance in its task, so the list comes back to the front
        // after an audit.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type",0);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void showGovChartChange(Context context, int position) {
        Intent intent = new Intent(context, GovAuditListActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void showGovChartChangeTop(Context context, int position) {
        Intent intent = new Intent(context, GovAuditListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type",1);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void showGovCompanyChange(Context context, int position) {
        Intent intent = new Intent(context, GovAuditListActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    public static void showGovCompanyChangeTop(Context context, int position) {
        Intent intent = new Intent(context, GovAuditListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type",2);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    /**
     * Gives the title for audit types 0, 1 and 2; any other value, such as the activity's -1
     * default, gives an empty string.
     */
    public String getTitle(int type) {
        switch (type) {
            case 0:
                return "报表审核";
            case 1:
                return "报表变更审核";
            case 2:
                return "企业信息变更审核";
            default:
                return "";
        }
    }
}
