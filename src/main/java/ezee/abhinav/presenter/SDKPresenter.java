/*
 * Fills the state, district and taluka spinners from the city database and preselects entries that
 * match the registered location in DBAdapter. Each list starts with a "Select ..." placeholder at
 * index 0 with id "0", so a spinner position is also an index into the parallel id lists.
 * setStateSpinner, setDistrictSpinner and setTaluka need to run in that order. The district step
 * stores stateid, which setTaluka uses to resolve the district name, and the id lists must exist
 * before getDistrictId(int) or getTalukaId is called.
 */
package ezee.abhinav.presenter;

import android.content.Context;
import android.database.Cursor;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import ezee.abhinav.notes.beans.ItemMasterBean;

import java.util.ArrayList;

public class SDKPresenter {


    private int districtId = 0;
    DBCityAdaptor cityAdaptor;
    Context context;
    private int stateid = 0;
    private String activeExamGroup;
    private ArrayList<String> districtidArraylist, talukaIdArraylist;

    DBAdapter dbAdapter;
    SDKView view;
    public SDKPresenter(Context context, SDKView view){
        this.context = context;
        this.view = view;
        cityAdaptor = new DBCityAdaptor(context);
        cityAdaptor.open();
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
    }

    /**
     * The local stateid shadows the field and holds the registered state id. Rows are counted from
     * 1 to allow for the placeholder: if the registered state is the second row, position becomes
     * 2. With no match it stays 0, the placeholder.
     */
    public void setStateSpinner() {

        String stateid = dbAdapter.getRegState();

        ArrayList<String> stateNameList = new ArrayList<>();
        ArrayList<String> stateId = new ArrayList<>();
        stateNameList.add("Select State");
        stateId.add("0");

        int position = 0, j = 0;
        Cursor stateCursor = cityAdaptor.getState();

        if (stateCursor.moveToFirst()) {
            do {
                j++;
                stateNameList.add(stateCursor.getString(stateCursor
                        .getColumnIndex("state_name")));
                stateId.add(stateCursor.getString(stateCursor
                        .getColumnIndex("state_id")));
                // If several rows match, the last one wins.
                if (stateCursor.getString(stateCursor.getColumnIndex("state_id")).equals(stateid))  {
                    position = j;
                }
            } while (stateCursor.moveToNext());
        }
        stateCursor.close();

        view.setStateSpinner(stateNameList,position);

    }

    /**
     * getStateId already stores the state id in the field, and setTaluka later relies on it.
     * District names and ids are added in the same order, and position uses the same count-from-1
     * rule as the state list.
     */
    public void setDistrictSpinner(String stateName) {
        String distId = dbAdapter.getRegDistrict();
        int stateId = getStateId(stateName);
        this.stateid = stateId;
        ArrayList<ItemMasterBean> bean = cityAdaptor
                .getDistrictDetailsByStateId(String.valueOf(stateId));
        ArrayList<String> districtList = new ArrayList<>();
        districtidArraylist = new ArrayList<>();
        districtList.add("Select District");
        districtidArraylist.add("0");
        int position = 0, j = 0;
        for (int i = 0; i < bean.size(); i++) {
            j++;
            if (bean.get(i).getId().equals(distId)) {
                position = j;
            }
            districtidArraylist.add(bean.get(i).getId());
            districtList.add(bean.get(i).getName());
        }

        view.setDistrictSpinner(districtList,position);

    }


    /**
     * Reads from the database on every call, overwriting any value given to setActiveExamGroup.
     */
    public String getActiveExamGroup(){
        activeExamGroup = dbAdapter.getGroupIdReg();
        return activeExamGroup;
    }


    public void setActiveExamGroup(String activeExamGroup) {
        this.activeExamGroup = activeExamGroup;
    }

    /**
     * Resolves the district name against the stateid stored by the last state lookup, which is 0
     * if none has run yet.
     */
    public void setTaluka(String districtName) {
        String Talukaid = dbAdapter.getRegTaluka();
        int distId = cityAdaptor.getdistId(districtName, stateid);
        this.districtId = distId;
        ArrayList<ItemMasterBean> talukaBean = cityAdaptor
                .getTalukaDetailsByDistrictId(String.valueOf(distId));
        ArrayList<String> talukaList = new ArrayList<>();
        talukaIdArraylist = new ArrayList<>();
        talukaList.add("Select Taluka");
        talukaIdArraylist.add("0");
        int position = 0, j = 0;
        for (int i = 0; i < talukaBean.size(); i++) {
            j++;
            if (talukaBean.get(i).getId().equals(Talukaid)) {
                position = j;
            }
            talukaList.add(talukaBean.get(i).getName());
            talukaIdArraylist.add(talukaBean.get(i).getId());
        }

        view.setTalukaSpinner(talukaList,position);
    }

    public int getStateId(String stateName){
        int stateId = cityAdaptor.getstateId(stateName);
        this.stateid = stateId;
        return stateId;
    }

    /**
     * The parameter named String is the district name. The int goes in the same slot where
     * setTaluka passes the state id.
     */
    public int getDistrictId(String String, int talukaId){
        int dist = cityAdaptor.getdistId(String, talukaId);
        this.districtId = dist;
        return districtId;
    }

    /**
     * Takes a spinner position and requires setDistrictSpinner to have built the id list; position
     * 0 yields 0.
     */
    public int getDistrictId(int positiont){
        return Integer.parseInt(districtidArraylist.get(positiont));
    }

    /**
     * Position 0 returns the placeholder id "0".
     */
    public String getTalukaId(int position){
        return talukaIdArraylist.get(position);
    }

    public  interface SDKView{

        void setStateSpinner(ArrayList<String> strings, int position);
        void setDistrictSpinner(ArrayList<String> strings, int position);
        void setTalukaSpinner(ArrayList<String> strings, int position);

    }
}
