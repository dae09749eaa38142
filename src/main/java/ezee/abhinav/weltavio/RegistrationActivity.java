package ezee.abhinav.weltavio;

/**
 * The registration screen behind the "action_settings" menu item of the home, news, syllabus and
 * test screens: the registration form of NewRegistrationActivity, which loads the stored
 * registration and saves the edit.
 */
public class RegistrationActivity extends NewRegistrationActivity {
}
