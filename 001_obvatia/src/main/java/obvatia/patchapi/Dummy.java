/*
 * Declares an empty public class with no fields or methods.
 */
package obvatia.patchapi;

public class Dummy {
}
