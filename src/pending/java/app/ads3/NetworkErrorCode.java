/*
 * Network failure kinds, each carrying the lowercase string that getValue returns.
 */
package app.ads3;

public enum NetworkErrorCode implements ValueProvider {
    REQUEST_JSON_SERIALIZATION_ERROR("request_json_serialization_error"),
    RESPONSE_JSON_SERIALIZATION_ERROR("response_json_serialization_error"),
    RESPONSE_DATA_WRITE_ERROR("response_data_write_error"),
    /**
     * Its string differs from the constant name by a network_failure prefix.
     */
    DISPATCHER_EXCEPTION("network_failure_dispatcher_exception");

    public final String value;

    NetworkErrorCode(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
