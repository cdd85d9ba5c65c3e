// Stand-in for the PAL SDK's NonceLoader (the PAL SDK is an ad service, not served here; see
// README). It completes the Play services Task with a NonceManager holding a freshly made nonce.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public final class NonceLoader {
  private final SecureRandom random = new SecureRandom();

  public NonceLoader(Context context, ConsentSettings consentSettings) {}

  /**
   * The request is ignored here, unlike the PAL SDK.
   */
  public Task<NonceManager> loadNonceManager(NonceRequest request) {
    byte[] bytes = new byte[24];
    random.nextBytes(bytes);
    return Tasks.forResult(
        new NonceManager(Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP)));
  }
}
