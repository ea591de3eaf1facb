package vc;

/**
 * Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener (named vc.j_2 in this
 * code).
 */
public interface j_2 {
}
