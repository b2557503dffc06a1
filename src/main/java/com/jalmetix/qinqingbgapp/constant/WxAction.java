/*
 * Integer action codes for the app, mostly in the 1998–2062 range. The class extends the
 * 1000-series codes of WxActionBase, so both sets can be reached through this one class. Callers
 * pass the codes around as event or request codes and compare them by value. The values are not
 * declared in numeric order (2035–2037 and 2056 sit near the end), so scan the whole list before
 * choosing a new number. They are compile-time int constants, so they are copied into calling
 * classes when those classes compile, and changing a value means rebuilding those callers.
 */
package com.jalmetix.qinqingbgapp.constant;

/**
 * Because this class extends WxActionBase, inherited static codes such as REQ_POST_OK can be read
 * as WxAction.REQ_POST_OK. The class declares only static fields, so the inheritance serves only
 * to widen the set of constants reachable through this name.
 */
public class WxAction extends WxActionBase{
    /**
     * app转到后台
     */
    public static final int APP_TO_BACK = 1999;

    /**
     * app转到前台
     */
    public static final int APP_TO_FRONT = 1998;

    /**
     * 用户编辑信息成功
     */
    public static final int UPDATE_VILLAGE_CUSTOMER_SUCCESS = 2000;

    /**
     * 编辑客流信息成功
     */
    public static final int EDIT_CUSTOMER_SUCCESS = 2001;

    /**
     * 注册
     */
    public static final int REGIST_REQUEST_CODE = 2003;

    /**
     * 查看家庭详情
     */
    public static final int SEE_FAMILY_DETAIL = 2004;

    /**
     * 添加联系人
     */
    public static final int SET_LINK_MAN = 2005;

    /**
     * 编辑客户详细地址
     */
    public static final int EDIT_FAMILY_DETAIL_ADDRESS = 2006;
    /**
     * 家庭详细地址更新成功
     */
    public static final int UP_DATE_FAMILY_ADDRESS_SUCCESS = 2007;
    /**
     * 添加角色成功
     */
    public static final int ADD_ROLE_SUCCESS = 2008;

    /**
     * 选择权限成功
     */
    public static final int SELECT_PERMISSION_SUCCESS = 2009;

    /**
     * 获取经纬度
     */
    public static final int GET_LATLNG_SUCCESS = 2010;

    /**
     * 添加／修改成员资料成功
     */
    public static final int ADD_OR_EDIT_MEMBER_SUCCESS = 2011;

    /**
     * 查看负责家庭
     */
    public static final int SEE_RESPONSIBLE_FAMILY = 2012;

    /**
     * 每日走访统计
     */
    public static final int SEE_DAILY_VISIT_STATISTICS = 2013;

    /**
     * 设置党组织成员
     */
    public static final int SET_MEMBERS_OF_THE_PARTY_ORGANIZATION = 2014;

    /**
     * 添加客流信息成功,通知列表刷新
     */
    public static final int Add_RECORD_INPUT = 2038;

    /**
     * 查询选择人员列表成功
     */
    public static final int SELECT_USER_SUCCESS = 2039;

    /**
     * 修改个人信息成功
     */
    public static final int ALTER_PERSONAL_INFO = 2040;

    /**
     * 进入村级红堂代办列表
     */
    public static final int VILLAGE_WAIT_ALREADY = 2041;

    /**
     * 走访内容添加
     */
    public static final int VISIT_CONTENT_ADD = 2042;

    /**
     * 单人选择
     */
    public static final int SELECT_MEMBER_SUCCESS_SINGLE = 2043;


    /**
     * 组织手册选择 单人选择
     */
    public static final int SELECT_MEMBER_SUCCESS_NEXT = 2044;
    /**
     * 书记履职识别，对某个人进行分派
     */
    public static final int SELECT_MEMBER_SUCCESS_NEXT_PARTY = 2045;

    /**
     * 选择请假请求后刷新相关页面
     */
    public static final int ASK_LEAVE_SUCCESS = 2046;

    /**
     * 选择家庭
     */
    public static final int CHOOSE_FAMILY = 2047;

    /**
     * 添加公告成功
     */
    public static final int MANAGE_ADD_NOTICE_SUCCESS = 2048;

    /**
     * 修改专栏成功
     */
    public static final int ALTER_COLUMN_SUCCESS = 2049;
    /**
     * 设置新密码页面返回码
     */
    public static final int SET_PASSWORD_BACK = 2050;

    /**
     * 选择图片获取头像
     */
    public static final int SELECT_USER_HEAD_IAMGE = 2051;
    /**
     * 上传图片成功
     */
    public static final int DESIGN_UP_LOAD_IMAGE_SUCCESS = 2052;
    /**
     * 选择部门返回
     */
    public static final int SELECT_DEPARTMENT_SUCCESS = 2053;
    /**
     * 首页中添加处理结果成功
     */
    public static final int ADD_DEPUTY_QUE_SUCCESS = 2054;

    /**
     * 云解纷添加走访
     */
    public static final int ADD_VISIT_SUCCESS = 2055;

    /**
     * "选择组织人员"，单独拿出来是因为页面是fragment嵌套
     */
    public static final int SELECT_ORGANIZATION = 2057;

    /**
     * "关闭选择成员"关闭选择人员的页面
     */
    public static final int CLOSE_SELECT_VIEW = 2058;

    /**
     * 政府中心刷新角标
     */
    public static final int GOV_CENTER_COUNT_CHANGE = 2059;
    /**
     * 添加封面图片
     */
    public static final int ADD_COVER_IMAGE = 2037;


    /**
     * 选择完用户之后添加副书记议事
     */
    public static final int ADD_DEPUTY_DEALWITH_SUCCESS = 2056;

    /**
     * 课堂添加线上学习人员成功
     */
    public static final int ADD_COURSE_ONLINE_STUDENT_SUCCESS = 2035;


    /**
     * 选择网格员户编辑提交返回
     * */
    public static final int HOME_PAGE_FRAGMENT  = 2036;


    /**
     * 跳转乡镇中心详情页面
     */
    public static final int VISIT_DETAIL = 2060;

    /**
     * 企业上传图片成功
     */
    public static final int DESIGN_COMPANY_UP_LOAD_IMAGE_SUCCESS = 2060;

    /**
     * "电子档案"管理权限限制
     */
    public static final int GOV_CENTER_PERMISSION = 2061;
    /**
     * This is the highest code declared here, one above GOV_CENTER_PERMISSION. A new code numbered
     * from 2063 upward stays clear of every value in this class and in WxActionBase, whose codes
     * stop at 1008.
     */
    public static final int SELECT_REFER_ORG_DEPART=2062;
}
