// Stand-in for pub.devrel.easypermissions (EasyPermissions): marks the method that
// EasyPermissions.onRequestPermissionsResult calls again once every permission asked for under
// this request code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
