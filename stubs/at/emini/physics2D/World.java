/*
 * Stand-in for the Emini Physics Engine (not Emini's code): the bodies and
 * links of a level or menu, and a plain step of physics. Each tick dynamic
 * bodies fall under gravity and move, the links pull them together
 * (position based, a few passes), and a solid dynamic body is pushed out
 * of the solid static bodies that share a collision layer with it and
 * bounces by their elasticity. Static bodies never move.
 */
package at.emini.physics2D;

import java.util.Vector;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;
import at.emini.physics2D.util.PhysicsFileReader;

public class World
{
	private static final int PASSES = 20;

	/** Exactly the live bodies and links; replaced, not changed, when one goes, so a reader keeps a whole list. */
	private Body[] bodies = new Body[0];
	private Constraint[] constraints = new Constraint[0];
	private final Vector events = new Vector();
	private FXVector gravity = FXVector.newVector(0, 300);
	/** One tick of the game loop: 50 ms. */
	private final int timestepFX = FXUtil.toFX(1) / 20;

	private World()
	{
	}

	/** A world holding the same bodies and links as the given one. */
	public World(World world)
	{
		bodies = world.bodies;
		constraints = world.constraints;
		gravity = world.gravity;
		events.addAll(world.events);
	}

	/** Builds a world from a .phy file (the format is described in PhysicsFileReader). */
	public static World loadWorld(PhysicsFileReader reader)
	{
		World world = new World();
		Vector list = new Vector(), links = new Vector();
		for (int n = 0; n < reader.lines.size(); n++)
		{
			String[] w = (String[]) reader.lines.elementAt(n);
			if (w[0].equals("gravity"))
				world.gravity = new FXVector(fx(w[1]), fx(w[2]));
			else if (w[0].equals("body"))
				list.addElement(body(w));
			else if (w[0].equals("joint") || w[0].equals("spring"))
				links.addElement(w);
			else
				throw new IllegalArgumentException("unknown statement: " + w[0]);
		}
		list.copyInto(world.bodies = new Body[list.size()]);
		for (int n = 0; n < links.size(); n++)
			world.addConstraint(link(world.bodies, (String[]) links.elementAt(n)));
		return world;
	}

	private static int fx(String number)
	{
		return (int) (Double.parseDouble(number) * 4096);
	}

	private static Body body(String[] w)
	{
		int id = Integer.parseInt(w[1]);
		double x = Double.parseDouble(w[2]), y = Double.parseDouble(w[3]);
		double radius = 0;
		double[] corners = null;
		int next;
		if (w[6].equals("circle"))
		{
			radius = Double.parseDouble(w[7]);
			next = 8;
		}
		else if (w[6].equals("box"))
		{
			double hw = Double.parseDouble(w[7]) / 2, hh = Double.parseDouble(w[8]) / 2;
			corners = new double[] { -hw, -hh, hw, -hh, hw, hh, -hw, hh };
			next = 9;
		}
		else if (w[6].equals("poly"))
		{
			next = 7;
			while (next < w.length && w[next].indexOf('=') < 0)
				next++;
			corners = new double[next - 7];
			for (int i = 0; i < corners.length; i++)
				corners[i] = Double.parseDouble(w[7 + i]);
		}
		else
			throw new IllegalArgumentException("unknown shape: " + w[6]);
		double elasticity = 0, degrees = 0, mass = 1;
		for (; next < w.length; next++)
		{
			double value = Double.parseDouble(w[next].substring(w[next].indexOf('=') + 1));
			if (w[next].startsWith("e="))
				elasticity = value;
			else if (w[next].startsWith("rot="))
				degrees = value;
			else if (w[next].startsWith("m="))
				mass = value;
		}
		return new Body(x, y, new Shape(id, radius, corners, elasticity), w[4].equals("dynamic"), w[5].equals("solid"),
				mass, degrees);
	}

