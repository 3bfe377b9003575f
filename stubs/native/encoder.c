/*
 * Stand-in for libencoder.so, the native side of com.dorvaza.media.encodersdk (H.264 video and
 * G.711 A-law audio encoder), which can't be had. It encodes no video: InitEncoder opens the file
 * it is given, YUV2H264 writes the frame bytes of the object's direct buffer mVideobuffer as they
 * are, PostPCMAudioDataToALaw writes the samples as G.711 A-law bytes, StopEncoder closes the file.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <pthread.h>

static FILE *out;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* G.711 A-law of one 16-bit linear sample. */
static unsigned char alaw(short sample) {
    static const int seg_end[8] = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};
    int value = sample >> 3;
    int mask = 0xD5;
    int seg;
    unsigned char code;
    if (value < 0) {
        mask = 0x55;
        value = -value - 1;
    }
    for (seg = 0; seg < 8 && value > seg_end[seg]; seg++) {
    }
    if (seg >= 8) {
        return (unsigned char) (0x7F ^ mask);
    }
    code = (unsigned char) (seg << 4);
    code |= (seg < 2 ? value >> 1 : value >> seg) & 0x0F;
    return (unsigned char) (code ^ mask);
}

JNIEXPORT jint JNICALL Java_com_dorvaza_media_encodersdk_InitEncoder(JNIEnv *env, jobject self,
        jint width, jint height, jint frameRate, jint bitRate, jbyteArray path) {
    jsize length = (*env)->GetArrayLength(env, path);
    char *name = calloc((size_t) length + 1, 1);
    int result = -1;
    (*env)->GetByteArrayRegion(env, path, 0, length, (jbyte *) name);
    pthread_mutex_lock(&lock);
    if (out != NULL) {
        fclose(out);
    }
    out = fopen(name, "wb");
    if (out != NULL) {
        result = 0;
    }
    pthread_mutex_unlock(&lock);
    free(name);
    return result;
}

JNIEXPORT void JNICALL Java_com_dorvaza_media_encodersdk_YUV2H264(JNIEnv *env, jobject self,
        jint size, jlong pts) {
    jclass type = (*env)->GetObjectClass(env, self);
    jfieldID field = (*env)->GetFieldID(env, type, "mVideobuffer", "Ljava/nio/ByteBuffer;");
    jobject buffer = (*env)->GetObjectField(env, self, field);
    void *bytes = buffer == NULL ? NULL : (*env)->GetDirectBufferAddress(env, buffer);
    pthread_mutex_lock(&lock);
    if (out != NULL && bytes != NULL && size > 0) {
        fwrite(bytes, 1, (size_t) size, out);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_dorvaza_media_encodersdk_PostPCMAudioDataToALaw(JNIEnv *env,
        jobject self, jshortArray samples, jint readSize, jint dstSize) {
    jsize length = (*env)->GetArrayLength(env, samples);
    jsize count = readSize < length ? readSize : length;
    jshort *pcm;
    unsigned char *coded;
    jsize i;
    if (count <= 0) {
        return;
    }
    pcm = (*env)->GetShortArrayElements(env, samples, NULL);
    coded = malloc((size_t) count);
    for (i = 0; i < count; i++) {
        coded[i] = alaw(pcm[i]);
    }
    (*env)->ReleaseShortArrayElements(env, samples, pcm, JNI_ABORT);
    pthread_mutex_lock(&lock);
    if (out != NULL) {
        fwrite(coded, 1, (size_t) count, out);
    }
    pthread_mutex_unlock(&lock);
    free(coded);
}

JNIEXPORT void JNICALL Java_com_dorvaza_media_encodersdk_StopEncoder(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (out != NULL) {
        fclose(out);
        out = NULL;
    }
    pthread_mutex_unlock(&lock);
}
