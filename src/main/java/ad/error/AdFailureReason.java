/*
 * Names six ad failure reasons as plain constants with no data or behaviour.
 */
package ad.error;

public enum AdFailureReason {

    URI_INVALID,

    URI_UNRECOGNIZED,

    AGE_GATE_FAILURE,

    NO_HOST_ACTIVITY,

    LOAD_NOT_FINISHED,

    INTERNAL
}
