// Stand-in for media3-exoplayer-ima's ImaAdsLoader, which is not served here (an ad service; see
// README). It requests no ads: it tells the player that the ad tag holds no ad groups, so the
// content plays.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

  public static final class Builder {
    /**
     * The context is ignored here, unlike the library's builder, which uses it to load ads.
     */
    public Builder(Context context) {}

    public ImaAdsLoader build() {
      return new ImaAdsLoader();
    }
  }

  private ImaAdsLoader() {}

  @Override
  public void setPlayer(Player player) {}

  @Override
  public void release() {}

  @Override
  public void setSupportedContentTypes(int... contentTypes) {}

  @Override
  public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
      AdViewProvider adViewProvider, EventListener eventListener) {
    eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
  }

  @Override
  public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {}

  @Override
  public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex,
      int adIndexInAdGroup) {}

  @Override
  public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex,
      int adIndexInAdGroup, IOException exception) {}
}
