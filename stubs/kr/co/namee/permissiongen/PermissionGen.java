// Stand-in for PermissionGen (kr.co.namee:permissiongen, not served by any registry): asks for runtime permissions for an Activity or Fragment and, when all are granted (at once or in onRequestPermissionsResult), calls its @PermissionSuccess method with the same request code by reflection; when one is denied, its @PermissionFail method.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Object object;
    private String[] permissions = new String[0];
    private int requestCode;

    private PermissionGen(Object object) {
        this.object = object;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void request() {
        requestPermissions(object, requestCode, permissions);
    }

    public static void needPermission(Activity activity, int requestCode, String permission) {
        requestPermissions(activity, requestCode, new String[]{permission});
    }

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        requestPermissions(activity, requestCode, permissions);
    }

    public static void needPermission(Fragment fragment, int requestCode, String permission) {
        requestPermissions(fragment, requestCode, new String[]{permission});
    }

    private static Context contextOf(Object object) {
        return object instanceof Fragment ? ((Fragment) object).getActivity() : (Context) object;
    }

    /** Calls the success method at once when nothing is missing, else asks the system for the missing permissions. */
    private static void requestPermissions(Object object, int requestCode, String[] permissions) {
        // This stub checks every permission on every Android version. PermissionGen calls the
        // success method at once below Marshmallow, without checking anything.
        Context context = contextOf(object);
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invoke(object, PermissionSuccess.class, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(denied.toArray(new String[0]), requestCode);
        } else {
            ((Activity) object).requestPermissions(denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(fragment, requestCode, grantResults);
    }

    private static void dispatch(Object object, int requestCode, int[] grantResults) {
        // An empty grantResults counts as denied here, so the fail method is called. PermissionGen
        // only looks for results that are not granted, so it calls the success method when the
        // array is empty.
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        invoke(object, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    /** Calls the object's no-argument method that carries the annotation with this request code, searching up its classes. */
    private static void invoke(Object object, Class<? extends Annotation> annotation, int requestCode) {
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(annotation);
                int code = a instanceof PermissionSuccess ? ((PermissionSuccess) a).requestCode()
                        : a instanceof PermissionFail ? ((PermissionFail) a).requestCode() : Integer.MIN_VALUE;
                if (a != null && code == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                    return;
                }
            }
        }
    }
}
