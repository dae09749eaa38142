// Stand-in for the resource ids of the Facebook SDK's com.facebook package, written for this project
// from its callers: each id is the app's id of the same name, which aapt generates.
package com.facebook;

public final class R {

    public static final class id {
        public static final int image = ezee.abhinav.weltavio.R.id.image;
        public static final int time = ezee.abhinav.weltavio.R.id.time;
    }
}
