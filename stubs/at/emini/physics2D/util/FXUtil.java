/* Stand-in for the Emini Physics Engine (not Emini's code): fixed point helpers. */
package at.emini.physics2D.util;

public class FXUtil
{
	/** Fraction bits of an FX number. */
	public static final int FX = 12;

	public static int toFX(int value)
	{
		return value << FX;
	}
}
