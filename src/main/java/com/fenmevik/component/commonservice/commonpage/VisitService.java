/*
 * Lets other modules record a visit to a live room by the room's id.
 */
package com.fenmevik.component.commonservice.commonpage;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Provided at /common_page/service/visit. */
public interface VisitService extends IProvider {
    void visit(String id);
}
