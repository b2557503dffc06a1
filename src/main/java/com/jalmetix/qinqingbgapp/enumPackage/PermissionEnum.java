/*
 * Permission entries, each an integer id with a display label, plus getEnumById to turn a stored
 * id back into its constant. Ids run from 1 to 73 without gaps and in declaration order, so each
 * id equals the constant's ordinal plus one. Even so, getEnumById matches on the id field, not the
 * ordinal. Labels are not unique: 18 and 24 share one label, as do 19 and 25, so an entry can be
 * identified only by id, not by label.
 */
package com.jalmetix.qinqingbgapp.enumPackage;

public enum  PermissionEnum {
    /**
     * 区域查看
     */
    PermissionEnum_1(1,"区域查看"),

    /**
     * 区域编辑
     */
    PermissionEnum_2(2,"区域编辑"),

    /**
     * 区域启禁用
     */
    PermissionEnum_3(3,"区域启禁用"),

    /**
     * 区域管理员编辑
     */
    PermissionEnum_4(4,"区域管理员编辑"),

    /**
     * 帮办查看
     */
    PermissionEnum_5(5,"帮办查看"),

    /**
     * 帮办添加
     */
    PermissionEnum_6(6,"帮办添加"),

    /**
     * 帮办更新
     */
    PermissionEnum_7(7,"帮办更新"),

    /**
     * 帮办删除
     */
    PermissionEnum_8(8,"帮办删除"),

    /**
     * 进度添加
     */
    PermissionEnum_9(9,"进度添加"),

    /**
     * 进度更新
     */
    PermissionEnum_10(10,"进度更新"),

    /**
     * 进度查看
     */
    PermissionEnum_11(11,"进度查看"),

    /**
     * 走访查看
     */
    PermissionEnum_12(12,"走访查看"),

    /**
     * 走访添加
     */
    PermissionEnum_13(13,"走访添加"),


    /**
     * 走访更新
     */
    PermissionEnum_14(14,"走访更新"),

    /**
     * 政策查看
     */
    PermissionEnum_15(15,"政策查看"),

    /**
     * 政策添加
     */
    PermissionEnum_16(16,"政策添加"),

    /**
     * 政策更新
     */
    PermissionEnum_17(17,"政策更新"),

    /**
     * 课堂发布/回撤
     */
    PermissionEnum_18(18,"课堂发布/回撤"),

    /**
     * 课堂推荐
     */
    PermissionEnum_19(19,"课堂推荐"),

    /**
     * 政策删除
     */
    PermissionEnum_20(20,"政策删除"),

    /**
     * 课堂查看
     */
    PermissionEnum_21(21,"课堂查看"),

    /**
     * 课堂新增
     */
    PermissionEnum_22(22,"课堂新增"),

    /**
     * 课堂更新
     */
    PermissionEnum_23(23,"课堂更新"),

    /**
     * 课堂发布/回撤
     */
    PermissionEnum_24(24,"课堂发布/回撤"),

    /**
     * 课堂推荐
     */
    PermissionEnum_25(25,"课堂推荐"),

    /**
     * 课堂删除
     */
    PermissionEnum_26(26,"课堂删除"),

    /**
     * 公告查看
     */
    PermissionEnum_27(27,"公告查看"),

    /**
     * 公告添加
     */
    PermissionEnum_28(28,"公告添加"),

    /**
     * 公告更新
     */
    PermissionEnum_29(29,"公告更新"),

    /**
     * 公告发布/回撤
     */
    PermissionEnum_30(30,"公告发布/回撤"),

    /**
     * 公告推荐
     */
    PermissionEnum_31(31,"公告推荐"),

    /**
     * 公告删除
     */
    PermissionEnum_32(32,"公告删除"),

    /**
     * 问卷查看
     */
    PermissionEnum_33(33,"问卷查看"),

    /**
     * 问卷添加
     */
    PermissionEnum_34(34,"问卷添加"),

    /**
     * 问卷更新
     */
    PermissionEnum_35(35,"问卷更新"),

    /**
     * 问卷发布/回撤
     */
    PermissionEnum_36(36,"问卷发布/回撤"),

    /**
     * 问卷删除
     */
    PermissionEnum_37(37,"问卷删除"),

    /**
     * 金融查看
     */
    PermissionEnum_38(38,"金融查看"),

    /**
     * 金融添加
     */
    PermissionEnum_39(39,"金融添加"),

