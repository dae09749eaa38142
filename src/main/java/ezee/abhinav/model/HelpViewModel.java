/*
 * Supplies a help screen with a fixed list of four help entries through LiveData. The first call
 * to getUsers creates the LiveData and fills it through loadUsers, and later calls return that
 * same instance, so the list is built only once per view model.
 */
package ezee.abhinav.model;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ezee.abhinav.AllBeans.help;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

public class HelpViewModel extends AndroidViewModel {

    private MutableLiveData<List<help>> users;
    List<help> helpList;
    Context context;

    public HelpViewModel(Application context) {
        super(context);
        this.context = context;
    }

    public LiveData<List<help>> getUsers() {
        if (users == null) {
            users = new MutableLiveData<List<help>>();
            loadUsers();
        }
        return users;
    }

    /**
     * Builds the entries in display order and reads three body texts from string resources through
     * the application context; the fourth entry has an empty body. setValue requires the main
     * thread, so the first getUsers call must come from it.
     */
    private void loadUsers() {
        helpList = new ArrayList<>();
        help help1 = new help("अॅप्लिकेशन्समध्ये नोंदणी",context.getString(R.string.str_registration),false);
        help help2 = new help("अँप इंस्टॉल", context.getString(R.string.str_app_installation), false);
        help help3 = new help("पायाभुत चाचणी आयोजीत करण्याच्या मार्गदर्शक बाबी", context.getString(R.string.str_solve_model_test), false);
        help help4 = new help("आमच्याशी संपर्क साधा", "",false);
        helpList.add(0,help1);
        helpList.add(1,help2);
        helpList.add(2,help3);
        helpList.add(3,help4);
        users.setValue(helpList);
    }
}
