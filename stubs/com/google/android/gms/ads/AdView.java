package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner AdView: a grey placeholder slot that reads "Ad slot" and
 * "Ad" once a load succeeds. A load needs an ad unit id (set in code or by the layout's adUnitId
 * attribute) and fails through the listener without one; nothing goes to the network.
 */
public class AdView extends FrameLayout {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private Runnable pendingLoad;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int id = attrs.getAttributeResourceValue(RES_AUTO, "adUnitId", 0);
            adUnitId = id != 0 ? context.getString(id) : attrs.getAttributeValue(RES_AUTO, "adUnitId");
        }
        setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setText("Ad slot");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Ends on the main thread, as the real load does, after the caller's next lines. */
    public void loadAd(AdRequest request) {
        handler.removeCallbacks(pendingLoad);
        pendingLoad = () -> {
            pendingLoad = null;
            // Only the unit id is checked here; the real loadAd throws IllegalStateException when
            // the ad size or unit id is unset.
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "The ad unit id is not set"));
                }
                return;
            }
            label.setText("Ad");
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        };
        handler.post(pendingLoad);
    }

    /** Drops a load still under way and the listener. */
    public void destroy() {
        handler.removeCallbacks(pendingLoad);
        pendingLoad = null;
        adListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(adSize.width * density), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(adSize.height * density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
