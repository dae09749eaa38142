/*
 * Declares an empty type with no fields, methods or constructors.
 */
package ezee.abhinav.AllBeans;

public class MyContact {
}
