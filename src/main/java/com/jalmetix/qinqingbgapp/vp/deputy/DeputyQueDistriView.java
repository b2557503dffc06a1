/*
 * Declares the view callbacks for a screen that lists DeputyPerson entries and reports a
 * successful add.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface DeputyQueDistriView extends WxListQuickView<DeputyPerson> {
    void addSuccess();
}
