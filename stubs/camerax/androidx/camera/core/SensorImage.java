// Stand-in for CameraX (androidx.camera, not served here): the device camera.
// What the stand-in's sensor sees: the picture file named by the system property camerax.source
// (a try or a test sets it), else a plain mid-grey frame. Frames are JPEG images, one plane.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

final class SensorImage extends Image {
    static final int JPEG = 0x100;
    private final byte[] jpeg;
    private final long timestamp = System.nanoTime();
    private boolean closed;

    SensorImage(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    static byte[] capture() throws IOException {
        String source = System.getProperty("camerax.source");
        if (source != null && !source.isEmpty()) {
            return Files.readAllBytes(Paths.get(source));
        }
        Bitmap grey = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        grey.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static ImageProxy proxy(byte[] jpeg) {
        SensorImage image = new SensorImage(jpeg);
        return new ImageProxy() {
            @Override
            public Image getImage() {
                return image.closed ? null : image;
            }

            @Override
            public ImageInfo getImageInfo() {
                return new ImageInfo() {
                    @Override
                    public int getRotationDegrees() {
                        // Always 0 in this stub, whereas a CameraX frame reports the rotation
                        // needed to show it upright.
                        return 0;
                    }

                    @Override
                    public long getTimestamp() {
                        return image.timestamp;
                    }
                };
            }

            @Override
            public int getWidth() {
                return image.getWidth();
            }

            @Override
            public int getHeight() {
                return image.getHeight();
            }

            @Override
            public int getFormat() {
                return JPEG;
            }

            @Override
            public void close() {
                image.close();
            }
        };
    }

    private android.graphics.BitmapFactory.Options bounds() {
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        return o;
    }

    @Override
    public int getFormat() {
        return JPEG;
    }

    @Override
    public int getWidth() {
        return bounds().outWidth;
    }

    @Override
    public int getHeight() {
        return bounds().outHeight;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return new Plane[]{new Plane() {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                return ByteBuffer.wrap(jpeg);
            }
        }};
    }

    @Override
    public void close() {
        // Only marks the image closed, so getPlanes and the size still work afterwards, unlike an
        // android.media.Image, whose methods throw IllegalStateException once it is closed.
        closed = true;
    }
}
