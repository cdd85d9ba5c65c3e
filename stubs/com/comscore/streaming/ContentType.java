// Stand-in for comScore's ContentType (see README): the served 6.5.0 runs in a native library
// built only for Android devices. The values are the library's.
package com.comscore.streaming;

public interface ContentType {
  int SHORT_FORM_ON_DEMAND = 111;
  int LIVE = 113;
}
