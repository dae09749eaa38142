/*
 * Holds three id and name pairs, StateID with StateNM, DistID with DistNM and TalID with TalNM.
 * Each is set and read through plain accessors, and no link between the pairs is checked.
 */
package ezee.abhinav.AllBeans;

public class Beans {
	/**
	 * The int ids default to 0 and the names to null until their setters are called.
	 */
	private int StateID;
    private String StateNM;
    private int DistID;
    private String DistNM;
    private int TalID;
    private String TalNM;
	public int getTalID() {
		return TalID;
	}
	public void setTalID(int talID) {
		TalID = talID;
	}
	
	public int getDistID() {
		return DistID;
	}
	public void setDistID(int dIstID) {
		DistID = dIstID;
	}
	public int getStateID() {
		return StateID;
	}
	public void setStateID(int stateID) {
		StateID = stateID;
	}
	public String getTalNM() {
		return TalNM;
	}
	public void setTalNM(String talNM) {
		TalNM = talNM;
	}
	public String getDistNM() {
		return DistNM;
	}
	public void setDistNM(String dIstNM) {
		DistNM = dIstNM;
	}
	public String getStateNM() {
		return StateNM;
	}
	public void setStateNM(String stateNM) {
		StateNM = stateNM;
	}
    
}
