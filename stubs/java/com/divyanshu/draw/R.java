// Stand-in for the resource ids of the AndroidDraw library (com.divyanshu.draw), written for this
// project from its callers: each id is the app's id of the same name, which aapt generates.
package com.divyanshu.draw;

public final class R {

    public static final class id {
        public static final int parent = ezee.abhinav.weltavio.R.id.parent;
    }
}
