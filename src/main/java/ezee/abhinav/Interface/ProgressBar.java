/*
 * Callbacks that let background work show and hide a progress indicator on its host.
 */
package ezee.abhinav.Interface;

public interface ProgressBar {
		public void showProgressBar();
		public void hideProgressBar();
}
