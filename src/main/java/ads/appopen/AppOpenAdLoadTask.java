package ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.sl;

import adrequest.AdRequestProvider;

/**
 * Loads an app open ad; an {@link IllegalStateException} during the load is reported instead of
 * thrown.
 */
public final class AppOpenAdLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final AdRequestProvider requestProvider;
  public final int adOrientation;
  public final AppOpenAd.AppOpenAdLoadCallback loadCallback;

  public AppOpenAdLoadTask(Context context,
      String adUnitId,
      AdRequestProvider requestProvider,
      int adOrientation,
      AppOpenAd.AppOpenAdLoadCallback loadCallback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.requestProvider = requestProvider;
    this.adOrientation = adOrientation;
    this.loadCallback = loadCallback;

  }

  /**
   * Runs the load; only IllegalStateException is caught and reported with the tag
   * "AppOpenAd.load", and other exceptions propagate to the caller.
   */
  @Override
  public final void run() {
    try {
      new sl(context,
          adUnitId,
          requestProvider.createRequest(),
          adOrientation,
          loadCallback).a();
    } catch (IllegalStateException ex) {
      i80.c(context).a(ex, "AppOpenAd.load");
    }
  }
}
