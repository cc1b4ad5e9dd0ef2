/*
 * Reads the "id" string from a MatrixSubFragment's arguments Bundle into its id field when ARouter
 * injects that fragment.
 */
package com.fenmevik.component.newstwo.mvp.matrixsub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MatrixSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatrixSubFragment substitute = (MatrixSubFragment)target;
    // A fragment created without arguments has null getArguments(), and this line then throws
    // NullPointerException.
    substitute.id = substitute.getArguments().getString("id");
  }
}
