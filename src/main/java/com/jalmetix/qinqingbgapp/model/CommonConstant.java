package com.jalmetix.qinqingbgapp.model;

import com.jalmetix.qinqingbgapp.model.common.HttpConstvarModel;

/**
 * 公共常量列表，与 HttpConstvarModel 同形
 */
public class CommonConstant extends HttpConstvarModel {
}
