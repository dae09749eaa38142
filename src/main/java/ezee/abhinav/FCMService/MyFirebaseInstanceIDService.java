/*
 * Empty class: it declares no members, extends nothing and does nothing.
 */
package ezee.abhinav.FCMService;

public class MyFirebaseInstanceIDService
{
}
