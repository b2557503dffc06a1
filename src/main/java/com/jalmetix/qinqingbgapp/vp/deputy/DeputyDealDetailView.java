/*
 * Contract for the timeline list screen, showing DeputySchedule rows, adding no methods.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputySchedule;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface DeputyDealDetailView extends WxListQuickView<DeputySchedule> {

}
