/* Stand-in for the native side of the .NET for Android runtime: binds each peer's n_ methods and
 * hands every call, with its peer and arguments unchanged, to mono.android.TypeManager.Invoke. */
#include <jni.h>

static void invoke (JNIEnv *env, jobject peer, const char *method, jsize count, jobject first, jobject second)
{
	jclass manager = (*env)->FindClass (env, "mono/android/TypeManager");
	jmethodID id = (*env)->GetStaticMethodID (env, manager, "Invoke", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)V");
	jobjectArray arguments = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	if (count > 0)
		(*env)->SetObjectArrayElement (env, arguments, 0, first);
	if (count > 1)
		(*env)->SetObjectArrayElement (env, arguments, 1, second);
	(*env)->CallStaticVoidMethod (env, manager, id, peer, (*env)->NewStringUTF (env, method), arguments);
}

#define ONE(peer, method) \
	JNIEXPORT void JNICALL Java_##peer##_n_1##method (JNIEnv *env, jobject self, jobject p0) \
	{ invoke (env, self, "n_" #method, 1, p0, NULL); }
#define TWO(peer, method) \
	JNIEXPORT void JNICALL Java_##peer##_n_1##method (JNIEnv *env, jobject self, jobject p0, jobject p1) \
	{ invoke (env, self, "n_" #method, 2, p0, p1); }

ONE (bellera_MainActivity, onCreate)
ONE (bellera_MainActivity, onNewIntent)
ONE (bellera_FcmOnSuccessListener, onSuccess)
ONE (bellera_FcmOnFailureListener, onFailure)
TWO (bratalin_AndroidCrashHandler, uncaughtException)
ONE (gallevo_DeskMonitorFirebaseMessagingService, onNewToken)
ONE (gallevo_DeskMonitorFirebaseMessagingService, onMessageReceived)
TWO (gallevo_PresenceAlarmReceiver, onReceive)
