/*
 * Shows a workbench grid of nine tiles, each opening a module, and gates four of them for the
 * VISITOR platform. init paints every tile with a gradient background. onRefresh adds or removes a
 * dimmed overlay with an icon on the assign, visit, deputy and data tiles according to
 * Config.getPlatform(). onViewClicked routes each tap by tile id and platform. The overlaid tiles
 * are the same four whose click handling shows a no-permission toast to a logged-in visitor or
 * sends a visitor who is not logged in to the login screen, so the overlay list and those checks
 * go together.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.businessData.BusiDataHomeActivity;
import com.jalmetix.qinqingbgapp.vp.common.MyUtils;
import com.jalmetix.qinqingbgapp.vp.deputy.DeputyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.MayorAssignHomeActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.OrgDeputyActivity;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.classroom.ProQingClassroomActivity;
import com.jalmetix.qinqingbgapp.vp.desk.notice.NoticeListPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.policy.FamilyPolicyPresenter;
import com.jalmetix.qinqingbgapp.vp.gov.detail.company_data.CompanyDataActivity;
import com.jalmetix.qinqingbgapp.vp.visit.VisitHomeActivity;
import com.steptowin.core.tools.DensityUtil;
import com.steptowin.core.tools.ToastTool;

public class WorkBenchFragment extends WxFragment {


    /**
     * Tile containers bound by Butter Knife. Each is also a click target listed in onViewClicked,
     * and four of them host the visitor overlay.
     */
    @BindView(R.id.layout_visit)
    FrameLayout mLayoutVisit;
    @BindView(R.id.layout_deputy)
    FrameLayout mLayoutDeputy;
    @BindView(R.id.layout_data)
    FrameLayout mLayoutData;
    @BindView(R.id.layout_questionnaire_survey)
    FrameLayout mLayoutQuestionnaireSurvey;

    @BindView(R.id.layout_notice)
    FrameLayout mLayoutNotice;
    @BindView(R.id.layout_policy)
    FrameLayout mLayoutPolicy;
    @BindView(R.id.layout_course)
    FrameLayout mLayoutCourse;
    @BindView(R.id.layout_assign)
    FrameLayout mLayoutAssign;

    @BindView(R.id.layout_financial)
    FrameLayout mLayoutFinancial;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_work_bench;
    }

    @Override
    public String setAppTitle() {
        return "工作台";
    }

    @Override
    public int setViewInVisible() {
        return View.VISIBLE;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Each tile gets its background from MyUtils.createGradient with the same second argument
        // and its own ARGB color; tiles sharing a color value look alike.
        mLayoutAssign.setBackground(MyUtils.createGradient(getContext(), 8, 0xffdc3c00));
        mLayoutVisit.setBackground(MyUtils.createGradient(getContext(), 8, 0xff0076c8));
        mLayoutDeputy.setBackground(MyUtils.createGradient(getContext(), 8, 0xff5434af));
        mLayoutData.setBackground(MyUtils.createGradient(getContext(), 8, 0xff5434af));
        mLayoutQuestionnaireSurvey.setBackground(MyUtils.createGradient(getContext(), 8, 0xffdc3c00));
        mLayoutNotice.setBackground(MyUtils.createGradient(getContext(), 8, 0xff0076c8));
        mLayoutPolicy.setBackground(MyUtils.createGradient(getContext(), 8, 0xff00b0b9));
        mLayoutCourse.setBackground(MyUtils.createGradient(getContext(), 8, 0xff00b0b9));
        mLayoutFinancial.setBackground(MyUtils.createGradient(getContext(), 8, 0xff0076c8));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Checked on every refresh, so the overlays follow a change of platform into or out of
        // VISITOR without rebuilding the fragment.
        if (PlatformEnum.VISITOR == Config.getPlatform()) {
            addHazyView(mLayoutAssign);
            addHazyView(mLayoutVisit);
            addHazyView(mLayoutDeputy);
            addHazyView(mLayoutData);
        } else {
            removeHazyView(mLayoutAssign);
            removeHazyView(mLayoutVisit);
            removeHazyView(mLayoutDeputy);
            removeHazyView(mLayoutData);
        }
    }

    /**
     * Adds two children tagged with the layout id plus "bg" and "image"; for a layout whose id is
     * 42 the tags are "42bg" and "42image". Each child is added only when no view with its tag
     * exists, so repeated refreshes do not stack overlays.
     */
    private void addHazyView(FrameLayout layout) {
        if (layout.findViewWithTag(String.valueOf(layout.getId()) + "bg") == null) {
            // The dark layer is added before the icon, so the icon draws above it in the
            // FrameLayout. The layer gets no layout params of its own, so FrameLayout's default
            // match-parent params make it fill the tile.
            View view = new View(getContext());
            view.setBackground(MyUtils.createGradient(getContext(), 8, 0xb2000000));
            view.setTag(String.valueOf(layout.getId()) + "bg");
            layout.addView(view);
        }
        if (layout.findViewWithTag(String.valueOf(layout.getId()) + "image") == null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.ic_b_a_suozhu_xxh);
            // The icon is 36dp square, converted to pixels for the device density, and centered
            // over the tile.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(getContext(), 36),
                    DensityUtil.dp2px(getContext(), 36));
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            imageView.setTag(String.valueOf(layout.getId()) + "image");
            layout.addView(imageView);
        }
    }

    /**
     * Removes whichever of the two tagged overlay views exist, so it does nothing on a tile that
     * never had an overlay.
     */
    private void removeHazyView(FrameLayout layout) {
        View view = layout.findViewWithTag(String.valueOf(layout.getId()) + "bg");
        View imageView = layout.findViewWithTag(String.valueOf(layout.getId()) + "image");
        if (view != null) {
            layout.removeView(view);
        }
        if (imageView != null) {
            layout.removeView(imageView);
        }
    }

    @OnClick({R.id.layout_visit, R.id.layout_assign, R.id.layout_deputy, R.id.layout_financial, R.id.layout_policy
            , R.id.layout_notice, R.id.layout_questionnaire_survey, R.id.layout_course, R.id.layout_data})
    public void onViewClicked(View view) {
        // A new ParamModel is created for each click. Its type is set per tile (policy 4,
        // financial 2, questionnaire 1, notice 0) before it goes to the fragment factory, and the
        // two notice-style tiles share NoticeListPresenter and differ only in this type.
        ParamModel model = new ParamModel();
        switch (view.getId()) {
            case R.id.layout_assign:
                // For VISITOR the break inside the if leaves the switch, so the activity below
                // never opens; a logged-in visitor sees a toast and anyone else goes to login.
                if (PlatformEnum.VISITOR == Config.getPlatform()) {
                    if (Config.isLogin()) {
                        ToastTool.showShortToast(getContext(), "无权限操作");
                    } else {
                        toLogin();
                    }
                    break;
                }
                MayorAssignHomeActivity.show(getContext(),0);
                break;
            case R.id.layout_visit:
                if (PlatformEnum.VISITOR == Config.getPlatform()) {
                    if (Config.isLogin()) {
                        ToastTool.showShortToast(getContext(), "无权限操作");
                    } else {
                        toLogin();
                    }
                    break;
                }
                // Only GOV users need the role permission from PermissionEnum_12; any other
                // non-visitor platform opens the visit home directly.
                if (PlatformEnum.GOV == Config.getPlatform()) {
                    if (RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_12.getId())) {
                        VisitHomeActivity.show(getContext());
                    } else {
                        ToastTool.showShortToast(getContext(),getString(R.string.no_permission_operate));
                    }
                } else {
                    VisitHomeActivity.show(getContext());
                }
                break;
            case R.id.layout_deputy:
                // The deputy tile picks a destination per platform; a platform other than GOV,
                // COMPANY or VISITOR does nothing.
                if (PlatformEnum.GOV == Config.getPlatform()) {
                    DeputyHomeActivity.show(getContext());
                } else if (PlatformEnum.COMPANY == Config.getPlatform()) {
                    OrgDeputyActivity.show(getContext(), 0);
                } else if (PlatformEnum.VISITOR == Config.getPlatform()) {
                    if (Config.isLogin()) {
                        ToastTool.showShortToast(getContext(), "无权限操作");
                    } else {
                        toLogin();
                    }
                }
                break;
            // The four list tiles and the course tile have no platform check and open for every
            // user, visitors included.
            case R.id.layout_policy:
                model.setType(4);
                addFragment(FamilyPolicyPresenter.newInstance(model));
                break;
            case R.id.layout_financial:
                model.setType(2);
                addFragment(BankingListPresenter.newInstance(model));
                break;
            case R.id.layout_questionnaire_survey:
                model.setType(1);
                addFragment(NoticeListPresenter.newInstance(model));
                break;
            case R.id.layout_notice:
                model.setType(0);
                addFragment(NoticeListPresenter.newInstance(model));
                break;
            case R.id.layout_course:
                StwActivityChangeUtil.toNextActivity(getContext(),ProQingClassroomActivity.class);
                break;
            case R.id.layout_data:
                // Same per-platform routing as the deputy tile, with the data screens as
                // destinations.
                if (PlatformEnum.GOV == Config.getPlatform()) {
                    BusiDataHomeActivity.show(getContext());
                } else if (PlatformEnum.COMPANY == Config.getPlatform()) {
                    CompanyDataActivity.show(getContext());
                } else if (PlatformEnum.VISITOR == Config.getPlatform()) {
                    if (Config.isLogin()) {
                        ToastTool.showShortToast(getContext(), "无权限操作");
                    } else {
                        toLogin();
                    }
                }
                break;
        }
    }
}
