/* Stand-in for the Emini Physics Engine (not Emini's code): a circle or a convex polygon. */
package at.emini.physics2D;

public class Shape
{
	final int id;
	/** Circle radius in pixels, or 0 for a polygon. */
	final double radius;
	/** Polygon corners relative to the body, x and y in turn, or null for a circle. */
	final double[] corners;
	final double elasticity;
	double friction;

	Shape(int id, double radius, double[] corners, double elasticity)
	{
		this.id = id;
		this.radius = radius;
		this.corners = corners;
		this.elasticity = elasticity;
	}

	/** The game's kind of body (util/ShapeType). */
	public int getId()
	{
		return id;
	}

	public int getBoundingRadiusFX()
	{
		double r = radius;
		for (int i = 0; corners != null && i < corners.length; i += 2)
			r = Math.max(r, Math.sqrt(corners[i] * corners[i] + corners[i + 1] * corners[i + 1]));
		return (int) (r * 4096);
	}

	/** Share of the sliding speed lost at a contact, FX. */
	public void setFrictionFX(int frictionFX)
	{
		friction = Math.min(1, frictionFX / 4096.0);
	}

	/** Moment of inertia of a unit mass. */
	double inertia()
	{
		if (corners == null)
			return radius * radius / 2;
		double sum = 0;
		for (int i = 0; i < corners.length; i += 2)
			sum += corners[i] * corners[i] + corners[i + 1] * corners[i + 1];
		return sum / (corners.length / 2) / 3;
	}
}
