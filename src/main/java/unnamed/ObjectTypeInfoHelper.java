/*
 * Builds a Cloud DB ObjectTypeInfo that reports five model classes and fixed version numbers. Each
 * call to getObjectTypeInfo returns a new anonymous instance.
 */
package unnamed;

import com.alreria.aofplus.cloudDB.bolumler;
import com.alreria.aofplus.cloudDB.dersler;
import com.alreria.aofplus.cloudDB.ozetler;
import com.alreria.aofplus.cloudDB.sinavlar;
import com.alreria.aofplus.cloudDB.sorular;
import com.huawei.agconnect.cloud.database.ObjectTypeInfo;

import java.util.Arrays;
import java.util.List;

// The Cloud DB object types of the app; its static decode serves hidden strings (returns its argument).
public final class ObjectTypeInfoHelper {

    public static String decode(String s) {
        return s;
    }

    public static ObjectTypeInfo getObjectTypeInfo() {
        return new ObjectTypeInfo() {
            @Override
            public List<Class<?>> getObjectTypes() {
                // The types this instance reports are exactly this list. Adding or removing a
                // Cloud DB model class means editing it here.
                return Arrays.asList(bolumler.class, dersler.class, sinavlar.class, sorular.class, ozetler.class);
            }

            @Override
            public long getObjectTypeVersion() {
                // Both versions are the constant 1; nothing here changes them when the list of
                // types changes.
                return 1;
            }

            @Override
            public int getFormatVersion() {
                return 1;
            }
        };
    }
}
