/* Stand-in for the Emini Physics Engine (not Emini's code): a vector of FX numbers. */
package at.emini.physics2D.util;

public class FXVector
{
	public int xFX;
	public int yFX;

	public FXVector(int xFX, int yFX)
	{
		this.xFX = xFX;
		this.yFX = yFX;
	}

	/** A vector from whole pixels. */
	public static FXVector newVector(int x, int y)
	{
		return new FXVector(FXUtil.toFX(x), FXUtil.toFX(y));
	}

	public int xAsInt()
	{
		return xFX >> FXUtil.FX;
	}

	public int yAsInt()
	{
		return yFX >> FXUtil.FX;
	}

	/** Adds v to this vector in place. */
	public void add(FXVector v)
	{
		xFX += v.xFX;
		yFX += v.yFX;
	}
}
