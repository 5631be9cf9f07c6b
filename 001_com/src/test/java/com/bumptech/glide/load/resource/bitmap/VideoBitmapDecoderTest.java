/*
 * Checks VideoBitmapDecoder against Robolectric's MediaMetadataRetriever shadow. It covers which
 * frame is returned, and that the retriever is released and the descriptor closed on both success
 * and failure. It also checks how the constructor treats the frame argument and what getId
 * returns.
 */
package com.bumptech.glide.load.resource.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoBitmapDecoderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decodesFrameAtGivenTimeOrUntimedFrame() throws Exception {
        File video = folder.newFile("clip.mp4");
        // Each decode gets its own descriptor on the same file, because decoding closes the
        // descriptor it receives.
        ParcelFileDescriptor timed = ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY);
        ParcelFileDescriptor untimed = ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY);
        // Frames are registered per file descriptor and time; bitmap width 5 or 1 later shows
        // which registration was returned.
        ShadowMediaMetadataRetriever.addFrame(timed.getFileDescriptor(), 5, bitmap(5));
        // The shadow files the frame of the untimed call under time 1.
        ShadowMediaMetadataRetriever.addFrame(untimed.getFileDescriptor(), 1, bitmap(1));

        assertEquals(5, new VideoBitmapDecoder(5).decode(timed, null, 0, 0, null).getWidth());
        assertEquals(1, new VideoBitmapDecoder().decode(untimed, null, 0, 0, null).getWidth());
        // A now-invalid descriptor proves that decode closed the descriptor it was handed after
        // reading the frame.
        assertFalse(timed.getFileDescriptor().valid());
    }

    @Test
    public void unreadableVideoStillReleasesRetrieverAndClosesDescriptor() throws Exception {
        ParcelFileDescriptor corrupt = ParcelFileDescriptor.open(folder.newFile("corrupt.mp4"),
                ParcelFileDescriptor.MODE_READ_ONLY);
        // The shadow throws this exception when the retriever is pointed at the corrupt
        // descriptor, so decode fails while reading.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(corrupt.getFileDescriptor()),
                new IllegalArgumentException("corrupt"));
        final boolean[] released = {false};
        // The factory hands out a retriever whose release call sets a flag, so the test can see
        // the retriever was released.
        VideoBitmapDecoder decoder = new VideoBitmapDecoder(new VideoBitmapDecoder.MediaMetadataRetrieverFactory() {
            @Override
            public MediaMetadataRetriever build() {
                return new MediaMetadataRetriever() {
                    @Override
                    public void release() throws IOException {
                        released[0] = true;
                        super.release();
                    }
                };
            }
        });

        assertThrows(IllegalArgumentException.class, () -> decoder.decode(corrupt, null, 0, 0, null));
        // Release must still run even though decode threw.
        assertTrue(released[0]);
        assertFalse(corrupt.getFileDescriptor().valid());
    }

    @Test
    public void negativeFrameIsRefusedAndIdIsSameForEveryFrame() {
        assertThrows(IllegalArgumentException.class, () -> new VideoBitmapDecoder(-1));
        // The id does not depend on the frame, so decoders for the untimed frame and for frame 7
        // report the same id.
        assertEquals(new VideoBitmapDecoder().getId(), new VideoBitmapDecoder(7).getId());
    }

    private static Bitmap bitmap(int width) {
        // A width-by-1 bitmap, so getWidth alone identifies which registered frame came back.
        return Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
    }
}