    /**
     * 金融更新
     */
    PermissionEnum_40(40,"金融更新"),

    /**
     * 金融发布/回撤
     */
    PermissionEnum_41(41,"金融发布/回撤"),

    /**
     * 金融删除
     */
    PermissionEnum_42(42,"金融删除"),

    /**
     * 咨询操作
     */
    PermissionEnum_43(43,"咨询操作"),



    /**
     * 特派员查看
     */
    PermissionEnum_44(44,"特派员查看"),

    /**
     * 特派员添加
     */
    PermissionEnum_45(45,"特派员添加"),

    /**
     * 特派员更新
     */
    PermissionEnum_46(46,"特派员更新"),

    /**
     * 特派员导入
     */
    PermissionEnum_47(47,"特派员导入"),

    /**
     * 启用禁用特派员
     */
    PermissionEnum_48(48,"启用禁用特派员"),

    /**
     * 解绑特派员
     */
    PermissionEnum_49(49,"解绑特派员"),

    /**
     * 企业查看
     */
    PermissionEnum_50(50,"企业查看"),

    /**
     * 企业添加
     */
    PermissionEnum_51(51,"企业添加"),

    /**
     * 企业更新
     */
    PermissionEnum_52(52,"企业更新"),

    /**
     * 企业注销
     */
    PermissionEnum_53(53,"企业注销"),

    /**
     * 企业信息变更审核查看
     */
    PermissionEnum_54(54,"企业信息变更审核查看"),

    /**
     * 企业信息变更审核审核
     */
    PermissionEnum_55(55,"企业信息变更审核审核"),

    /**
     * 企业导入
     */
    PermissionEnum_56(56,"企业导入"),

    /**
     * 企业报表查看
     */
    PermissionEnum_57(57,"企业报表查看"),

    /**
     * 报表审核查看
     */
    PermissionEnum_58(58,"报表审核查看"),

    /**
     * 报表审核审核
     */
    PermissionEnum_59(59,"报表审核审核"),

    /**
     * 报表变更查看
     */
    PermissionEnum_60(60,"报表变更查看"),

    /**
     * 报表变更审核
     */
    PermissionEnum_61(61,"报表变更审核"),

    /**
     * 报表统计(企业)查看
     */
    PermissionEnum_62(62,"报表统计(企业)查看"),

    /**
     * 报表统计(区域)查看
     */
    PermissionEnum_63(63,"报表统计(区域)查看"),

    /**
     * 预生成报表
     */
    PermissionEnum_64(64,"预生成报表"),

    /**
     * 报表下载列表
     */
    PermissionEnum_65(65,"报表下载列表"),

    /**
     * banner查看
     */
    PermissionEnum_66(66,"banner查看"),

    /**
     * banner添加
     */
    PermissionEnum_67(67,"banner添加"),

    /**
     * banner更新
     */
    PermissionEnum_68(68,"banner更新"),

    /**
     * banner发布/回撤/删除
     */
    PermissionEnum_69(69,"banner发布/回撤/删除"),

    /**
     * 企业标签查看
     */
    PermissionEnum_70(70,"企业标签查看"),

    /**
     * 企业标签添加
     */
    PermissionEnum_71(71,"企业标签添加"),

    /**
     * 企业标签更新
     */
    PermissionEnum_72(72,"企业标签更新"),

    /**
     * 企业标签删除
     */
    PermissionEnum_73(73,"企业标签删除");
    /**
     * This is the numeric permission id. A caller that passes getId() as permissionId to
     * RoleEnum.isInRoleGroup has it compared by value against Integer permission lists.
     */
    private int id;
    private String name;

    /**
     * The constructor runs once per constant during class initialization, so each id and label
     * pair stays fixed unless a setter changes it later.
     */
    PermissionEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * setId and setName change a constant that every user of this enum shares. For example, after
     * setId(99) on PermissionEnum_5, getEnumById(5) returns null and getEnumById(99) returns that
     * constant.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Walks all 73 constants in declaration order and returns the first whose id matches, so
     * getEnumById(27) reaches PermissionEnum_27 on the 27th comparison. An id outside 1–73, such
     * as 0, -1 or 74, returns null, and the caller must check for that.
     */
    public static PermissionEnum getEnumById(int id){
        for(PermissionEnum enum2: PermissionEnum.class.getEnumConstants()){
            if (id == enum2.id){
                return enum2;
            }
        }
        return null;
    }
}
