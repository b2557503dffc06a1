package com.jalmetix.qinqingbgapp.vp.visitor.child;

import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;

/**
 * V层接口
 */

public interface CourseView extends WxListQuickView<HttpFamilyPolicy> {
}
