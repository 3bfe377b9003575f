package com.dorvaza.media;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class encodersdk
{
    static
    {
        System.loadLibrary("encoder");
    }

    public native int InitEncoder(int width, int height, int frameRate, int bitRate, byte pathBytes[]);
    public native void PostPCMAudioDataToALaw(short[] pcmBuf, int readSize, int dstSize);
    public native void StopEncoder();
    public native void YUV2H264(int readSize, long pts);

    private ByteBuffer mVideobuffer;

    public encodersdk()
    {

    }

    /**
     * Returns the native result, or −1 when the path can't be encoded as GB2312 bytes.
     */
    public int Init(int width, int height, int frame_rate, int bit_rate, String path)
    {
        int ret = 0;
        try {
            ret = InitEncoder(width, height, frame_rate, bit_rate, getBytes(path));
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    public void Stop()
    {
        StopEncoder();
    }

    public void pushPCMStream(short[] pcmBuf,int Readsize,int dstSize)
    {
        PostPCMAudioDataToALaw(pcmBuf,Readsize,dstSize);
    }

    private byte[] getBytes(String s) throws UnsupportedEncodingException
    {
        return s.getBytes("GB2312");
    }

    public void PushOriStream(byte[] buf, int Readsize, long pts)
    {
        // The direct buffer is kept across calls and regrown only when too small, rounded up to
        // whole KiB: a Readsize of 3000 gives 3 × 1024 = 3072.
        if (mVideobuffer == null || mVideobuffer.capacity() < Readsize)
        {
            mVideobuffer = ByteBuffer.allocateDirect((Readsize / 1024 + 1) * 1024);
        }
        mVideobuffer.rewind();
        mVideobuffer.put(buf, 0, Readsize);
        YUV2H264(Readsize, pts);
    }

}
