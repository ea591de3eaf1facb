package jc;

/**
 * Stand-in for the Google Mobile Ads SDK's RequestConfiguration.PublisherPrivacyPersonalizationState
 * (named jc.o_2 in this code).
 */
public enum o_2 {
    DEFAULT,
    ENABLED,
    DISABLED
}
