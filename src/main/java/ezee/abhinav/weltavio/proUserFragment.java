/*
 * Builds the same paid-feature list as the premium fragment, from the same two string arrays and
 * the same adapter type, but inside the pro layout and its own RecyclerView. onCreateView inflates
 * the view, getids looks up the RecyclerView, and then setRecylerAdapter fills and attaches it, so
 * the lookup has to come first.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.PaidUserFeatureBeans;
import ezee.abhinav.customadapter.AdapterPremiumFeature;

import java.util.ArrayList;

public class proUserFragment extends Fragment {
    RecyclerView recycler_pro_user;
    AdapterPremiumFeature adapterPremiumFeature;
    ArrayList<PaidUserFeatureBeans> al_featureList;
    PaidUserFeatureBeans beans;
    private String UserFeaturesTitle[],UserFeaturesDesc[];
    View v;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.pro_user_fragment,container,false);
        getids();
        setRecylerAdapter();
        return v;
    }

    private void setRecylerAdapter() {
        al_featureList=new ArrayList<>();
        UserFeaturesTitle=getResources().getStringArray(R.array.paid_feature_title);
        UserFeaturesDesc=getResources().getStringArray(R.array.paid_feature_desc);
        // The row count follows the title array; each matching description index must exist, so a
        // shorter description array throws ArrayIndexOutOfBoundsException.
        for (int i=0;i<UserFeaturesTitle.length;i++){
            beans=new PaidUserFeatureBeans();
            beans.setTitle(UserFeaturesTitle[i]);
            beans.setDesc(UserFeaturesDesc[i]);
            al_featureList.add(beans);
        }
        adapterPremiumFeature=new AdapterPremiumFeature(al_featureList,v);
        // A LinearLayoutManager with default settings lays the rows out vertically in a single
        // column.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(v.getContext());
        recycler_pro_user.setLayoutManager(mLayoutManager);
        recycler_pro_user.setItemAnimator(new DefaultItemAnimator());
        recycler_pro_user.setAdapter(adapterPremiumFeature);
    }

    private void getids() {
        recycler_pro_user=v.findViewById(R.id.recycler_pro_user);
    }
}
