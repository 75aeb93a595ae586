package minoto.slicetherope.util;

/**
 * Angles for CLDC 1.1, whose Math has no atan.
 */
public class Calculation
{
	/**
	 * The angle of the vector (dx, dy) in degrees, 0 to 359, from the x axis
	 * toward the y axis.
	 */
	public static int atan(int dx, int dy)
	{
		if (dx == 0 && dy == 0)
			return 0;
		double ax = Math.abs(dx), ay = Math.abs(dy);
		// atan(z) for 0 <= z <= 1, within a quarter of a degree
		double z = Math.min(ax, ay) / Math.max(ax, ay);
		double degrees = (45 * z + 15.64 * z * (1 - z));
		if (ay > ax)
			degrees = 90 - degrees;
		if (dx < 0)
			degrees = 180 - degrees;
		if (dy < 0)
			degrees = 360 - degrees;
		return (int) (degrees + 0.5) % 360;
	}
}
