/*
 * Builds a vertical list of paid features inside a fragment. onCreateView inflates the layout,
 * getids finds the RecyclerView in it, and setRecylerAdapter pairs entries from two string-array
 * resources into beans and hands them to the adapter. getids must run before setRecylerAdapter,
 * because the latter uses both the inflated view and the RecyclerView found in it.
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

public class premiumUserFragment extends Fragment {
    RecyclerView recycler_premium_user;
    AdapterPremiumFeature adapterPremiumFeature;
    ArrayList<PaidUserFeatureBeans> al_featureList;
    PaidUserFeatureBeans beans;
    View v;
    private String UserFeaturesTitle[],UserFeaturesDesc[];
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.premium_user_fragment,container,false);
        getids();
        setRecylerAdapter();
        return v;
    }

    private void setRecylerAdapter() {
        al_featureList=new ArrayList<>();
        UserFeaturesTitle=getResources().getStringArray(R.array.paid_feature_title);
        UserFeaturesDesc=getResources().getStringArray(R.array.paid_feature_desc);
        // Pairs title i with description i, so three titles give three rows. The description array
        // needs at least as many entries as the title array, or indexing it throws
        // ArrayIndexOutOfBoundsException.
        for (int i=0;i<UserFeaturesTitle.length;i++){
            beans=new PaidUserFeatureBeans();
            beans.setTitle(UserFeaturesTitle[i]);
            beans.setDesc(UserFeaturesDesc[i]);
            al_featureList.add(beans);
        }
        // The adapter receives the fragment's root view as well as the list.
        adapterPremiumFeature=new AdapterPremiumFeature(al_featureList,v);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(v.getContext());
        recycler_premium_user.setLayoutManager(mLayoutManager);
        recycler_premium_user.setItemAnimator(new DefaultItemAnimator());
        recycler_premium_user.setAdapter(adapterPremiumFeature);
    }

    private void getids() {
        recycler_premium_user=v.findViewById(R.id.recycler_premium_user);
    }
}
