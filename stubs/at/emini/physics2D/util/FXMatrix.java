/* Stand-in for the Emini Physics Engine (not Emini's code): a 2D rotation. */
package at.emini.physics2D.util;

public class FXMatrix
{
	private final double cos, sin;

	private FXMatrix(double radians)
	{
		cos = Math.cos(radians);
		sin = Math.sin(radians);
	}

	/** angle2FX: radians with 24 fraction bits. */
	public static FXMatrix createRotationMatrix(int angle2FX)
	{
		return new FXMatrix(angle2FX / (double) (1 << 24));
	}

	public FXVector mult(FXVector v)
	{
		return new FXVector((int) Math.round(cos * v.xFX - sin * v.yFX), (int) Math.round(sin * v.xFX + cos * v.yFX));
	}
}
