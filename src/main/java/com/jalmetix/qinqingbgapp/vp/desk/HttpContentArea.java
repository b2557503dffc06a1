package com.jalmetix.qinqingbgapp.vp.desk;

import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;

/**
 * 文章内容的一段，与 HomeServerListModel 同形(type + value)
 */
public class HttpContentArea extends HomeServerListModel {
}
