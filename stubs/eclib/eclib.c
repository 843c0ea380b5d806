/*
 * Stand-in for the app's native library eclib, for running the app under Robolectric (a JVM, so
 * the device build of the library does not load). It provides the native methods declared in
 * com.jalnono.eccore.StaticResources; each returns an empty string. The values the real library
 * holds are not part of this project.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_jalnono_eccore_StaticResources_getRegEx(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_jalnono_eccore_StaticResources_twitterKey(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_jalnono_eccore_StaticResources_twitterSecret(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_jalnono_eccore_StaticResources_getMeetApIKey(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_jalnono_eccore_StaticResources_getCredentials(JNIEnv *env, jclass cls) {
    return empty(env);
}
