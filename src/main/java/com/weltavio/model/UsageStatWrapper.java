/*
 * Bundles an app's UsageStats with its icon, display name and a total time, and defines an order
 * for sorting such wrappers. total_time is the only field that is not final, yet it has no setter,
 * so every value is fixed at construction and plays no part in the order.
 */
package com.weltavio.model;

import android.app.usage.UsageStats;
import android.graphics.drawable.Drawable;

public class UsageStatWrapper implements Comparable<UsageStatWrapper>
{
    private final UsageStats usageStats;
    private final Drawable appIcon;
    private final String appName;
    private long total_time;

    public UsageStatWrapper(UsageStats usageStats, Drawable appIcon, String appName, long total_time) {
        this.usageStats = usageStats;
        this.appIcon = appIcon;
        this.appName = appName;
        this.total_time = total_time;
    }

    public UsageStats getUsageStats() {
        return usageStats;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public long getTotal_time() {
        return total_time;
    }

    /**
     * Sorts the most recently used first by comparing the other wrapper's last-used time against
     * this one's. If this was last used at 200 and the other at 100, Long.compare(100, 200) gives
     * -1, so this one sorts earlier.
     */
    @Override
    public int compareTo(UsageStatWrapper other) {
        // entries without usage stats sort last
        if (usageStats == null && other.getUsageStats() == null) {
            return 0;
        } else if (usageStats == null && other.getUsageStats() != null) {
            return 1;
        } else if (other.getUsageStats() == null && usageStats != null) {
            return -1;
        } else {
            return Long.compare(other.getUsageStats().getLastTimeUsed(), usageStats.getLastTimeUsed());
        }
    }

}
