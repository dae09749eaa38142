package ezee.abhinav.General;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidationClassTest {

    @Test
    public void mobileNumberIsTenDigitsStartingWithSixToNine() {
        assertTrue(ValidationClass.MobileNumberValidation("9876543210"));
        assertTrue(ValidationClass.MobileNumberValidation("6000000000"));
        assertFalse(ValidationClass.MobileNumberValidation("5876543210"));
        assertFalse(ValidationClass.MobileNumberValidation("987654321"));
        assertFalse(ValidationClass.MobileNumberValidation("98765432101"));
        assertFalse(ValidationClass.MobileNumberValidation("98765a3210"));
        assertFalse(ValidationClass.MobileNumberValidation(null));
    }
}
