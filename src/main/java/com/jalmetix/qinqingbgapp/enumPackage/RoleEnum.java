/*
 * Roles keyed by a string code, plus static checks against the signed-in user's state held in
 * Config. getEnumByCode maps Config.getUserCurrentRole() to a constant, and isKindOfRole compares
 * that constant with the roles it is given. The varargs isInRoleGroup first grants access by
 * permission id and only then tests the role. The one-argument overload looks only at permissions
 * on the role model.
 */
package com.jalmetix.qinqingbgapp.enumPackage;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.steptowin.common.base.Pub;

import java.util.List;

public enum RoleEnum {
    /**
     * 市管理员
     */
    RoleEnum_CITY_P("city_p", "市管理员"),

    /**
     * 市涉企部门管理员
     */
    RoleEnum_CITY_D("city_d", "市涉企部门管理员"),

    /**
     * 区县管理员
     */
    RoleEnum_DISTRICT_P("district_p","区县管理员"),

    /**
     * 区县涉企部门管理员
     */
    RoleEnum_DISTRICT_D("district_d","区县涉企部门管理员"),

    /**
     * 乡镇街道领导
     */
    RoleEnum_STREET_D("street_d","乡镇街道领导"),

    /**
     * 带队领导
     */
    RoleEnum_EXECUTOR_L("executor_l","带队领导"),

    /**
     * 联企干部
     */
    RoleEnum_EXECUTOR("executor","联企干部"),

    /**
     * 市审核员
     */
    RoleEnum_CITY_ASSESSOR("city_assessor","市审核员"),

    /**
     * 区县审核员
     */
    RoleEnum_DISTRICT_ASSESSOR("district_assessor","区县审核员"),

    /**
     * 市长
     */
    RoleEnum_CITY_MASTER("city_master","市长"),

    /**
     * 区/县/市长
     */
    RoleEnum_DISTRICT_MASTER("district_master","(区/县/市)长"),


    /**
     * 特派员
     */
    RoleEnum_EXECUTOR2("executor2","特派员"),

    /**
     * 乡镇街道管理员
     */
    RoleEnum_STREET_P("street_p","乡镇街道管理员"),

    /**
     * 乡镇街道分管领导
     */
    RoleEnum_STREET_P2("street_p2","乡镇街道分管领导"),

    /**
     * 市涉企部门领导
     */
    RoleEnum_CITY_D_L("city_d_l","市涉企部门领导"),

    /**
     * 区县涉企部门领导
     */
    RoleEnum_DISTRICT_D_L("district_d_l","区县涉企部门领导");

    private String code;
    private String name;

    RoleEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Exact, case-sensitive match on code. An unknown or null code returns null, because
     * equals(null) is false.
     */
    public static RoleEnum getEnumByCode(String code){
        for(RoleEnum roleEnum: RoleEnum.class.getEnumConstants()){
            if (roleEnum.code.equals(code)){
                return roleEnum;
            }
        }
        return null;
    }

    /**
     * 判断当前角色是否符合某一个角色，注意：该功能没有和服务器通信
     * @param res 要匹配的角色
     * @return  不符合 返回false; 符合 返回true
     */
    public static boolean isKindOfRole(RoleEnum... res){
        RoleEnum roleEnum = RoleEnum.getEnumByCode(Config.getUserCurrentRole());

        if(res != null){
            int length = res.length;
            for(int i = 0;i < length; i ++){
                if(roleEnum == res[i] ){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断当前用户是否有某个权限，或者是符合某些角色,注意：该功能没有和服务器通信
     * @param permissionId 权限ID，见PermissionEnum;不需要权限直接传-1
     * @param res 要匹配的角色
     * @return  不符合 返回false; 符合 返回true
     */
    public static boolean isInRoleGroup(int permissionId, RoleEnum... res){
        // The permission list from Config is checked first, so a user holding the id passes even
        // with a role outside res. For example, with permissions [5, 12] and permissionId 12, the
        // method returns true before the role is read. Passing -1 skips this step only while the
        // list never contains -1.
        List<Integer> permissions = Config.getUserPermissions();

        if (Pub.isListExists(permissions) && permissions.contains(new Integer(permissionId))){
            return true;
        }

        // The role fallback compares by identity against each element of res, so with no roles
        // passed the result is false.
        RoleEnum roleEnum = RoleEnum.getEnumByCode(Config.getUserCurrentRole());

        if(res != null){
            int length = res.length;
            for(int i = 0;i < length; i ++){
                if(roleEnum == res[i] ){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断当前角色是否有某个权限，类型为"0"的角色拥有全部权限
     */
    public static boolean isInRoleGroup(int permissionId){

        // A call with only an int, such as isInRoleGroup(12), resolves to this overload rather
        // than the varargs one, because Java picks fixed-arity methods first. Unlike that
        // overload, this one reads the permission list from the role model instead of
        // Config.getUserPermissions(). With no role model the result is false.
        HttpRoleData httpRoleData = Config.getUserRoleModel();
        if (httpRoleData == null){
            return false;
        }

        // A role of type "0" passes every permission id, including ids not defined in
        // PermissionEnum.
        if("0".equals(httpRoleData.getType())){
            return true;
        }

        List<Integer> permissions = httpRoleData.getPermission();
        return Pub.isListExists(permissions) && permissions.contains(new Integer(permissionId));

    }
}
