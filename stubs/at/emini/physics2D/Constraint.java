/* Stand-in for the Emini Physics Engine (not Emini's code): a link between two bodies, kept by the world. */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public abstract class Constraint
{
	final Body body1, body2;
	/** The linked points, relative to each body before it turns. */
	final double ax1, ay1, ax2, ay2;
	/** The distance the link keeps between its points, and how much of the error one pass corrects. */
	final double length, stiffness;

	Constraint(Body body1, Body body2, double ax1, double ay1, double ax2, double ay2, double length, double stiffness)
	{
		this.body1 = body1;
		this.body2 = body2;
		this.ax1 = ax1;
		this.ay1 = ay1;
		this.ax2 = ax2;
		this.ay2 = ay2;
		this.length = length;
		this.stiffness = stiffness;
	}

	static FXVector worldPoint(Body b, double ax, double ay)
	{
		double[] r = Body.turn(ax, ay, b.rotation2FX() * Math.PI * 2 / Body.PI2FX);
		FXVector p = b.positionFX();
		return new FXVector(p.xFX + (int) (r[0] * 4096), p.yFX + (int) (r[1] * 4096));
	}

	/** Moves and turns the two bodies (working values) toward the link's length. */
	void solve()
	{
		double[] r1 = Body.turn(ax1, ay1, body1.angle), r2 = Body.turn(ax2, ay2, body2.angle);
		double dx = body2.x + r2[0] - body1.x - r1[0], dy = body2.y + r2[1] - body1.y - r1[1];
		double d = Math.sqrt(dx * dx + dy * dy);
		if (d < 1e-9)
			return;
		double nx = dx / d, ny = dy / d;
		double c1 = r1[0] * ny - r1[1] * nx, c2 = r2[0] * ny - r2[1] * nx;
		double w = body1.invMass + body1.invInertia * c1 * c1 + body2.invMass + body2.invInertia * c2 * c2;
		if (w == 0)
			return;
		double lambda = stiffness * (d - length) / w;
		body1.x += nx * lambda * body1.invMass;
		body1.y += ny * lambda * body1.invMass;
		body1.angle += body1.invInertia * c1 * lambda;
		body2.x -= nx * lambda * body2.invMass;
		body2.y -= ny * lambda * body2.invMass;
		body2.angle -= body2.invInertia * c2 * lambda;
	}
}
