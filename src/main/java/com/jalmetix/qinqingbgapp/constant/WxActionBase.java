/*
 * Base action codes 1000–1008 for request success and failure, picture and media selection, info
 * completion, finishing and the three payment outcomes; WxAction builds on it with codes from 1998
 * up.
 */
package com.jalmetix.qinqingbgapp.constant;

public class WxActionBase {

	/**
	 * 请求成功事件
	 */
	public static final int REQ_POST_OK = 1000;

	/**
	 * 请求失败事件
	 */
	public static final int REQ_POST_FAIL = 1001;

	/**
	 * 选择图片列表
	 */
	public static final int SELECT_PICTURE_LIST = 1002;

	/**
	 * 完善信息事件
	 */
	public static final int PERFECT_INFO = 1003;

	/**
	 * 结束
	 */
	public static final int FINISH = 1004;

	public static final int PAY_OK = 1005;
	public static final int PAY_FAIL = 1006;
	public static final int PAY_CANCEL = 1007;

	/**
	 * 选择上传图片
	 */
	public static final int SELECT_MEDIA_ID               = 1008;

}
