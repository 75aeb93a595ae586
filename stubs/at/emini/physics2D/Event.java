/* Stand-in for the Emini Physics Engine (not Emini's code): an event on a body, kept by the world. */
package at.emini.physics2D;

public class Event
{
	final Body body;
	final Shape shape;
	final int type;
	final int[] params;

	private Event(Body body, Shape shape, int type, int[] params)
	{
		this.body = body;
		this.shape = shape;
		this.type = type;
		this.params = params;
	}

	public static Event createBodyEvent(Body body, Shape shape, int type, int p1, int p2, int p3, int p4)
	{
		return new Event(body, shape, type, new int[] { p1, p2, p3, p4 });
	}
}
