package com.fenmevik.component.commonservice.point;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The points service of the mine module, looked up by its route path.
 */
public interface PointService extends IProvider {
}
