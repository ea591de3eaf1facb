/*
 * Four priority levels whose int values run 0 to 3 in declaration order.
 */
package app.ads3;

public enum TaskPriority {
    IMMEDIATE(0),
    HIGH(1),
    NORMAL(2),
    LOW(3);

    public final int value;

    TaskPriority(int value) {
        this.value = value;
    }
}