	/** A joint or spring between two listed bodies, its points given in the world. */
	private static Constraint link(Body[] bodies, String[] w)
	{
		Body a = bodies[Integer.parseInt(w[1])], b = bodies[Integer.parseInt(w[2])];
		a.load();
		b.load();
		boolean joint = w[0].equals("joint");
		double x1 = a.x, y1 = a.y, x2 = b.x, y2 = b.y;
		if (joint)
		{
			x1 = x2 = w.length > 4 ? Double.parseDouble(w[3]) : (a.x + b.x) / 2;
			y1 = y2 = w.length > 4 ? Double.parseDouble(w[4]) : (a.y + b.y) / 2;
		}
		else if (w.length > 6)
		{
			x1 = Double.parseDouble(w[3]);
			y1 = Double.parseDouble(w[4]);
			x2 = Double.parseDouble(w[5]);
			y2 = Double.parseDouble(w[6]);
		}
		double[] r1 = Body.turn(x1 - a.x, y1 - a.y, -a.angle), r2 = Body.turn(x2 - b.x, y2 - b.y, -b.angle);
		if (joint)
			return new Joint(a, b, new FXVector((int) (r1[0] * 4096), (int) (r1[1] * 4096)),
					new FXVector((int) (r2[0] * 4096), (int) (r2[1] * 4096)), false);
		return new Spring(a, b, r1[0], r1[1], r2[0], r2[1], Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)));
	}

	public Body[] getBodies()
	{
		return bodies;
	}

	public int getBodyCount()
	{
		return bodies.length;
	}

	public Constraint[] getConstraints()
	{
		return constraints;
	}

	public int getConstraintCount()
	{
		return constraints.length;
	}

	/** Takes the body out of the world, with the links on it. */
	public synchronized void removeBody(Body body)
	{
		Vector kept = new Vector();
		for (int i = 0; i < bodies.length; i++)
			if (bodies[i] != body)
				kept.addElement(bodies[i]);
		if (kept.size() == bodies.length)
			return;
		Body[] left = new Body[kept.size()];
		kept.copyInto(left);
		bodies = left;
		for (int i = constraints.length - 1; i >= 0; i--)
			if (constraints[i].body1 == body || constraints[i].body2 == body)
				removeConstraint(constraints[i]);
	}

	public synchronized void removeConstraint(Constraint constraint)
	{
		Vector kept = new Vector();
		for (int i = 0; i < constraints.length; i++)
			if (constraints[i] != constraint)
				kept.addElement(constraints[i]);
		Constraint[] left = new Constraint[kept.size()];
		kept.copyInto(left);
		constraints = left;
	}

	public synchronized void addConstraint(Constraint constraint)
	{
		Constraint[] more = new Constraint[constraints.length + 1];
		System.arraycopy(constraints, 0, more, 0, constraints.length);
		more[constraints.length] = constraint;
		constraints = more;
	}

	public void addEvent(Event event)
	{
		events.addElement(event);
	}

	/** The first body, in the world's order, whose shape covers the point. */
	public synchronized Body findBodyAt(int xFX, int yFX)
	{
		for (int i = 0; i < bodies.length; i++)
		{
			bodies[i].load();
			if (bodies[i].covers(xFX / 4096.0, yFX / 4096.0))
				return bodies[i];
		}
		return null;
	}

	public FXVector getGravity()
	{
		return gravity;
	}

	public void setGravity(FXVector gravity)
	{
		this.gravity = gravity;
	}

	public int getTimestepFX()
	{
		return timestepFX;
	}

	/** One step of the world. */
	public synchronized void tick()
	{
		double dt = timestepFX / 4096.0;
		Body[] all = bodies;
		for (int i = 0; i < all.length; i++)
		{
			Body b = all[i];
			b.load();
			if (!b.dynamic)
				continue;
			b.vx += gravity.xFX / 4096.0 * dt;
			b.vy += gravity.yFX / 4096.0 * dt;
			b.oldX = b.x;
			b.oldY = b.y;
			b.oldAngle = b.angle;
			b.x += b.vx * dt;
			b.y += b.vy * dt;
			b.angle += b.spin * dt;
			b.touched = null;
		}
		for (int pass = 0; pass < PASSES; pass++)
		{
			for (int i = 0; i < constraints.length; i++)
				constraints[i].solve();
			for (int i = 0; i < all.length; i++)
				for (int j = 0; all[i].dynamic && all[i].interacting && j < all.length; j++)
					if (!all[j].dynamic && all[j].interacting && (all[i].layers & all[j].layers) != 0)
						all[i].pushOutOf(all[j]);
		}
		for (int i = 0; i < all.length; i++)
		{
			Body b = all[i];
			if (!b.dynamic)
				continue;
			b.vx = (b.x - b.oldX) / dt * 0.995;
			b.vy = (b.y - b.oldY) / dt * 0.995;
			b.spin = (b.angle - b.oldAngle) / dt * 0.98;
			if (b.touched != null)
			{
				// bounce off the last contact, and lose some of the sliding speed
				double out = b.vx * b.normalX + b.vy * b.normalY;
				double bounce = Math.max(out, -b.touched.elasticity * Math.min(b.speedIn, 0));
				double tx = (b.vx - out * b.normalX) * (1 - b.touched.friction);
				double ty = (b.vy - out * b.normalY) * (1 - b.touched.friction);
				b.vx = tx + bounce * b.normalX;
				b.vy = ty + bounce * b.normalY;
			}
			b.store();
		}
	}
}
