// Stand-in for the PAL SDK's NonceRequest (the PAL SDK is an ad service, not served here; see
// README).
package com.google.ads.interactivemedia.pal;

public final class NonceRequest {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Each setter ignores its value here, unlike the PAL SDK.
     */
    public Builder willAdAutoPlay(Boolean willAdAutoPlay) {
      return this;
    }

    public Builder playerType(String playerType) {
      return this;
    }

    public NonceRequest build() {
      return new NonceRequest();
    }
  }
}
