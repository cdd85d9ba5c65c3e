// Stand-in for the PAL SDK's ConsentSettings (the PAL SDK is an ad service, not served here; see
// README).
package com.google.ads.interactivemedia.pal;

public final class ConsentSettings {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ConsentSettings build() {
      return new ConsentSettings();
    }
  }
}
