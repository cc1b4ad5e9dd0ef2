package com.fenmevik.component.commonservice.commonpage;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The common page module's dispatcher, looked up at /common_page/service/dispatch_page.
 */
public interface DispatchCommonPageService extends IProvider {
}
