/*
 * Keeps one process-wide list of weak references to activities, so a registered activity can still
 * be garbage collected, and finishes activities one at a time or in bulk. addAct skips an activity
 * that is already in the list, matched by identity.
 */
package com.elberel.sjdl.config;

import android.app.Activity;

import com.elberel.sjdl.ui.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityConfig {
    List<WeakReference<Activity>> actList = new ArrayList<WeakReference<Activity>>();

    private ActivityConfig() {
    }

    private static class InnerClass {
        private final static ActivityConfig instance = new ActivityConfig();
    }

    public static ActivityConfig getInstances() {
        // The holder class creates the single instance when getInstances first loads InnerClass.
        return InnerClass.instance;

    }

    /**
     * Removes the entry if it is listed, and finishes the activity even if it was never
     * registered; null is ignored.
     */
    public void finishs(Activity Activity) {
        if (Activity != null) {
            int index = indexOf(Activity);
            if (index >= 0) {
                actList.remove(index);
            }
            Activity.finish();
        }
    }

    public void addAct(Activity activity) {

        if (indexOf(activity) < 0) {

            actList.add(new WeakReference<Activity>(activity));
        }
    }

    public void removeAll(boolean isLogin) {

        Activity activity = null;
        for (int i = 0; i < actList.size(); i++) {
            activity = actList.get(i).get();
            if (isLogin && activity != null && (!activity.getClass().equals(new LoginActivity().getClass()))) {
                activity.finish();
                // i-- keeps the loop on the element that shifted into slot i. Example: [A, Login,
                // B] with isLogin true finishes A and B and keeps Login. Entries whose activity
                // was collected are skipped and stay in the list.
                actList.remove(i--);
            }
            if (!isLogin && activity != null) {

                activity.finish();
                actList.remove(i--);

            }
        }
    }

    private int indexOf(Activity activity) {
        for (int i = 0; i < actList.size(); i++) {
            if (actList.get(i).get() == activity) {
                return i;
            }
        }
        return -1;
    }

}
