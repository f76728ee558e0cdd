package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type (shortened name kept as the code calls it): a builder that takes a
 * {@link yf2} and builds a {@link kg2}.
 */
public interface jg2 {

    jg2 a(yf2 input);

    kg2 z();
}
