package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kakao.adfit.lifecycle.AdLoadListener;

/**
 * Stand-in for Kakao AdFit's BannerAdView (not served by any registry): a grey placeholder slot
 * that reads "AdFit slot" and "AdFit ad" once a load succeeds. A load registers AdFit's activity
 * tracker and needs a client id; nothing goes to the network.
 */
public class BannerAdView extends FrameLayout {

    private final TextView label;
    private String clientId;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setText("AdFit slot");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /** Ends on the main thread, as the real load does. */
    public void loadAd() {
        AdLoadListener.INSTANCE.register(getContext());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(clientId)) {
                label.setText("AdFit ad");
            }
        });
    }
}
