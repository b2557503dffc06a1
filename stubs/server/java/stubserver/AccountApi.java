// Backend replacement for the app, part 4: login, SMS codes, passwords, roles, profile and the common lookups (regions, industries, constants).
package stubserver;

import stubserver.Store.R;
import stubserver.Store.Session;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AccountApi extends Api {
    AccountApi(Store st) {
        super(st);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("/v1/customer/auth/gov_login", r -> login(r, true));
        m.put("/v1/customer/auth/login", r -> login(r, false));
        m.put("/v1/customer/code/get_code", this::getCode);
        m.put("/v1/customer/code/check_code", r -> {
            String mobile = need(r, "mobile", "请输入手机号"), code = need(r, "code", "请输入验证码");
            if (!st.codeOk(mobile, code)) throw err(300, "验证码错误或已过期");
            return new R().with("code", code);
        });
        m.put("/v1/customer/auth/reset_password", r -> {
            String mobile = need(r, "mobile", "请输入手机号");
            R u = st.userByMobile(mobile);
            if (u == null) throw err(300, "该手机号还未注册");
            useCode(mobile, r.p("code"));
            u.put("password", password(r.p("password")));
            u.put("pwd_done", "1");
            return ok();
        });
        m.put("/v1/customer/auth/set_password", r -> {
            Session s = auth(r);
            String p = password(r.p("password"));
            if (!p.equals(r.p("confirm_password", p))) throw err(300, "两次输入的密码不一致");
            s.user.put("password", p);
            s.user.put("pwd_done", "1");
            return ok();
        });
        m.put("/v1/customer/auth/change_gov_role", r -> {
            Session s = gov(r);
            R pick = null;
            for (R c : s.user.list("customers")) if (c.is("customer_id", r.p("customer_id"))) pick = c;
            if (pick == null) for (R c : s.user.list("customers")) if (pick == null && c.is("type", r.p("type"))) pick = c;
            if (pick == null) throw err(300, "没有可切换的身份");
            s.cust = pick;
            return st.userView(s);
        });
        m.put("/v1/customer/auth/refresh_token", r -> st.userView(auth(r)));
        m.put("/v1/government/system/user/role/show", r -> {
            R c = gov(r).cust;
            List<Integer> perms = new ArrayList<>();
            for (String p : c.strings("permission")) perms.add(Store.num(p));
            if (c.is("type", "0")) for (int i = 1; i <= 73; i++) if (!perms.contains(i)) perms.add(i);
            return new R().with("lock_name", c.s("lock_name")).with("display_name", st.roles.s(c.s("lock_name"), ""))
                    .with("type", c.s("type")).with("permission", perms).with("customer", st.custView(c));
        });
        m.put("/v1/common/aboutus/linktel", r -> new R().with("tel", st.settings.s("link_tel")));
        m.put("/v1/customer/auth/binding_new_mobile", r -> {
            Session s = auth(r);
            String mobile = need(r, "mobile", "请输入新手机号");
            R other = st.userByMobile(mobile);
            if (other != null && other != s.user) throw err(300, "该手机号已被其他账号使用");
            useCode(mobile, r.p("code"));
            s.user.put("mobile", mobile);
            return ok();
        });
        m.put("/v1/customer/auth/logout", r -> {
            if (r.token() != null) st.sessions.remove(r.token());
            return ok();
        });
        m.put("/v1/government/servant/my_info", r -> st.custView(gov(r).cust));
        m.put("/v1/government/servant/update_avatar", r -> {
            gov(r).cust.put("avatar", need(r, "avatar", "请上传头像"));
            return ok();
        });
        m.put("/v1/customer/getui/set_cid", r -> {
            auth(r).user.put("cid", need(r, "cid", "cid不能为空"));
            return ok();
        });
        m.put("/v1/customer/getui/del_cid", r -> {
            auth(r).user.remove("cid");
            return ok();
        });
        m.put("/v1/common/region/region_list", r -> {
            List<R> out = new ArrayList<>();
            for (R g : st.regions)
                if (g.is("parent_id", r.p("region_id", "0")))
                    out.add(new R().with("region_id", g.s("region_id")).with("region_name", g.s("region_name"))
                            .with("region_type", g.i("region_type")));
            return new R().with("region_list", out);
        });
        m.put("/v1/common/industry/industry_list", r -> {
            List<R> out = new ArrayList<>();
            for (R g : st.industries)
                if (g.is("parent_id", r.p("industry_id", "0")))
                    out.add(new R().with("industry_id", g.s("industry_id")).with("name", g.s("name")));
            return new R().with("industry_list", out);
        });
        m.put("/v1/common/constvar/list", r -> st.constants);
        m.put("/v1/common/constant/list", r -> st.constants);
        m.put("/v1/get_app_update", r -> st.appVersion);
    }

    private Object login(Req r, boolean gov) {
        String mobile = need(r, "mobile", "请输入手机号"), code = r.p("code", ""), pwd = r.p("password", "");
        R u = st.userByMobile(mobile);
        // 300 opens the app's "not registered, register?" notice; other refusals are toasts (402)
        if (u == null) throw err(300, "该手机号还未注册");
        boolean company = u.is("type", "2");
        if (gov && company) throw err(402, "该手机号不是政府用户，请切换到企业登录");
        if (!gov && !company) throw err(402, "当前手机号下无关联企业，无法登录！");
        if (!code.isEmpty()) useCode(mobile, code);
        else if (pwd.isEmpty()) throw err(402, "请输入密码");
        else if (u.s("password", "").isEmpty()) throw err(402, "尚未设置密码，请使用验证码登录");
        else if (!pwd.equals(u.s("password"))) throw err(402, "手机号或密码错误");
        return st.userView(st.newSession(u));
    }

    private Object getCode(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw err(300, "手机号码格式错误");
        if ("3".equals(r.p("code_type")) && st.userByMobile(mobile) != null) throw err(300, "该手机号已被注册");
        st.issueCode(mobile);
        return ok();
    }

    private void useCode(String mobile, String code) {
        if (code == null || code.isEmpty()) throw err(402, "请输入验证码");
        if (!st.codeOk(mobile, code)) throw err(402, "验证码错误或已过期");
        st.sms.remove(mobile);
    }

    private static String password(String p) {
        if (p == null || !p.matches("\\S{6,16}")) throw err(300, "密码为6-16位非空白字符");
        return p;
    }
}
