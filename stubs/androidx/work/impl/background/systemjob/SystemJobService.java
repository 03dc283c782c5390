// Stand-in for WorkManager's SystemJobService: only its log tag is used here.
package androidx.work.impl.background.systemjob;

public class SystemJobService {
    public static final String F = "WM-SystemJobService";
}
