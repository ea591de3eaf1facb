package signals;

/**
 * Stand-in for a User Messaging Platform task on the consent form web client (named
 * signals.FormClientTask in this code); it does nothing.
 */
public final class FormClientTask implements Runnable {
    public final FormClient client;
    public final int kind;

    public FormClientTask(FormClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
