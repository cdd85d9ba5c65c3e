// Stand-in for the PAL SDK's NonceManager (the PAL SDK is an ad service, not served here; see
// README): it holds the nonce that NonceLoader made.
package com.google.ads.interactivemedia.pal;

public final class NonceManager {
  private final String nonce;

  NonceManager(String nonce) {
    this.nonce = nonce;
  }

  public String getNonce() {
    return nonce;
  }
}
