/*
 * Provides static launchers that open CompanyChangeListActivity with a "type" extra of 0, 1 or 2
 * and a starting tab "position". Each type has a plain launcher and a "Top" variant. The Top
 * variants also set NEW_TASK and CLEAR_TOP. getTitle turns the same type number into the screen
 * title that the activity displays.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info;

import android.content.Context;
import android.content.Intent;

import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class CompanyChangeListPresenter extends AppPresenter<CompanyChangeListView> {

    /**
     * Type 0 gives the activity a fill-chart right menu and the "我的报表" title.
     */
    public static void showCompanyChart(Context context,int position){
        Intent intent = new Intent(context,CompanyChangeListActivity.class);
        intent.putExtra("type",0);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void showCompanyChartTop(Context context,int position){
        Intent intent = new Intent(context,CompanyChangeListActivity.class);
        // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP reuses an existing
        // instance in the task and finishes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type",0);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    /**
     * Type 1 has no custom right menu, and its title is "报表变更".
     */
    public static void showCompanyChartChange(Context context,int position){
        Intent intent = new Intent(context,CompanyChangeListActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void showCompanyChartChangeTop(Context context,int position){
        Intent intent = new Intent(context,CompanyChangeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type",1);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    /**
     * Type 2 adds a change-company right menu, and its title is "企业信息变更".
     */
    public static void showCompanyChange(Context context,int position){
        Intent intent = new Intent(context,CompanyChangeListActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void showCompanyChangeTop(Context context,int position){
        Intent intent = new Intent(context,CompanyChangeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type",2);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
   /**
    * Maps a type to its title, for example 2 to "企业信息变更". Any unmatched value, including the
    * activity's -1 default, yields "".
    */
   public String getTitle(int type){
        switch (type){
            case 0:
                return  "我的报表";
            case 1:
                return  "报表变更";
            case 2:
                return  "企业信息变更";
        }
        return  "";
    }
}
