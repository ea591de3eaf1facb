/*
 * Stands in for the app's native library "native-lib" (libnative-lib.so), which AppInitializer
 * loads with System.loadLibrary("native-lib") and which backs the native methods of
 * com.code.app.view.main.utils.AppAssetsManager. The real library hides the app's own values (ad
 * ids, the billing license, the static server url); this one holds none of them: both methods
 * answer null, which the Java side treats as a missing value (getTagEditorSettings() gives an
 * empty map, getTagEditorValue(key) gives null). The build compiles it to target/native, which
 * java.library.path names.
 */
#include <jni.h>

JNIEXPORT jobject JNICALL
Java_com_code_app_view_main_utils_AppAssetsManager_getAll(JNIEnv *env, jobject self, jstring key,
        jboolean flag) {
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_code_app_view_main_utils_AppAssetsManager_getVal(JNIEnv *env, jobject self, jstring key,
        jstring key2, jboolean flag) {
    return NULL;
}
