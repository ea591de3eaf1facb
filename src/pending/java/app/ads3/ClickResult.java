package app.ads3;

/**
 * The result of a click.
 */
// 点击结果
public enum ClickResult implements ValueProvider {

    /**
     * The click succeeded.
     */
    // 代表点击成功
    SUCCESS("click_success"),

    /**
     * The click failed.
     */
    // 代表点击失败
    FAILURE("click_failure"),

    /**
     * The click URL was invalid.
     */
    // 表示URL无效。
    INVALID_URL_ERROR("click_invalid_url_error"),

    /**
     * The lone semicolon ends the constant list; new constants go above it, each with the event
     * name that getValue returns.
     */
    ;
    public final String eventName;

    ClickResult(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final String getValue() {
        return eventName;
    }
}
