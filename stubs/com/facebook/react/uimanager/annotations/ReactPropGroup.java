// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactPropGroup {
  String[] names();

  String customType() default "__default_type__";
}
