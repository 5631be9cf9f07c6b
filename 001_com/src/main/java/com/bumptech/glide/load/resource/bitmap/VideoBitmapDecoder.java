package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;

/**
 * A {@link BitmapDecoder} that uses {@link MediaMetadataRetriever} to extract a frame as a bitmap
 * from a video.
 */
public class VideoBitmapDecoder implements BitmapDecoder<ParcelFileDescriptor> {
  /**
   * Table read by decodeString below; each entry becomes one char after the XOR.
   */
  private static short[] encodedStrings = {-1115, -1134, -1146, -1150, -1134, -1148, -1149, -1134,
      -1133, -1065, -1135, -1147, -1130, -1126, -1134, -1065, -1126, -1150, -1148, -1149, -1065,
      -1131, -1134, -1065, -1127, -1128, -1127, -1062, -1127, -1134, -1136, -1130, -1149, -1122,
      -1151, -1134, 7922, 7885, 7872, 7873, 7883, 7910, 7885, 7888, 7881, 7877, 7892, 7904, 7873,
      7879, 7883, 7872, 7873, 7894, 7818, 7879, 7883, 7881, 7818, 7878, 7889, 7881, 7892, 7888,
      7873, 7879, 7884, 7818, 7875, 7880, 7885, 7872, 7873, 7818, 7880, 7883, 7877, 7872, 7818,
      7894, 7873, 7895, 7883, 7889, 7894, 7879, 7873, 7818, 7878, 7885, 7888, 7881, 7877, 7892
  };

  /**
   * Start is inclusive and end is exclusive. For example, (36, 94) yields 58 chars from entries 36
   * to 93, each truncated to 16 bits.
   */
  private static String decodeString(int start, int end, int key) {
    int i, j;
    char[] arr = new char[end - start];
    for (j = 0, i = start; i < end; j++, i++) {
      arr[j] = (char)(encodedStrings[i] ^ key);
    }
    return new String(arr);
  }

  private static final MediaMetadataRetrieverFactory DEFAULT_FACTORY =
      new MediaMetadataRetrieverFactory();
  /**
   * Any negative value makes decode call getFrameAtTime with no time argument.
   */
  private static final int NO_FRAME = -1;

  private MediaMetadataRetrieverFactory factory;
  private int frame;

  public VideoBitmapDecoder() {
    this(DEFAULT_FACTORY, NO_FRAME);
  }

  /** Constructor for creating an instance that will use a specific frame of the video. */
  public VideoBitmapDecoder(int frame) {
    // Negative values are rejected, so this constructor can never select the untimed branch. Zero
    // is accepted.
    this(DEFAULT_FACTORY, checkValidFrame(frame));
  }

  VideoBitmapDecoder(MediaMetadataRetrieverFactory factory) {
    this(factory, NO_FRAME);
  }

  VideoBitmapDecoder(MediaMetadataRetrieverFactory factory, int frame) {
    this.factory = factory;
    this.frame = frame;
  }

  private static int checkValidFrame(int frame) {
    if (frame < 0) {
      throw new IllegalArgumentException(decodeString(0, 36, -1033));
    }
    return frame;
  }

  @Override
  public Bitmap decode(ParcelFileDescriptor resource, BitmapPool bitmapPool, int width, int height,
      DecodeFormat decodeFormat) throws IOException {
    MediaMetadataRetriever mediaMetadataRetriever = factory.build();
    Bitmap result;
    try {
      mediaMetadataRetriever.setDataSource(resource.getFileDescriptor());
      // A non-negative frame is passed as the time argument of the timed call.
      result = frame >= 0 ? mediaMetadataRetriever.getFrameAtTime(frame)
          : mediaMetadataRetriever.getFrameAtTime();
    } finally {
      // The retriever is released before the descriptor is closed, also when decoding throws, and
      // the bitmap is returned only after both.
      mediaMetadataRetriever.release();
      resource.close();
    }
    return result;
  }

  @Override
  public String getId() {
    // The same id is returned whatever frame was set.
    return decodeString(36, 94, 7844);
  }

  static class MediaMetadataRetrieverFactory {
    public MediaMetadataRetriever build() {
      return new MediaMetadataRetriever();
    }
  }
}
