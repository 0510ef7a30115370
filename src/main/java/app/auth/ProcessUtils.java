package app.auth;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public abstract class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) processName = Application.getProcessName();
        if (TextUtils.isEmpty(processName)) {
            processName = null;
            try {
                Class<?> classType = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                Method declaredMethod = classType.getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, new Object[0]);
                if (invoke instanceof String) processName = (String) invoke;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (TextUtils.isEmpty(processName)) {
                processName = null;
                if (context != null) {
                    try {
                        int pid = android.os.Process.myPid();
                        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
                            String line = reader.readLine();
                            processName = line.replace('\u0000', ' ').trim();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
        if (context == null) return true;
        return context.getPackageName().equals(processName);
    }
}
