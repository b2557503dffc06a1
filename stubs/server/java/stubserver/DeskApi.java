// Backend replacement for the app, part 5: home banners and the desk (policy, notice, questionnaire, finance, class articles, tags, bank branches, departments, feedback).
package stubserver;

import stubserver.Store.R;
import stubserver.Store.Session;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DeskApi extends Api {
    private static final String[] KINDS = {"policy", "notice", "questionnaire", "finance", "class"};

    DeskApi(Store st) {
        super(st);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("/v1/common/banner/index", r -> {
            List<R> out = new ArrayList<>();
            for (R b : st.banners) {
                R v = new R(b);
                R url = new R(Store.asR(b.get("url")));
                if (b.i("type") == 1 && url.s("value", "").startsWith("/")) url.put("value", "http://" + r.host + url.s("value"));
                out.add(v.with("url", url));
            }
            return out;
        });
        for (String k : KINDS) {
            m.put("/v1/organization/" + k + "/index", r -> index(r, k));
            m.put("/v1/organization/" + k + "/show", r -> show(r, k));
            m.put("/v1/government/" + k + "/index", r -> {
                gov(r);
                return index(r, k);
            });
            m.put("/v1/government/" + k + "/show", r -> {
                gov(r);
                return show(r, k);
            });
        }
        m.put("/v1/organization/finance/feedback/add", r -> {
            R a = Store.byId(where(st.articles, x -> x.is("kind", "finance")), "article_id", need(r, "article_id", "产品不存在"));
            if (a == null) throw err(300, "产品不存在");
            String name = need(r, "name", "请输入姓名"), tel = need(r, "tel", "请输入手机号");
            if (!tel.matches("1\\d{10}")) throw err(302, "{\"tel\":[\"手机号由11位数字组成！\"]}");
            Session s = st.session(r.token());
            Object content = r.body("content");
            if (!(content instanceof List) || ((List<?>) content).isEmpty()) throw err(302, "{\"content\":[\"请输入内容\"]}");
            R f = new R().with("feedback_id", Store.nextId(st.feedbacks, "feedback_id")).with("article_id", a.s("article_id"))
                    .with("organization_id", r.p("organization_id", "")).with("name", name).with("tel", tel).with("content", content)
                    .with("customer_id", s == null ? "" : s.company() ? s.user.s("customer_id") : s.cust.s("customer_id"))
                    .with("created_at", Store.now());
            st.feedbacks.add(f);
            return new R().with("feedback_id", f.s("feedback_id"));
        });
        m.put("/v1/common/article/tag/index", r -> {
            String kind = r.p("type", "3");
            String want = KINDS[new int[]{1, 2, 3, 4, 0}[Math.min(4, Math.max(0, Store.num(kind)))]];
            Set<String> used = new LinkedHashSet<>();
            for (R a : st.articles) if (a.is("kind", want)) used.addAll(a.strings("article_tag"));
            List<R> out = new ArrayList<>();
            for (R t : st.tags) if (used.contains(t.s("article_tag_id"))) out.add(tag(t));
            return out;
        });
        m.put("/v1/common/bank/branch_list", r -> {
            List<R> l = where(st.branches, b -> b.is("bank_id", r.p("bank_id"))
                    && (like(b.s("branch_name"), r.p("keyword")) || like(b.s("address"), r.p("keyword"))));
            List<R> rows = new ArrayList<>();
            for (R b : l) {
                R v = new R(b);
                v.remove("bank_id");
                rows.add(v);
            }
            R p = page(rows, r);
            return p.with("branch_list", p.get("data"));
        });
        m.put("/v1/common/department/department_list", r -> {
            List<R> rows = departments(r.p("parent_id", "0"));
            R p = page(rows, r);
            return p.with("department_list", p.get("data"));
        });
    }

    List<R> departments(String parent) {
        List<R> out = new ArrayList<>();
        for (R d : st.departments)
            if (parent == null || d.is("parent_id", parent))
                out.add(new R().with("department_id", d.s("department_id")).with("parent_id", d.s("parent_id")).with("name", d.s("name")));
        return out;
    }

    private Object index(Req r, String kind) {
        List<R> l = where(st.articles, a -> a.is("kind", kind) && like(a.s("title"), r.p("title"))
                && (!set(r.p("article_tag_id")) || a.strings("article_tag").contains(r.p("article_tag_id")))
                && (!set(r.p("department_id")) || a.is("department_id", r.p("department_id")) || inDepartment(a, r.p("department_id")))
                && (!set(r.p("bank_id")) || a.is("bank_id", r.p("bank_id"))));
        List<R> rows = new ArrayList<>();
        for (R a : newest(l, "edited_at", "article_id")) rows.add(view(a, r));
        return page(rows, r);
    }

    /** The article belongs to a sub-department of the given one. */
    private boolean inDepartment(R a, String parent) {
        R d = Store.byId(st.departments, "department_id", a.s("department_id", ""));
        return d != null && d.is("parent_id", parent);
    }

    private Object show(Req r, String kind) {
        R a = Store.byId(st.articles, "article_id", need(r, "article_id", "缺少文章"));
        if (a == null || !a.is("kind", kind)) throw err(300, "内容不存在或已下架");
        a.put("pv", String.valueOf(a.i("pv") + 1));
        return view(a, r);
    }

    private R view(R a, Req r) {
        R v = new R(a);
        v.remove("kind");
        List<R> content = new ArrayList<>();
        for (R b : a.list("content")) {
            R c = new R(b);
            if (b.is("type", "link") && b.s("value", "").startsWith("/")) c.put("value", "http://" + r.host + b.s("value"));
            content.add(c);
        }
        v.put("content", content);
        List<R> tl = new ArrayList<>();
        for (String id : a.strings("article_tag")) {
            R t = Store.byId(st.tags, "article_tag_id", id);
            if (t != null) tl.add(tag(t));
        }
        return v.with("article_tag", tl);
    }

    private static R tag(R t) {
        return new R().with("article_tag_id", t.s("article_tag_id")).with("name", t.s("name"));
    }
}
