/*
 * Declares an empty class with no fields, methods or behavior.
 */
package ezee.abhinav.weltavio;

public class AuthenticatorActivity {}
