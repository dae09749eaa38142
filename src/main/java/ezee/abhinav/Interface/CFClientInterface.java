/*
 * Callback contract for a client flow that can end in success, failure or the user navigating
 * back, with results passed as string key/value maps.
 */
package ezee.abhinav.Interface;

import java.util.Map;

public interface CFClientInterface {
	void onNavigateBack();
	void onSuccess(Map<String, String> result);
	void onFailure(Map<String, String> result);
}
