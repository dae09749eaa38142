package ezee.app.model;

/**
 * TheoryMainActivity declares a field of this type and never uses it.
 */
public class testData {
}
