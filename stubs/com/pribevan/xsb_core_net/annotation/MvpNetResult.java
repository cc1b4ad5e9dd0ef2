/* Stand-in for the vendor network library's result annotation: marks the NetCallBack method that takes a success payload or a failure (message, code) of one request code. */
package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MvpNetResult {
    boolean isSuccess();

    int netRequestCode() default 0;
}
