package le;

/**
 * Stand-in for the User Messaging Platform's consent form data (named le.m_2 in this code); only its
 * type is named here.
 */
public final class m_2 {
}
