/*
 * Two static helpers: one builds and always throws an IllegalArgumentException naming a null
 * @NotNull parameter and its method, selected by a code; the other stores a JSONObject's text in
 * SharedPreferences.
 */
package app.storage;

import android.content.SharedPreferences;

import org.json.JSONObject;

public final class JsonPrefs {

    // Reports a null value passed to a @NotNull parameter of the type checker callbacks
    public static void reportNullArgument(int i) {
        String str;
        Object[] objArr = new Object[3];
        // Picks the parameter name from i; 3, 0, and any value outside 1 to 11 fall to the default
        // "a".
        switch (i) {
            case 1:
            case 4:
                objArr[0] = "b";
                break;
            case 2:
            case 7:
                objArr[0] = "typeCheckingProcedure";
                break;
            case 3:
            default:
                objArr[0] = "a";
                break;
            case 5:
            case 10:
                objArr[0] = "subtype";
                break;
            case 6:
            case 11:
                objArr[0] = "supertype";
                break;
            case 8:
                objArr[0] = "type";
                break;
            case 9:
                objArr[0] = "typeProjection";
                break;
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // Picks the method name; 0, 1, 2 and any unlisted value give assertEqualTypes. Example: i
        // = 6 yields parameter supertype of method assertSubtype.
        switch (i) {
            case 3:
            case 4:
                objArr[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                objArr[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                objArr[2] = "capture";
                break;
            case 10:
            case 11:
                objArr[2] = "noCorrespondingSupertype";
                break;
            default:
                objArr[2] = "assertEqualTypes";
                break;
        }
        str = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(str);
    }

    public static void putJson(JSONObject object, SharedPreferences.Editor editor, String key) {
        // Stores JSONObject.toString() under key, replacing any earlier value; apply() also
        // commits any other pending edits on this editor and writes asynchronously without
        // reporting failure.
        editor.putString(key, object.toString()).apply();
    }
}
