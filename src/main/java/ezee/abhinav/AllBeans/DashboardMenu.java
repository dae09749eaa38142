/*
 * Pairs a text label with an int icon value; both fields are package-private and have plain
 * accessors.
 */
package ezee.abhinav.AllBeans;

public class DashboardMenu {
	String nsme;
	int icon;
	public String getNsme() {
		return nsme;
	}

	public void setNsme(String nsme) {
		this.nsme = nsme;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

}
