/*
 * Passes the boolean given to its single interface method on to the static b.a, together with the
 * records list given at construction.
 */
package unnamed;

import java.util.List;

public final class CrashSaveCallback implements com.tencent.bugly.proguard.t {
    public com.tencent.bugly.crashreport.crash.b crashReport;
    public List records;

    public CrashSaveCallback(com.tencent.bugly.crashreport.crash.b crashReport, List records) {
        this.crashReport = crashReport;
        this.records = records;
    }

    @Override
    public final void a(boolean success) {
        com.tencent.bugly.crashreport.crash.b.a(success, this.records);
    }
}
