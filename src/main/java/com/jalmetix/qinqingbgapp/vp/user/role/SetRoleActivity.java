/*
 * Shows a post-login chooser in one of two modes, picked by the helper that starts it: government
 * mode lists roles, and company mode lists the user's organizations. init turns the User from the
 * intent into rows, and doConvert draws each row and wires its click. In company mode a click
 * stores the organization and opens the company home. In government mode a click either asks
 * SetRolePresenter to change role, whose reply comes back through setChangeUser, or, when the user
 * has no mobile number, stores user, customer and token and opens the home screen directly.
 * execHeadView, init and doConvert all read mIsGov, which only initWxQuickParams sets.
 */
package com.jalmetix.qinqingbgapp.vp.user.role;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickActivity;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;
import com.jalmetix.qinqingbgapp.vp.user.reset.password.SetPasswordActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.BoolEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SetRoleActivity extends WxListQuickActivity<OrganizationList, SetRoleView, SetRolePresenter> implements SetRoleView {
    /**
     * True for role mode, false for company mode; taken from the "isGov" extra, which defaults to
     * false.
     */
    private boolean mIsGov;
    private User mUser;
    /**
     * The user's customer entries, sorted in place by type in init and used to pick the customer
     * when home is opened without a server call.
     */
    private List<CustomerList> customer_list;
    /**
     * The user returned by the role change, kept so that event can finish the login once the
     * password screen reports back.
     */
    private User mServerUser;

    /**
     * Starts the chooser in government (role) mode for the given user.
     */
    public static void showGov(Context context, User user) {
        Intent intent = new Intent(context, SetRoleActivity.class);
        intent.putExtra("isGov", true);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    /**
     * Starts the chooser in company mode for the given user.
     */
    public static void showCompany(Context context, User user) {
        Intent intent = new Intent(context, SetRoleActivity.class);
        intent.putExtra("isGov", false);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public SetRolePresenter createPresenter() {
        return new SetRolePresenter();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Read here because the title below depends on it. Refresh is disabled because the rows
        // come from the passed user, not from a request.
        mIsGov = getIntent().getBooleanExtra("isGov", false);
        return new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setAppTitle(getString(mIsGov ? R.string.login_role_choose : R.string.login_company_choose))
                .setHeadViewId(R.layout.view_set_role)
                .setItemResourceId(R.layout.item_set_role_gov)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle_white);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        TextView tv_name = (TextView) findHeadViewById(R.id.tv_name);
        tv_name.setText(mIsGov ? "请选择以哪种身份登录" : "请选择登录您名下的哪家企业");
    }

    @Override
    protected void init() {
        super.init();
        mUser = (User) getIntent().getSerializableExtra("user");
        if (!mIsGov) {
            // Company mode shows the user's organizations as they are. A missing or empty list
            // leaves the list unset.
            if (Pub.isListExists(mUser.getOrganization_list()))
                setList(mUser.getOrganization_list());
        } else {
            // Without a user or customer entries, no rows are set at all.
            if (mUser == null || !Pub.isListExists(mUser.getCustomer_list())) return;
            customer_list = mUser.getCustomer_list();
            // Sorts ascending by numeric type, and compare returns only the sign of the
            // difference. For example, types "1" and "0" give 1, so the type-0 entry moves ahead.
            // Equal types keep their order because Collections.sort is stable.
            Collections.sort(customer_list , new Comparator<CustomerList>() {
                @Override
                public int compare(CustomerList o1, CustomerList o2) {
                    int type1 = Pub.GetInt(o1.getType());
                    int type2 = Pub.GetInt(o2.getType());

                    int i = type1 - type2;
                    if (i > 0) return 1;
                    else if (i < 0) return -1;
                    else return 0;
                }
            });
            // Four fixed role rows are built, but at most two are listed: the administrator row
            // always comes first, and one more is chosen below.
            List<OrganizationList> organizations = new ArrayList<>();

            OrganizationList cadre = new OrganizationList();
            cadre.setOrganization_name("联企干部");
            cadre.setOrganization_name_en("Cadre");
            cadre.setResId(R.drawable.ic_a_zc_tpy_xh);
            cadre.setType("1");

            OrganizationList commissioner = new OrganizationList();
            commissioner.setOrganization_name("管理员");
            commissioner.setOrganization_name_en("Administrators");
            commissioner.setType("0");
            commissioner.setResId(R.drawable.ic_a_zc_gly_xh);

            OrganizationList leadership = new OrganizationList();
            leadership.setOrganization_name("带队领导");
            leadership.setOrganization_name_en("Leadership");
            leadership.setType("1");
            leadership.setResId(R.drawable.ic_a_zc_tpy_xh);

            OrganizationList special = new OrganizationList();
            special.setOrganization_name("特派员");
            special.setOrganization_name_en("Commissioner");
            special.setType("1");
            special.setResId(R.drawable.ic_a_zc_tpy_xh);

            organizations.add(commissioner);

            // Only the second sorted customer entry's level picks the extra row: "3" adds
            // leadership, "4" cadre and "5" special. Any other level, or fewer than two entries,
            // leaves only the administrator row. For example, [type 0, type 1 with level "4"]
            // gives administrator then cadre.
            if (customer_list.size() > 1) {
                if (TextUtils.equals(customer_list.get(1).getLevel(), "3")) organizations.add(leadership);
                else if (TextUtils.equals(customer_list.get(1).getLevel(), "4")) organizations.add(cadre);
                else if (TextUtils.equals(customer_list.get(1).getLevel(), "5")) organizations.add(special);
            }
            setList(organizations);
            // level: 3是带队领导，4是联企干部，5是特派员
        }
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final OrganizationList item, int position) {
        TextView tv_company = (TextView) helper.getView(R.id.tv_company);
        RelativeLayout rl_administrators = (RelativeLayout) helper.getView(R.id.rl_administrators);
        // Odd positions get the blue gradient and even positions the yellow one, so backgrounds
        // alternate.
        if (position % 2 == 1) rl_administrators.setBackgroundResource(R.drawable.login_role_gradient_blue);
        else rl_administrators.setBackgroundResource(R.drawable.login_role_gradient_yellow);
        if (!mIsGov){
            helper.getView(R.id.ll_role).setVisibility(View.GONE);
            tv_company.setVisibility(View.VISIBLE);
            tv_company.setText(item.getOrganization_name());
        }else {
            helper.getView(R.id.ll_role).setVisibility(View.VISIBLE);
            tv_company.setVisibility(View.GONE);
            TextView tv_name = (TextView) helper.getView(R.id.tv_name);
            TextView tv_english_name = (TextView) helper.getView(R.id.tv_english_name);
            tv_name.setText(item.getOrganization_name());
            tv_english_name.setText(item.getOrganization_name_en());
        }
        ImageView iv_user = (ImageView) helper.getView(R.id.iv_user);

        // In role mode the placeholder is the icon set on the row in init; in company mode it is a
        // generic company logo.
        int def_res = mIsGov ? item.getResId() : R.drawable.company_logo;
        GlideHelps.showRoundImage(item.getLogo(), iv_user, def_res);
        if (!mIsGov){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Config.setCompany(item);
                    CompanyHomeActivity.show(getContext());
                }
            });
        }else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a mobile number, the server changes the role using the customer id at
                    // index position - 1 of the user's customer list, and the result arrives in
                    // setChangeUser. Without one, login finishes locally from the sorted
                    // customer_list at the same index.
                    if (!TextUtils.isEmpty(mUser.getMobile())) {
                        CustomerList customerList = mUser.getCustomer_list().get((position - 1));
                        //打开 请求角色
                        getPresenter().changeRole(mUser, item, customerList.getCustomer_id());
                    } else {
                        Config.setUser(mUser);
                        //设置 “我”的权限
                        Config.setCustomer(customer_list.get(position - 1));
                        Config.setToken(mUser.getToken());
                        HomeActivity.show(getContext());
                    }
                }
            });
        }

    }

    @Override
    public void setChangeUser(User user) {
        mServerUser = user;
        // When pwd_done is true, login completes and home opens. Otherwise user, token and
        // customer are saved without opening home, and the password screen is shown; event
        // finishes the login afterwards.
        if (BoolEnum.isTrue(user.getPwd_done())) {
            loginSuccess(true, user);
        } else {
            loginSuccess(false, user);
            SetPasswordActivity.show(getContext() ,false);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int what, String message) {
        super.event(what, message);
        // Event SET_PASSWORD_BACK with message "0" completes the login with the user returned by the role
        // change. This relies on setChangeUser having stored mServerUser.
        if (what == WxAction.SET_PASSWORD_BACK && !TextUtils.equals("1", message) && TextUtils.equals("0", message)) {
            loginSuccess(true, mServerUser);
        }
    }

    /**
     * Saves user and token, then stores the first customer whose type equals the user's type. Home
     * opens only when such a match exists and isSuccessForToken is true. With no match, no
     * customer is stored and the screen stays.
     */
    private void loginSuccess(boolean isSuccessForToken, User user) {
        //保存token 和用户信息
        Config.setUser(user);
        Config.setToken(user.getToken());
        if (Pub.isListExists(user.getCustomer_list())) {
            for (int i = 0; i < user.getCustomer_list().size(); i++) {
                if (TextUtils.equals(user.getCustomer_list().get(i).getType(), user.getType())) {
                    Config.setCustomer(user.getCustomer_list().get(i));
                    if (isSuccessForToken) HomeActivity.show(getContext());
                    return;
                }
            }
        }
    }
}
