/*
 * Keeps login state in one private preferences file, with each object stored as Gson JSON under
 * its own key. A non-empty token means logged in. A saved company or identity then decides the
 * platform, and the interceptor and screens branch on that. Only the user is cached in memory.
 * Identity, company and role are parsed again on each read, so their setters must be called to
 * keep any change. statueChange and logout clear the stored selections, and setCurrCustomer drops
 * the role whenever the identity changes.
 */
package com.jalmetix.qinqingbgapp.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;

import java.util.List;

/**
 * 登录状态与用户信息，保存在 SharedPreferences 中(对象以 Gson 保存)。
 * 政府身份登录后保存当前身份(customer)，企业用户选择企业后保存企业(company)。
 */
public final class Config {
    private static final String SP_NAME = "config";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_COMPANY = "company";
    private static final String KEY_ROLE = "role";
    private static final String KEY_IS_ENTER = "is_enter";
    private static final String KEY_HOME_QUESTION = "home_question";
    /**
     * Shared by all reads and writes; a Gson instance can be reused across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * 用户缓存；置为 null 后 getUser() 重新读取
     */
    public static User user;

    private Config() {
    }

    /**
     * Opens the preferences through the application context on each call, so
     * MainApplication.onCreate must have run first.
     */
    private static SharedPreferences sp() {
        return MainApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null or empty value removes the key instead of storing "", so a later getString returns
     * null. apply() updates memory at once and writes to disk in the background.
     */
    private static void putString(String key, String value) {
        SharedPreferences.Editor editor = sp().edit();
        if (TextUtils.isEmpty(value)) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /**
     * Returns null both when the key is missing and when the stored JSON fails to parse, so a
     * corrupt entry reads the same as no entry.
     */
    private static <T> T read(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Saving null removes the key through putString, which is how statueChange and logout clear
     * objects.
     */
    private static void save(String key, Object value) {
        putString(key, value == null ? null : GSON.toJson(value));
    }

    public static String getToken() {
        return sp().getString(KEY_TOKEN, null);
    }

    /**
     * null 或空串清除 token
     */
    public static void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /**
     * Only the token counts here: a saved user without a token is still logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 新登录：清除上一次选择的身份、企业与角色
     */
    public static void statueChange() {
        save(KEY_CUSTOMER, null);
        save(KEY_COMPANY, null);
        save(KEY_ROLE, null);
    }

    /**
     * Clears the token, the cached and stored user, and then the picked identity, company and
     * role.
     */
    public static void logout() {
        setToken(null);
        setUser(null);
        statueChange();
    }

    public static void setIsEnter(String isEnter) {
        putString(KEY_IS_ENTER, isEnter);
    }

    /**
     * Parses the JSON only while the cache is empty. Later calls return the same object, so edits
     * to it stay in memory until setUser saves them.
     */
    public static User getUser() {
        if (user == null) {
            user = read(KEY_USER, User.class);
        }
        return user;
    }

    public static void setUser(User value) {
        user = value;
        save(KEY_USER, value);
    }

    public static String getMobile() {
        User u = getUser();
        return u != null ? u.getMobile() : null;
    }

    /**
     * Does nothing when no user is saved; otherwise the changed user is written back whole.
     */
    public static void setMobile(String mobile) {
        User u = getUser();
        if (u != null) {
            u.setMobile(mobile);
            setUser(u);
        }
    }

    /**
     * 当前政府身份；未选择时为 null
     */
    public static CustomerList getCurrCustomer() {
        // A new object is parsed on every call, so edits to it are lost unless passed back to
        // setCurrCustomer.
        return read(KEY_CUSTOMER, CustomerList.class);
    }

    /**
     * 换了身份时，旧身份的角色一并清除
     */
    public static void setCurrCustomer(CustomerList customer) {
        CustomerList old = getCurrCustomer();
        // The role is kept only when the old and new identities both exist and have equal ids.
        // Switching from id "7" to "9", or setting or clearing either side, drops it.
        // setUserAvator depends on this, because it saves the same id and so keeps the role.
        if (old == null || customer == null || !TextUtils.equals(old.getCustomer_id(), customer.getCustomer_id())) {
            save(KEY_ROLE, null);
        }
        save(KEY_CUSTOMER, customer);
    }

    /**
     * 当前政府身份；未选择时返回空对象，不为 null
     */
    public static CustomerList getCustomer() {
        // The empty fallback makes these getters return null instead of throwing when no identity
        // is picked.
        CustomerList customer = getCurrCustomer();
        return customer != null ? customer : new CustomerList();
    }

    public static void setCustomer(CustomerList customer) {
        setCurrCustomer(customer);
    }

    public static String getCustomer_id() {
        return getCustomer().getCustomer_id();
    }

    /**
     * 3 带队领导，4 联企干部，5 特派员
     */
    public static String getLevel() {
        return getCustomer().getLevel();
    }

    public static boolean isSpecialMan() {
        // A missing identity has a null level, so the result is false rather than an exception.
        return "5".equals(getLevel());
    }

    public static String getFullName() {
        return getCustomer().getFullname();
    }

    public static String getUserAvator() {
        return getCustomer().getAvatar();
    }

    public static void setUserAvator(String avatar) {
        CustomerList customer = getCurrCustomer();
        if (customer != null) {
            customer.setAvatar(avatar);
            setCurrCustomer(customer);
        }
    }

    public static HttpRoleData getUserRoleModel() {
        return read(KEY_ROLE, HttpRoleData.class);
    }

    public static void saveRole(HttpRoleData role) {
        save(KEY_ROLE, role);
    }

    /**
     * 角色代码(RoleEnum 的 code)，没有角色时为 null
     */
    public static String getUserCurrentRole() {
        // The role is parsed from JSON on every call; a missing or unreadable role gives null.
        HttpRoleData role = getUserRoleModel();
        return role != null ? role.getLock_name() : null;
    }

    public static List<Integer> getUserPermissions() {
        HttpRoleData role = getUserRoleModel();
        return role != null ? role.getPermission() : null;
    }

    /**
     * 政府端报表审核：特派员不可
     */
    public static boolean getGovChartPermission() {
        return getPlatform() == PlatformEnum.GOV && !isSpecialMan();
    }

    /**
     * 未登录为游客；已选企业为企业端；已选政府身份为政府端；其余(登录后尚未选择)仍为游客
     */
    public static PlatformEnum getPlatform() {
        // Order matters. A saved company wins over a saved identity, so with both stored the
        // result is COMPANY. Logged in with neither saved stays VISITOR.
        if (!isLogin()) {
            return PlatformEnum.VISITOR;
        }
        if (getCompany() != null) {
            return PlatformEnum.COMPANY;
        }
        if (getCurrCustomer() != null) {
            return PlatformEnum.GOV;
        }
        return PlatformEnum.VISITOR;
    }

    /**
     * True only with a token and a saved company, which is also when MainApplication's interceptor
     * adds organization_id.
     */
    public static boolean isCompanyMember() {
        return getPlatform() == PlatformEnum.COMPANY;
    }

    public static OrganizationList getCompany() {
        return read(KEY_COMPANY, OrganizationList.class);
    }

    public static void setCompany(OrganizationList company) {
        save(KEY_COMPANY, company);
    }

    public static String getOrganizationId() {
        OrganizationList company = getCompany();
        return company != null ? company.getOrganization_id() : null;
    }

    public static String getOrganizationName() {
        OrganizationList company = getCompany();
        return company != null ? company.getOrganization_name() : null;
    }

    public static String getOrganizationLogo() {
        OrganizationList company = getCompany();
        return company != null ? company.getLogo() : null;
    }

    public static String getOrganizationLegalPerson() {
        OrganizationList company = getCompany();
        return company != null ? company.getLegal_person() : null;
    }

    public static void setCompanyLogo(String logo) {
        // Like setUserAvator, this is a no-op when nothing is saved.
        OrganizationList company = getCompany();
        if (company != null) {
            company.setLogo(logo);
            setCompany(company);
        }
    }

    /**
     * 首页已提示过的问卷的 edited_at
     */
    public static String getHomeQuestion() {
        return sp().getString(KEY_HOME_QUESTION, null);
    }

    /**
     * Null or empty clears the stored edited_at.
     */
    public static void saveHomeQuestion(String editedAt) {
        putString(KEY_HOME_QUESTION, editedAt);
    }
}
