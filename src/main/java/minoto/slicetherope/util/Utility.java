package minoto.slicetherope.util;

import at.emini.physics2D.Body;

import javax.microedition.lcdui.Image;

public class Utility
{
	/** PI as a 2FX angle. */
	private static final long PI_2FX = 52707178L;

	/** A new image of the given size, stretched from img. */
	public static Image scale(Image img, int width, int height)
	{
		int w = img.getWidth(), h = img.getHeight();
		int[] src = new int[w * h];
		img.getRGB(src, 0, w, 0, 0, w, h);
		int[] dst = new int[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				dst[y * width + x] = src[(y * h / height) * w + x * w / width];
		return Image.createRGBImage(dst, width, height, true);
	}

	/** True when the positions of the two bodies lie within distance pixels. */
	public static boolean collision(Body a, Body b, int distance)
	{
		int dx = a.positionFX().xAsInt() - b.positionFX().xAsInt();
		int dy = a.positionFX().yAsInt() - b.positionFX().yAsInt();
		// Compares squared distances, so no square root is needed. This works on whole-pixel
		// positions.
		return dx * dx + dy * dy <= distance * distance;
	}

	/** Degrees, 0 to 359, of a 2FX angle. */
	public static int RotationFXToDegree(int rotation2FX)
	{
		// The long product keeps rotation2FX * 180 from overflowing an int. Java's % keeps the
		// sign, so -PI_2FX / 2 gives -90, which the next line turns into 270.
		int degree = (int) (rotation2FX * 180L / PI_2FX) % 360;
		return degree < 0 ? degree + 360 : degree;
	}

	/** The x part of a push of that power in that direction. */
	public static int degreeXElement(int degree, int power)
	{
		// The cast truncates toward zero: power 10 at 45 degrees gives 7.
		return (int) (power * Math.cos(degree * Math.PI / 180));
	}

	/** The y part of a push of that power in that direction. */
	public static int degreeYElement(int degree, int power)
	{
		return (int) (power * Math.sin(degree * Math.PI / 180));
	}

	/**
	 * The image turned by degree (counter-clockwise on screen) about the
	 * centre; offset receives where the new image's corner lies from the old one's.
	 */
	public static Image rotate(Image img, int centerX, int centerY, int degree, int[] offset)
	{
		int w = img.getWidth(), h = img.getHeight();
		double cos = Math.cos(degree * Math.PI / 180), sin = Math.sin(degree * Math.PI / 180);
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int i = 0; i < 4; i++)
		{
			// i runs through the four corners (0,0), (w,0), (0,h) and (w,h).
			double dx = (i % 2) * w - centerX, dy = (i / 2) * h - centerY;
			double x = centerX + dx * cos + dy * sin, y = centerY - dx * sin + dy * cos;
			minX = Math.min(minX, x);
			minY = Math.min(minY, y);
			maxX = Math.max(maxX, x);
			maxY = Math.max(maxY, y);
		}
		int nw = (int) Math.ceil(maxX - minX), nh = (int) Math.ceil(maxY - minY);
		offset[0] = (int) Math.floor(minX);
		offset[1] = (int) Math.floor(minY);
		int[] src = new int[w * h];
		img.getRGB(src, 0, w, 0, 0, w, h);
		int[] dst = new int[nw * nh];
		for (int y = 0; y < nh; y++)
			for (int x = 0; x < nw; x++)
			{
				// Maps each destination pixel centre back into the source, so the result has no
				// holes. Pixels that fall outside stay 0, which is transparent.
				double dx = offset[0] + x + 0.5 - centerX, dy = offset[1] + y + 0.5 - centerY;
				int sx = (int) Math.floor(centerX + dx * cos - dy * sin);
				int sy = (int) Math.floor(centerY + dx * sin + dy * cos);
				if (sx >= 0 && sx < w && sy >= 0 && sy < h)
					dst[y * nw + x] = src[sy * w + sx];
			}
		return Image.createRGBImage(dst, nw, nh, true);
	}

	/** The distance between two points in whole pixels. */
	public static int Pythagoras(int x0, int y0, int x1, int y1)
	{
		// The sum of squares is an int, so it overflows once a distance passes about 46340 pixels.
		return (int) Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
	}
}
