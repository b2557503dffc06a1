/*
 * Routes navigation to the home screens, the policy search screen and the question summary, as
 * static helpers on top of ActivityChangeUtil. Each home helper first writes false, via BoolEnum,
 * into Config's enter flag. The platform-aware toHome overloads then pick the target from
 * Config.getPlatform(): COMPANY and VISITOR open CompanyHomeActivity and GOV opens HomeActivity.
 * The toHomeClear variants do not consult the platform and always open CompanyHomeActivity in a
 * fresh task.
 */
package com.jalmetix.qinqingbgapp.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.DeputyQueDistriFragment;
import com.jalmetix.qinqingbgapp.vp.deputy.question_distribute.QuestionDistributeActivity;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.search.PolicySearchActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.tool.BoolEnum;
import com.steptowin.core.tools.ActivityChangeUtil;

public class StwActivityChangeUtil extends ActivityChangeUtil
{
    /**
     * Hands mIntent to the chosen screen's show method. A platform value outside the three cases
     * starts nothing, but the enter flag has already been reset by then.
     */
    public static void toHome(Intent mIntent, Context context)
    {
        Config.setIsEnter(BoolEnum.getString(false));
        switch (Config.getPlatform()) {
            case COMPANY:
                CompanyHomeActivity.show(mIntent,context);
                break;
            case GOV:
                HomeActivity.show(mIntent,context);
                break;
            case VISITOR:
                CompanyHomeActivity.show(mIntent,context);
                break;
        }
    }
    /**
     * Same platform routing as the Intent overload, with no intent passed on to the target.
     */
    public static void toHome(Context context){
        Config.setIsEnter(BoolEnum.getString(false));
        switch (Config.getPlatform()) {
            case COMPANY:
                CompanyHomeActivity.show(context);
                break;
            case GOV:
                HomeActivity.show(context);
                break;
            case VISITOR:
                CompanyHomeActivity.show(context);
                break;
        }
     }
    public static void toHomeClear(Context context){
        Config.setIsEnter(BoolEnum.getString(false));
        Intent intent = new Intent(context, CompanyHomeActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so Back
        // cannot return to screens opened before home.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    public static void toHomeClear(Context context,boolean isShowLogin){
        Config.setIsEnter(BoolEnum.getString(false));
        Intent intent = new Intent(context, CompanyHomeActivity.class);
        // The flag travels as a boolean extra under "is_show_login" for the home screen to read.
        // Otherwise this behaves like the single-argument overload.
        intent.putExtra("is_show_login", isShowLogin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    public static void toPolicySearchActivity(Context context , ParamModel paramModel){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The filter model is put in the Bundle as a Serializable under the key "model", so
        // PolicySearchActivity must read it back with that same key.
        bundle.putSerializable("model", paramModel);
        intent.putExtras(bundle);
        intent.setClass(context, PolicySearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到问政汇总
     */
    public static void goQuestion(Context mContext, BaseActivity activity, DeputyDetail deputyDetail)
    {
        // District roles are checked first and add the distribution fragment inside the given
        // activity. City roles start QuestionDistributeActivity instead. Any other role does
        // nothing. Both paths key on the deputy's organization_help_id.
        if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_DISTRICT_P, RoleEnum.RoleEnum_DISTRICT_MASTER)) {
            DeputyQueDistriFragment deputyQueDistriFragment = DeputyQueDistriFragment.newInstance(deputyDetail.getOrganization_help_id());
            activity.addFragment(deputyQueDistriFragment);

        } else if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_CITY_P, RoleEnum.RoleEnum_CITY_MASTER)) {
            QuestionDistributeActivity.show(mContext, deputyDetail.getOrganization_help_id());
        }
    }
}
