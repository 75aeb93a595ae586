/* Stand-in for the Emini Physics Engine (not Emini's code): a rigid body, static or dynamic. */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public class Body
{
	static final double PI2FX = 105414356;

	final Shape shape;
	private FXVector position;
	private int rotation2FX;
	private UserData userData;
	final boolean dynamic;
	boolean interacting;
	int layers = 1;
	final double invMass, invInertia;

	/** Speed in px/s and spin in rad/s. */
	double vx, vy, spin;
	/** Position (px) and angle (rad) while the world ticks, and before the step. */
	double x, y, angle, oldX, oldY, oldAngle;
	/** The last contact of a tick: its normal, the speed into it before the step, the static shape. */
	double normalX, normalY, speedIn;
	Shape touched;

	Body(double x, double y, Shape shape, boolean dynamic, boolean interacting, double mass, double degrees)
	{
		this.shape = shape;
		this.dynamic = dynamic;
		this.interacting = interacting;
		position = new FXVector((int) (x * 4096), (int) (y * 4096));
		setRotation2FX((int) (degrees * PI2FX / 360));
		invMass = dynamic ? 1 / mass : 0;
		invInertia = dynamic ? 1 / (mass * shape.inertia()) : 0;
	}

	public Shape shape()
	{
		return shape;
	}

	/** The body's own position vector, FX pixels. */
	public FXVector positionFX()
	{
		return position;
	}

	public void setPositionFX(FXVector position)
	{
		this.position = position;
	}

	public int rotation2FX()
	{
		return rotation2FX;
	}

	/** Sets the rotation, kept between 0 and 2 PI. */
	public void setRotation2FX(int rotation2FX)
	{
		this.rotation2FX = (int) (((rotation2FX % PI2FX) + PI2FX) % PI2FX);
	}

	/** Sets the spin, 2FX radians per second. */
	public void angularVelocity2FX(int spin2FX)
	{
		spin = spin2FX * Math.PI * 2 / PI2FX;
	}

	public UserData getUserData()
	{
		return userData;
	}

	public void setUserData(UserData userData)
	{
		this.userData = userData;
	}

	public void setInteracting(boolean interacting)
	{
		this.interacting = interacting;
	}

	public void addCollisionLayer(int layer)
	{
		layers |= 1 << layer;
	}

	/** Adds the speed that the acceleration (FX px/s^2) gives over the time step (FX seconds). */
	public void applyAcceleration(FXVector acceleration, int timestepFX)
	{
		double seconds = timestepFX / 4096.0;
		vx += acceleration.xFX / 4096.0 * seconds;
		vy += acceleration.yFX / 4096.0 * seconds;
	}

	/** The world corners of a polygon, or the centre of a circle. */
	public FXVector[] getVertices()
	{
		double[] c = worldCorners(position.xFX / 4096.0, position.yFX / 4096.0, rotation2FX * Math.PI * 2 / PI2FX);
		if (c == null)
			return new FXVector[] { new FXVector(position.xFX, position.yFX) };
		FXVector[] vertices = new FXVector[c.length / 2];
		for (int i = 0; i < vertices.length; i++)
			vertices[i] = new FXVector((int) (c[2 * i] * 4096), (int) (c[2 * i + 1] * 4096));
		return vertices;
	}

	/** Takes the position and rotation into the working values. */
	void load()
	{
		x = position.xFX / 4096.0;
		y = position.yFX / 4096.0;
		angle = rotation2FX * Math.PI * 2 / PI2FX;
	}

	/** Writes the working values back. */
	void store()
	{
		position.xFX = (int) Math.round(x * 4096);
		position.yFX = (int) Math.round(y * 4096);
		setRotation2FX((int) Math.round(angle * PI2FX / (Math.PI * 2)));
	}

	/** A point given relative to a body, turned by the angle: x and y. */
	static double[] turn(double ax, double ay, double angle)
	{
		double c = Math.cos(angle), s = Math.sin(angle);
		return new double[] { c * ax - s * ay, s * ax + c * ay };
	}

	/** The polygon's corners for the body at ox, oy turned by the angle, or null for a circle. */
	double[] worldCorners(double ox, double oy, double angle)
	{
		if (shape.corners == null)
			return null;
		double[] c = new double[shape.corners.length];
		for (int i = 0; i < c.length; i += 2)
		{
			double[] r = turn(shape.corners[i], shape.corners[i + 1], angle);
			c[i] = ox + r[0];
			c[i + 1] = oy + r[1];
		}
		return c;
	}

	/** Whether the shape covers the point (working values). */
	boolean covers(double px, double py)
	{
		double[] c = worldCorners(x, y, angle);
		if (c == null)
			return (px - x) * (px - x) + (py - y) * (py - y) <= shape.radius * shape.radius;
		int sign = 0;
		for (int i = 0; i < c.length; i += 2)
		{
			int j = (i + 2) % c.length;
			double cross = (c[j] - c[i]) * (py - c[i + 1]) - (c[j + 1] - c[i + 1]) * (px - c[i]);
			int s = cross > 0 ? 1 : cross < 0 ? -1 : 0;
			if (s != 0 && sign != 0 && s != sign)
				return false;
			if (s != 0)
				sign = s;
		}
		return true;
	}

	/**
	 * Pushes this dynamic body, as a circle of its bounding radius, out of the
	 * static body; remembers the contact.
	 */
	void pushOutOf(Body wall)
	{
		double r = shape.getBoundingRadiusFX() / 4096.0;
		double nx, ny, depth;
		double[] c = wall.worldCorners(wall.x, wall.y, wall.angle);
		if (c == null)
		{
			double dx = x - wall.x, dy = y - wall.y, d = Math.sqrt(dx * dx + dy * dy);
			depth = r + wall.shape.radius - d;
			if (depth <= 0)
				return;
			nx = d > 0 ? dx / d : 0;
			ny = d > 0 ? dy / d : -1;
		}
		else
		{
			double best = Double.MAX_VALUE, qx = 0, qy = 0, ex = 0, ey = 0;
			double cx = 0, cy = 0;
			for (int i = 0; i < c.length; i += 2)
			{
				cx += c[i] * 2 / c.length;
				cy += c[i + 1] * 2 / c.length;
			}
			for (int i = 0; i < c.length; i += 2)
			{
				int j = (i + 2) % c.length;
				double sx = c[j] - c[i], sy = c[j + 1] - c[i + 1];
				double t = Math.max(0, Math.min(1, ((x - c[i]) * sx + (y - c[i + 1]) * sy) / (sx * sx + sy * sy)));
				double px = c[i] + t * sx, py = c[i + 1] + t * sy;
				double d = (x - px) * (x - px) + (y - py) * (y - py);
				if (d < best)
				{
					best = d;
					qx = px;
					qy = py;
					// the edge's outward normal
					ex = sy;
					ey = -sx;
					if (ex * (px - cx) + ey * (py - cy) < 0)
					{
						ex = -ex;
						ey = -ey;
					}
				}
			}
			double d = Math.sqrt(best), len = Math.sqrt(ex * ex + ey * ey);
			if (wall.covers(x, y))
			{
				nx = ex / len;
				ny = ey / len;
				depth = r + d;
			}
			else
			{
				if (d >= r)
					return;
				nx = (x - qx) / d;
				ny = (y - qy) / d;
				depth = r - d;
			}
		}
		x += nx * depth;
		y += ny * depth;
		normalX = nx;
		normalY = ny;
		speedIn = vx * nx + vy * ny;
		touched = wall.shape;
	}
}
