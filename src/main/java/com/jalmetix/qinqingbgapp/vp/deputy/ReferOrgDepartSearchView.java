package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

/**
 * 搜索接口
 */
public interface ReferOrgDepartSearchView extends WxListQuickView<DeputyPerson>
{
}
