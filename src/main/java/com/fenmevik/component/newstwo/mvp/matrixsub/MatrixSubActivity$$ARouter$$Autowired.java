/*
 * Copies the "id" string extra of the Intent that launched a MatrixSubActivity into its id field
 * when ARouter injects that activity; id becomes null if the extra is missing.
 */
package com.fenmevik.component.newstwo.mvp.matrixsub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MatrixSubActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target other than a MatrixSubActivity.
    MatrixSubActivity substitute = (MatrixSubActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
