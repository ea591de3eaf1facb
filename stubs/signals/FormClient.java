package signals;

/**
 * Stand-in for the User Messaging Platform's consent form web client (named signals.FormClient in
 * this code); only its type is named here.
 */
public final class FormClient {
}
